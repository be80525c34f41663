/*
 * Checks MainActivity's cart summary against the ShopServer started for the class. The first test
 * starts logged out and expects the page to sign in by itself and list the checked cart lines with
 * their quantities and total. On checkout, it expects cart ids c1 and c2 with delivery type 2 to
 * be handed to ConfirmOrderActivity. The second test unchecks the milk line, invalidates the token
 * and posts DELETE_CART. It then expects the page to log in again and reload a cart that lists
 * only the apples; the finally block rechecks the line and destroys the page.
 */
package app.zalletix.zpage.main;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.zalletix.R;
import app.zalletix.common.LoginManager;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.event.EventBusCode;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.zpage.confirmorder.ConfirmOrderActivity;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = ShopServer.startOnce();
    }

    /**
     * Package-visible poll: up to 250 passes 20 ms apart, idling the main looper each time, then
     * one last assertion of the condition.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void signsInShowsTheCheckedCartAndChecksOut() throws Exception {
        // Requires a logged-out start, so the login can only come from the page itself.
        assertFalse(LoginManager.getInstance().isLogin());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TextView items = (TextView) activity.findViewById(R.id.tv_cart_items);
        waitFor(() -> items.getText().length() > 0);

        assertTrue(LoginManager.getInstance().isLogin());
        // Only checked lines appear, one per text line as name and quantity, in cart order.
        assertEquals("有机鲜牛奶 950ml  x2\n红富士苹果 2.5kg  x1", items.getText().toString());
        assertEquals("合计：¥55.50", ((TextView) activity.findViewById(R.id.tv_cart_amount)).getText().toString());

        activity.findViewById(R.id.tv_checkout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        ConfirmSubmitModule module = (ConfirmSubmitModule) intent.getSerializableExtra(ConfirmOrderActivity.CONFIRM_SUBMIT_MODULE);
        assertEquals(Arrays.asList("c1", "c2"), module.getCartIds());
        assertEquals(2, module.getDeliveryType());
        controller.destroy();
    }

    @Test
    public void signsInAgainAndReloadsTheCartOnTheDeleteCartEvent() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TextView items = (TextView) controller.get().findViewById(R.id.tv_cart_items);
        waitFor(() -> items.getText().length() > 0);
        // The cart entry is edited in place, under the lock the server also holds while it works
        // with the data.
        JsonObject milk = server.data.getAsJsonArray("cart").get(0).getAsJsonObject();
        synchronized (server) {
            milk.addProperty("checked", false);
        }
        // Drops the login so the reload has to sign in again before it can fetch the cart.
        LoginManager.getInstance().dealTokenInvalid();
        try {
            AppEventBus.getInstance().post(EventBusCode.DELETE_CART, Arrays.asList("c1"));
            waitFor(() -> items.getText().toString().equals("红富士苹果 2.5kg  x1"));
            assertTrue(LoginManager.getInstance().isLogin());
        } finally {
            synchronized (server) {
                milk.addProperty("checked", true);
            }
            controller.destroy();
        }
    }
}
