/*
 * Builds the three Retrofit service proxies once, when the class is first loaded. Each proxy gets
 * its own OkHttpClient with a 15 s connect timeout, a 30 s read timeout and a
 * ParserRequestInterceptor; the interceptor's flag differs between SERVICE_API and RESULT_API.
 * Gson converts the response bodies. RxJava 2 calls are subscribed on the io scheduler, and
 * Observable results are additionally switched to the Android main thread for delivery.
 */
package app.zalletix.remote;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import app.zalletix.common.Constants;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：请求在 io 线程发出，结果回到主线程
 */
public class NetFactory {
    /**
     * 去掉 {code,message,data} 外壳的接口
     */
    public static final ServerApi SERVICE_API = create(Constants.URL, true, ServerApi.class);
    /**
     * 保留外壳的接口，返回 BaseResultEntity 的方法走这里
     */
    public static final ServerApi RESULT_API = create(Constants.URL, false, ServerApi.class);
    /**
     * Uses the same true flag as SERVICE_API, but against the update base URL and the UpdateApi
     * interface.
     */
    public static final UpdateApi UPDATE_API = create(Constants.UPDATE_URL, true, UpdateApi.class);

    /**
     * Each call builds a separate client and interceptor, so the three APIs share no client
     * instance. isNeedDealResponse reaches only the interceptor.
     */
    private static <T> T create(String baseUrl, boolean isNeedDealResponse, Class<T> service) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new ParserRequestInterceptor(isNeedDealResponse))
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(new MainThreadCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Wraps the RxJava 2 adapter factory so that only Observable results gain observeOn(main
     * thread). Single, Flowable, Maybe and Completable results come back as the wrapped adapter
     * made them, still subscribed on io.
     */
    private static class MainThreadCallAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory rxFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

        @Override
        @SuppressWarnings("unchecked")
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Delegating first keeps the rx factory's type checks. For a return type it cannot
            // adapt it gives null, and returning null here lets Retrofit look for another factory
            // or report that the method has no adapter.
            CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) rxFactory.get(returnType, annotations, retrofit);
            if (adapter == null) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    // Reports the delegate's inner type so the Gson converter parses the body into
                    // it, e.g. VersionBean for Observable<VersionBean>.
                    return adapter.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    Object result = adapter.adapt(call);
                    // Observable results are moved to the main thread; every other adapted type is
                    // returned unchanged.
                    if (result instanceof Observable) {
                        return ((Observable<?>) result).observeOn(AndroidSchedulers.mainThread());
                    }
                    return result;
                }
            };
        }
    }
}
