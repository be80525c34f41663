/*
 * Runs ThirdPayProxy against a ShopServer started in-process and checks how each payment path and
 * result code ends up as a PayResultListener callback. The tests set results on PayTask and read
 * requests back from UnifyPayPlugin. Every callback appends a short event name to events, so each
 * test asserts one ordered list. Some results arrive from other threads and are delivered through
 * the main looper later, which is what waitFor polls for.
 */
package app.zalletix.proxy;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.zalletix.common.Constants;
import app.zalletix.entity.resulte.ThirdPayResultBean;
import app.zalletix.model.javabean.pay.AliPayParamsBean;
import app.zalletix.model.javabean.pay.WxPayParamsBean;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThirdPayProxyTest {
    /**
     * Started once and shared by every test in the class; tradeQueryStatusMapsToResults also adds
     * data to it.
     */
    private static final ShopServer SERVER = ShopServer.startOnce();
    /**
     * A synchronized list, because callbacks may append from another thread while the test thread
     * reads it.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private ThirdPayProxy proxy;
    private Activity activity;

    @Before
    public void setUp() {
        // Uses the server's customer token and info so the proxy's requests carry that customer.
        JsonObject customer = SERVER.customer();
        Constants.setToken(customer.get("token").getAsString());
        Constants.setInfo(customer.get("customerInfo").toString());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        proxy = new ThirdPayProxy();
        proxy.setPayResultListener(new ThirdPayProxy.PayResultListener() {
            public void onPaySuccess() { events.add("success"); }
            public void onPayCancel() { events.add("cancel"); }
            public void onPayFail() { events.add("fail"); }
            public void onDealError(String errorCode, String errorMsg) { events.add("error"); }
            public void onDealCancel() { events.add("dealCancel"); }
            public void onDealOnNext(String tradeNo) { events.add("trade"); }
            public void onThirdPaySuccess() { events.add("thirdSuccess"); }
            public void onThirdPayFailed() { events.add("thirdFailed"); }
            // The trade status is appended to the event, so a status-1 trade records
            // "thirdUnknown1".
            public void onThirdPayUnknown(ThirdPayResultBean model) { events.add("thirdUnknown" + model.getTradeStatus()); }
        });
    }

    @Test
    public void zeroPaySucceedsAtOnce() {
        // A zero-pay bean must report success at once for both Alipay and WeChat, so no wait is
        // needed.
        proxy.startAliPay(new Gson().fromJson("{\"zeroPay\":true}", AliPayParamsBean.class), activity);
        proxy.startWxPay(new Gson().fromJson("{\"zeroPay\":true}", WxPayParamsBean.class), activity);
        assertEquals(Arrays.asList("success", "success"), events);
    }

    @Test
    public void ylWayGoesToUnionPayChannels() {
        // A WeChat bean with payWay YL_WAY must go through UnifyPayPlugin on channel "01", with
        // appPayRequest serialized as the payData JSON.
        proxy.startWxPay(new Gson().fromJson("{\"payWay\":\"YL_WAY\",\"yl\":{\"appPayRequest\":{\"prepayid\":\"p1\"}}}", WxPayParamsBean.class), activity);
        assertEquals("01", UnifyPayPlugin.getLastRequest().payChannel);
        assertEquals("{\"prepayid\":\"p1\"}", UnifyPayPlugin.getLastRequest().payData);
        assertTrue(proxy.isYinLianPay());
        // The outcome arrives asynchronously; this case expects fail.
        waitFor(() -> !events.isEmpty());
        assertEquals(Collections.singletonList("fail"), events);

        proxy.startAliPay(new Gson().fromJson("{\"payWay\":\"YL_WAY\",\"yl\":{\"appPayRequest\":{\"qrCode\":\"q\"}}}", AliPayParamsBean.class), activity);
        // Alipay through UnifyPayPlugin uses channel "02" for a bare qrCode and "04" once
        // appScheme is also present.
        assertEquals("02", UnifyPayPlugin.getLastRequest().payChannel);
        assertTrue(proxy.isYinLianPay());
        proxy.startAliPay(new Gson().fromJson("{\"payWay\":\"YL_WAY\",\"yl\":{\"appPayRequest\":{\"qrCode\":\"q\",\"appScheme\":\"s\"}}}", AliPayParamsBean.class), activity);
        assertEquals("04", UnifyPayPlugin.getLastRequest().payChannel);
        assertEquals("{\"qrCode\":\"q\",\"appScheme\":\"s\"}", UnifyPayPlugin.getLastRequest().payData);
    }

    @Test
    public void aliPayStatusMapsToResults() {
        AliPayParamsBean bean = new Gson().fromJson("{\"t\":{\"orderString\":\"o\"}}", AliPayParamsBean.class);
        // The status is set before each call, and the size taken beforehand makes waitFor wait for
        // exactly one new event; the expected mapping is 9000 success, 6001 cancel and 4000 fail.
        for (String status : new String[]{"9000", "6001", "4000"}) {
            PayTask.setResultStatus(status);
            int size = events.size();
            proxy.startAliPay(bean, activity);
            waitFor(() -> events.size() > size);
        }
        // PayTask's status is static, so it is set back to 6001 rather than left at the last value
        // from the loop.
        PayTask.setResultStatus("6001");
        assertEquals(Arrays.asList("success", "cancel", "fail"), events);
    }

    @Test
    public void unionPayCodesMapToResults() {
        // These codes are handled synchronously: "0000" gives success, "2003" gives fail and null
        // gives cancel, while "1000" adds no event, since only three are expected.
        proxy.onResult("0000", "");
        proxy.onResult("2003", "");
        proxy.onResult(null, "");
        proxy.onResult("1000", "");
        assertEquals(Arrays.asList("success", "fail", "cancel"), events);
    }

    @Test
    public void tradeQueryStatusMapsToResults() {
        // Seeds the shared server data under its lock, creating the orders and trades objects only
        // when they are missing so that existing entries are kept.
        synchronized (SERVER) {
            for (String key : new String[]{"orders", "trades"}) {
                if (!SERVER.data.has(key)) SERVER.data.add(key, new JsonObject());
            }
            SERVER.data.getAsJsonObject("orders").add("P-Q1", new Gson().fromJson(
                    "{\"orderNo\":\"P-Q1\",\"amount\":\"1.00\",\"payStatus\":\"UNPAID\",\"createTime\":0}", JsonObject.class));
            for (int status = 1; status <= 3; status++) {
                // Three trades on the same unpaid order, with status 1, 2 and 3.
                SERVER.data.getAsJsonObject("trades").add("TQ" + status, new Gson().fromJson("{\"tradeNo\":\"TQ" + status
                        + "\",\"orderNo\":\"P-Q1\",\"channel\":\"ALIPAY\",\"balancePart\":\"0.00\",\"status\":" + status + "}", JsonObject.class));
            }
        }
        // Queried in the order 2, 3, 1, which must give thirdSuccess, thirdFailed and then
        // thirdUnknown carrying status 1.
        for (int status : new int[]{2, 3, 1}) {
            int size = events.size();
            proxy.queryThirdPayResult("TQ" + status);
            waitFor(() -> events.size() > size);
        }
        assertEquals(Arrays.asList("thirdSuccess", "thirdFailed", "thirdUnknown1"), events);
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        // Up to 250 rounds of idling the main looper and sleeping 20 ms, about 5 s in all,
        // stopping as soon as the condition holds; otherwise the final assert fails with the
        // timeout message.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption is rethrown unchecked so the test fails instead of carrying on.
                throw new IllegalStateException(e);
            }
        }
        assertTrue("condition not met in 5 s", condition.getAsBoolean());
    }
}
