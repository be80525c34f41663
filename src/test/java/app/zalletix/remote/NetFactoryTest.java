/*
 * Checks the app's network layer from two sides: the shared SERVICE_API against the ShopServer
 * started for the class, and ParserRequestInterceptor on its own, on a plain OkHttpClient aimed at
 * a fresh MockWebServer. The helper call queues one canned body, sends a GET to /api/x?a=1 through
 * the interceptor and returns what the interceptor hands back. Each test can therefore inspect
 * both the outgoing request, through takeRequest, and the reshaped response. The tests cover the
 * signed headers, envelope unwrapping, the paths Retrofit builds, error codes that become
 * exceptions and the code that ends the login.
 */
package app.zalletix.remote;

import android.os.Looper;

import com.android.net.remote.HttpException;
import com.google.gson.JsonParseException;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.LoginResult;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetFactoryTest {
    private MockWebServer web;

    /**
     * Runs once per class, before any test, so the SERVICE_API test has a live ShopServer to
     * answer it.
     */
    @BeforeClass
    public static void server() {
        ShopServer.startOnce();
    }

    /**
     * A new MockWebServer per test keeps queued responses and recorded requests from carrying over
     * between tests.
     */
    @Before
    public void setUp() throws Exception {
        web = new MockWebServer();
        web.start();
    }

    /**
     * unwrap goes straight to the interceptor, and the returned string is the interceptor's
     * output, not necessarily the queued body. Each call enqueues exactly one response, so one
     * call matches one takeRequest.
     */
    private String call(boolean unwrap, String body) throws Exception {
        web.enqueue(new MockResponse().setBody(body));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ParserRequestInterceptor(unwrap)).build();
        return client.newCall(new Request.Builder().url(web.url("/api/x?a=1")).build()).execute().body().string();
    }

    @Test
    public void serviceApiAnswersTheServersDataOnTheMainThread() throws InterruptedException {
        // AtomicReference carries the result out of the observer callback so the polling loop
        // below can see it.
        AtomicReference<LoginResult> result = new AtomicReference<>();
        NetFactory.SERVICE_API.getLoginCheck().subscribe(new SuccessObserver<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Requires delivery on the main looper; a callback on another thread fails here
                // and leaves result unset.
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                result.set(loginResult);
            }
        });
        // Polls up to 250 times, 20 ms apart (about 5 s), and idles the main looper on each pass
        // so that a result posted to it is delivered.
        for (int i = 0; i < 250 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("10086", result.get().getCustomerInfo().getCustomerId());
        assertFalse(result.get().getToken().isEmpty());
    }

    @Test
    public void headersAreSignedAndNamed() throws Exception {
        Constants.setToken("tk");
        call(true, "{\"code\":\"0\",\"data\":{}}");
        RecordedRequest request = web.takeRequest();
        assertEquals("tk", request.getHeader("x-qqw-token"));
        assertEquals("tongda", request.getHeader("x-qqw-channel-no"));
        assertEquals("android-tongda-1.2.7", request.getHeader("x-qqw-client-version"));
        assertNotNull(request.getHeader("clentType"));
        // The expected signature is rebuilt from the method, path, query string, an empty body and
        // the timestamp the request itself carried, so the check does not depend on the clock.
        assertEquals(com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SignUtil.sign("GET", "/api/x", "a=1", "",
                request.getHeader("x-qqw-timestamp")), request.getHeader("x-qqw-sign"));
    }

    @Test
    public void envelopeIsUnwrappedOrKept() throws Exception {
        // With unwrap on and code "0", only the data object comes back. When data is null, the
        // whole envelope is returned unchanged. With unwrap off, the envelope is returned as is,
        // even for a non-zero code.
        assertEquals("{\"a\":1}", call(true, "{\"code\":\"0\",\"message\":\"ok\",\"data\":{\"a\":1}}"));
        assertEquals("{\"code\":\"0\",\"data\":null}", call(true, "{\"code\":\"0\",\"data\":null}"));
        assertEquals("{\"code\":\"7\",\"data\":1}", call(false, "{\"code\":\"7\",\"data\":1}"));
    }

    @Test
    public void pathsAreFilledAndPrefixed() throws Exception {
        // A local Retrofit against the mock server checks only the paths ServerApi builds: the
        // order number fills its placeholder, and both calls land under /api.
        ServerApi api = new Retrofit.Builder().baseUrl(web.url("/")).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ServerApi.class);
        web.enqueue(new MockResponse().setBody("\"13900000001\""));
        api.thirdPhone("SO1").blockingFirst();
        assertEquals("/api/orders/third/delivery/phone/SO1", web.takeRequest().getPath());
        web.enqueue(new MockResponse().setBody("{}"));
        api.getFollowList().blockingFirst();
        assertEquals("/api/merchants/app/stores/focus", web.takeRequest().getPath());
    }

    @Test
    public void errorCodesAndBadBodies() throws Exception {
        // With unwrap on, a non-zero code surfaces as HttpException carrying the server's code and
        // message.
        try {
            call(true, "{\"code\":\"500100\",\"message\":\"库存不足\"}");
            fail();
        } catch (HttpException e) {
            assertEquals("500100", e.getCode());
            assertEquals("库存不足", e.getMessage());
        }
        try {
            // A top-level array is not an envelope and is rejected with JsonParseException.
            call(true, "[1]");
            fail();
        } catch (JsonParseException expected) {
        }
        // Code 990406 clears the login but, as the asserts show, still returns the unwrapped data
        // instead of throwing.
        Constants.setInfo("{\"customerId\":\"1\"}");
        assertTrue(LoginManager.getInstance().isLogin());
        assertEquals("{\"x\":1}", call(true, "{\"code\":\"990406\",\"data\":{\"x\":1}}"));
        assertFalse(LoginManager.getInstance().isLogin());
    }
}
