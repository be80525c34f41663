/*
 * Runs PayActivity against the ShopServer along four payment paths: balance with the right
 * password, a wrong password followed by the right one, the default method, and a balance 30.00
 * short so the rest goes through a pay URL. Each test inserts an UNPAID order straight into the
 * server's data and opens the page with a matching successBean. It waits for the wallet balance to
 * load, then polls the state label. Finally, it reads the order, wallet and trades back under the
 * server's lock.
 */
package app.zalletix.zpage.pay;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    /**
     * Started in the static initializer, so the server is up before any test method runs.
     */
    private static final ShopServer SERVER = ShopServer.startOnce();
    /**
     * A fixed creation time, so the payment deadline shown can be computed exactly.
     */
    private static final long CREATE_TIME = 1_700_000_000_000L;

    @Before
    public void login() {
        // Logs in by writing the server customer's token and info into Constants before each test.
        JsonObject customer = SERVER.customer();
        Constants.setToken(customer.get("token").getAsString());
        Constants.setInfo(customer.get("customerInfo").toString());
    }

    @Test
    public void balancePayWithRightPasswordPaysTheOrder() {
        PayActivity activity = open("P-B1", "88.00");
        BigDecimal before = walletBalance();
        TextView time = (TextView) activity.findViewById(R.id.tv_pay_time);
        waitFor(() -> time.getText().length() > 0);
        // The deadline is the creation time plus 30 minutes, formatted in the JVM's default time
        // zone.
        String deadline = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(CREATE_TIME + 30 * 60_000));
        assertEquals("请在 " + deadline + " 前完成支付", time.getText().toString());

        payByBalance(activity, "123456");
        waitFor(() -> "支付成功".equals(state(activity)));
        assertEquals("PAID", order("P-B1").get("payStatus").getAsString());
        // BigDecimal.equals also compares scale, so this holds only if the stored balance keeps
        // the same number of decimals as before minus 88.00.
        assertEquals(before.subtract(new BigDecimal("88.00")), walletBalance());
    }

    @Test
    public void wrongPasswordReachesPwdError() {
        PayActivity activity = open("P-B2", "10.00");
        payByBalance(activity, "000000");
        TextView error = activity.pwdPopup.getContentView().findViewById(R.id.tv_pay_pwd_error);
        waitFor(() -> error.getText().length() > 0);
        // The message ends with a single digit for the remaining attempts, whatever its value.
        assertTrue(error.getText().toString().matches("支付密码错误，还可输入\\d次"));
        assertEquals("UNPAID", order("P-B2").get("payStatus").getAsString());
        // the right password afterwards pays and resets the count
        ((EditText) activity.pwdPopup.getContentView().findViewById(R.id.et_pay_pwd)).setText("123456");
        waitFor(() -> "支付成功".equals(state(activity)));
    }

    @Test
    public void alipayWithDefaultStandInLeavesOrderUnpaid() {
        PayActivity activity = open("P-A1", "20.00");
        // Clicking pay without choosing balance uses the default method. That ends as not
        // completed and leaves the order unpaid.
        activity.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> "支付未完成，可重新支付".equals(state(activity)));
        assertEquals("UNPAID", order("P-A1").get("payStatus").getAsString());
    }

    @Test
    public void balancePlusAlipayGoesThroughThePayUrl() {
        BigDecimal before = walletBalance();
        // The amount is the balance plus 30.00, so the balance cannot cover it. The 30.00
        // remainder is expected as a trade with status 1, while neither the order nor the wallet
        // changes.
        PayActivity activity = open("P-M1", before.add(new BigDecimal("30.00")).toPlainString());
        payByBalance(activity, "123456");
        waitFor(() -> "支付未完成，可重新支付".equals(state(activity)));
        JsonObject trade = null;
        synchronized (SERVER) {
            // Trades are keyed by trade number, so the one for P-M1 is found by scanning; a later
            // match overwrites an earlier one.
            for (String tradeNo : SERVER.data.getAsJsonObject("trades").keySet()) {
                JsonObject t = SERVER.data.getAsJsonObject("trades").getAsJsonObject(tradeNo);
                if ("P-M1".equals(t.get("orderNo").getAsString())) trade = t;
            }
        }
        assertEquals("30.00", trade.get("amount").getAsString());
        assertEquals(1, trade.get("status").getAsInt());
        assertEquals("UNPAID", order("P-M1").get("payStatus").getAsString());
        assertEquals(before, walletBalance());
    }

    private PayActivity open(String orderNo, String amount) {
        synchronized (SERVER) {
            // Creates the orders map on first use, then adds or replaces the order under its
            // number.
            if (!SERVER.data.has("orders")) SERVER.data.add("orders", new JsonObject());
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", orderNo);
            order.addProperty("amount", amount);
            order.addProperty("payStatus", "UNPAID");
            order.addProperty("createTime", CREATE_TIME);
            SERVER.data.getAsJsonObject("orders").add(orderNo, order);
        }
        // The bean carries only the order number and the amount, parsed from a JSON string built
        // here.
        ConfirmSuccessBean bean = new Gson().fromJson("{\"orderNo\":\"" + orderNo + "\",\"amount\":\"" + amount + "\"}", ConfirmSuccessBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("successBean", bean);
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        TextView balance = (TextView) activity.findViewById(R.id.cb_pay_balance);
        // The balance label shows a zero amount until the wallet arrives, so this waits for the
        // real balance.
        waitFor(() -> !balance.getText().toString().contains("¥0）"));
        return activity;
    }

    private static void payByBalance(PayActivity activity, String pwd) {
        activity.findViewById(R.id.cb_pay_balance).performClick();
        activity.findViewById(R.id.btn_pay).performClick();
        // A balance payment must raise the password popup. Entering the password is the last step,
        // with no confirm click.
        assertTrue(activity.pwdPopup.isShowing());
        ((EditText) activity.pwdPopup.getContentView().findViewById(R.id.et_pay_pwd)).setText(pwd);
    }

    private static String state(PayActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_pay_state)).getText().toString();
    }

    private static JsonObject order(String orderNo) {
        synchronized (SERVER) {
            // Returns a deep copy taken under the lock, so the caller reads a stable snapshot.
            return SERVER.data.getAsJsonObject("orders").getAsJsonObject(orderNo).deepCopy();
        }
    }

    private static BigDecimal walletBalance() {
        synchronized (SERVER) {
            return SERVER.data.getAsJsonObject("wallet").get("balance").getAsBigDecimal();
        }
    }

    /**
     * Up to 250 passes of 20 ms (about 5 s), idling the main looper each time. An interrupt is
     * rethrown unchecked, so callers need no throws clause.
     */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("condition not met in 5 s", condition.getAsBoolean());
    }
}
