/*
 * Drives ConfirmOrderActivity end to end against the in-process ShopServer. Each test signs in,
 * opens the page for some cart ids or a buy-now item, waits for the server's data to render, then
 * checks the amounts, switches tabs, coupons or pickup points, and submits. A submit is observed
 * through the next activity the page starts and through the order the server saved under the
 * returned order number. The tests change server.data directly, so a deep copy taken when the
 * class starts is written back after each test, under the server's lock, before the page is
 * destroyed.
 */
package app.zalletix.zpage.confirmorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.zalletix.R;
import app.zalletix.common.LoginManager;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.zpage.main.MainActivity;
import app.zalletix.zpage.pay.PayActivity;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
    /**
     * Shared by the whole class; its data tree is read and written by both the test thread and the
     * server.
     */
    private static ShopServer server;
    /**
     * Snapshot of the server's starting data, used only to reset it after each test.
     */
    private static JsonObject data;
    private ActivityController<ConfirmOrderActivity> controller;
    private ConfirmOrderActivity activity;

    @BeforeClass
    public static void startServer() {
        server = ShopServer.startOnce();
        data = server.data.deepCopy();
    }

    @Before
    public void signIn() {
        // Stores the server's customer as the logged-in user so the page's requests carry a login.
        LoginManager.getInstance().saveLogin(new Gson().fromJson(server.customer(), LoginResult.class));
    }

    @After
    public void restore() {
        // Only the top-level keys in the snapshot are reset, and each value is deep-copied again
        // so the next test's edits cannot reach the snapshot. A key that a test adds and that is
        // absent from the snapshot stays in place.
        synchronized (server) {
            for (String key : data.keySet()) {
                server.data.add(key, data.get(key).deepCopy());
            }
        }
        controller.destroy();
    }

    /**
     * Polls up to 250 times at 20 ms (about 5 s) and idles the main looper each time so that
     * responses posted back to it are handled. It then fails with "timed out" if the condition
     * still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Builds the cart checkout intent from the given cart ids and delivery type 2, the same value
     * MainActivity's checkout sends.
     */
    private void open(String... cartIds) throws InterruptedException {
        open(new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra(ConfirmOrderActivity.CONFIRM_SUBMIT_MODULE, new ConfirmSubmitModule(new ArrayList<>(Arrays.asList(cartIds)), 2)));
    }

    private void open(Intent intent) throws InterruptedException {
        // setup takes the activity through create, start and resume. A non-empty goods count is
        // the sign that the server's answer has been rendered.
        controller = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup();
        activity = controller.get();
        waitFor(() -> text(R.id.tv_goods_count).length() > 0);
    }

    /**
     * Appends a checked cart line whose SKU id is the commodity id plus "-1"; for example,
     * commodity 3001 gives SKU 3001-1. The append is done under the server lock because the server
     * thread reads the same array.
     */
    private static void addToCart(String cartId, String commodityId, int quantity) {
        JsonObject entry = new JsonObject();
        entry.addProperty("cartId", cartId);
        entry.addProperty("commodityId", commodityId);
        entry.addProperty("skuId", commodityId + "-1");
        entry.addProperty("quantity", quantity);
        entry.addProperty("checked", true);
        synchronized (server) {
            server.data.getAsJsonArray("cart").add(entry);
        }
    }

    /**
     * Looks up the order the server stored under the bean's order number.
     */
    private static JsonObject savedOrder(ConfirmSuccessBean bean) {
        return server.data.getAsJsonObject("orders").getAsJsonObject(bean.getOrderNo());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Clicks submit and waits until an activity has been started. It then takes that activity off
     * the queue with getNextStartedActivity, so a later call does not see it again.
     */
    private Intent submit() throws InterruptedException {
        click(R.id.tv_commit);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Opens the coupon popup and clicks the row at the given position in the latest popup window's
     * content.
     */
    private void chooseCoupon(int position) {
        click(R.id.cl_coupon);
        ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        rows.getChildAt(position).performClick();
    }

    @Test
    public void cartCheckoutShowsTheServersGoodsAndTotalsAndSubmitsIntoPay() throws Exception {
        open("c1", "c2");
        ViewGroup goodsRows = (ViewGroup) activity.findViewById(R.id.ll_goods);
        assertEquals(2, goodsRows.getChildCount());
        assertEquals("有机鲜牛奶 950ml", ((TextView) goodsRows.getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());
        // Each row shows the unit price and the quantity; the milk line is 12.80 times 2.
        assertEquals("¥12.80 x2", ((TextView) goodsRows.getChildAt(0).findViewById(R.id.tv_goods_price)).getText().toString());
        assertEquals("¥55.50", text(R.id.tv_amount));
        assertEquals("¥5.00", text(R.id.tv_carriage));
        // the first usable coupon is applied: 55.50 + 5.00 - 10.00
        assertEquals("满50.00减10.00", text(R.id.tv_coupon_num));
        assertEquals("¥50.50", text(R.id.tv_total));

        // Submitting opens PayActivity. successBean carries the saved order's amount, delivery
        // type 2 from the intent, order type 1 and the first goods picture.
        Intent pay = submit();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        ConfirmSuccessBean bean = (ConfirmSuccessBean) pay.getSerializableExtra("successBean");
        assertEquals("50.50", bean.getAmount());
        assertEquals(2, bean.getDeliveryType());
        assertEquals(1, bean.getOrderType());
        assertEquals("milk.png", bean.getPicUrl());
        // The server must hold the same amount, with the order starting as UNPAID.
        JsonObject order = server.data.getAsJsonObject("orders").getAsJsonObject(bean.getOrderNo());
        assertEquals("50.50", order.get("amount").getAsString());
        assertEquals("UNPAID", order.get("payStatus").getAsString());
        // The confirm page finishes itself once the pay page has been started.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchingTabsChangesFreightAndTotal() throws Exception {
        open("c1", "c2");
        // Store pickup hides the freight row, so the total is 55.50 - 10.00 coupon = 45.50.
        // Switching back to delivery restores the 5.00 freight and the 50.50 total.
        click(R.id.tv_store_pick);
        assertEquals(View.GONE, activity.findViewById(R.id.cl_carriage).getVisibility());
        assertEquals("¥45.50", text(R.id.tv_total));
        click(R.id.tv_store_delivery);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_carriage).getVisibility());
        assertEquals("¥5.00", text(R.id.tv_carriage));
        assertEquals("¥50.50", text(R.id.tv_total));
    }

    @Test
    public void aCouponLowersTheTotalAndALargerOneFloorsItAtZero() throws Exception {
        open("c1", "c2");
        // As the asserts show, clicking row 0 while its coupon is applied drops the coupon, giving
        // 55.50 + 5.00 = 60.50, and clicking row 0 again reapplies it for 50.50. Row 1's discount
        // is larger than the total, and the total is floored at 0.00 rather than going negative.
        chooseCoupon(0);
        assertEquals("不使用优惠券", text(R.id.tv_coupon_num));
        assertEquals("¥60.50", text(R.id.tv_total));
        chooseCoupon(0);
        assertEquals("¥50.50", text(R.id.tv_total));
        chooseCoupon(1);
        assertEquals("¥0.00", text(R.id.tv_total));
    }

    @Test
    public void belowTheStartSendAmountTheButtonAsksToAddGoodsAndDoesNotSubmit() throws Exception {
        // Cart line c3 on its own falls short of the delivery minimum. The commit button then
        // shows the shortfall, and clicking it only repeats that text as a toast and starts
        // nothing.
        open("c3");
        assertEquals("差20.10起送,去凑单", text(R.id.tv_commit));
        click(R.id.tv_commit);
        assertEquals("差20.10起送,去凑单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With store pickup, the shortfall no longer applies and the button shows the normal
        // submit label.
        click(R.id.tv_store_pick);
        assertEquals("提交订单", text(R.id.tv_commit));
    }

    @Test
    public void theChosenPickupPointReachesTheSubmittedOrder() throws Exception {
        open("c1", "c2");
        click(R.id.tv_store_pick);
        // The test builds PickListActivity from the intent the page started, then hands its result
        // back with receiveResult.
        click(R.id.tv_pick_change);
        Intent pickIntent = shadowOf(activity).getNextStartedActivity();
        PickListActivity pickList = Robolectric.buildActivity(PickListActivity.class, pickIntent).setup().get();
        ViewGroup rows = (ViewGroup) pickList.findViewById(R.id.ll_pick_list);
        // The first row is the store's current point; choosing row 1 returns RESULT_OK with that
        // point.
        assertEquals("滨江店自提点（当前）", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_pick_name)).getText().toString());
        rows.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pickList).getResultCode());
        shadowOf(activity).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pickList).getResultIntent());
        assertEquals("星光广场自提柜", text(R.id.tv_pick_address));

        ((EditText) activity.findViewById(R.id.et_pick_name)).setText("张三");
        ConfirmSuccessBean bean = (ConfirmSuccessBean) submit().getSerializableExtra("successBean");
        assertEquals(3, bean.getDeliveryType());
        // Pickup with the coupon and no freight: 55.50 - 10.00 = 45.50.
        assertEquals("45.50", bean.getAmount());
        JsonObject delivery = server.data.getAsJsonObject("orders").getAsJsonObject(bean.getOrderNo()).getAsJsonObject("delivery");
        assertEquals(3, delivery.get("deliveryType").getAsInt());
        assertEquals("张三", delivery.get("buyerName").getAsString());
        // storeDeliveryInfo is stored as a JSON string, so it is parsed again to read the chosen
        // point's configId.
        JsonObject point = new Gson().fromJson(delivery.get("storeDeliveryInfo").getAsString(), JsonObject.class);
        assertEquals("p2", point.get("configId").getAsString());
    }

    @Test
    public void aStoreWithoutPickupPointsDeliversAndSubmits() throws Exception {
        // With no pickup points and delivery type 2 as the only option, the page shows that single
        // mode's title, and the delivered total of 50.50 stays.
        JsonObject store = server.data.getAsJsonObject("store");
        store.remove("pickPoints");
        store.add("deliveryTypes", new Gson().toJsonTree(new int[]{2}));
        open("c1", "c2");
        assertEquals("门店配送", text(R.id.tv_alone_tilt));
        assertEquals("¥50.50", text(R.id.tv_total));
        assertEquals(2, ((ConfirmSuccessBean) submit().getSerializableExtra("successBean")).getDeliveryType());
    }

    @Test
    public void aCrossBorderOrderSendsTheIdentityAsJson() throws Exception {
        // Copies commodity 3001 as 5001 with commodityType 2, and puts a double quote into the
        // first identity's name. The name surviving intact in the saved realInfo shows the
        // identity was sent as escaped JSON.
        JsonObject goods = server.data.getAsJsonObject("goods");
        JsonObject crossBorder = goods.getAsJsonObject("3001").deepCopy();
        crossBorder.addProperty("commodityType", 2);
        goods.add("5001", crossBorder);
        server.data.getAsJsonArray("identities").get(0).getAsJsonObject().addProperty("name", "张\"三");
        addToCart("c7", "5001", 1);
        open("c7");
        ConfirmSuccessBean bean = (ConfirmSuccessBean) submit().getSerializableExtra("successBean");
        assertEquals("张\"三", savedOrder(bean).getAsJsonObject("realInfo").get("name").getAsString());
    }

    @Test
    public void aPresaleCartShowsAndIsChargedTheDeposit() throws Exception {
        // 2001 is a presale item. The deposit and protocol rows appear and the coupon row is
        // hidden. Of the 80.00 shown as the payment price, only the 40.00 deposit is charged and
        // saved.
        addToCart("c4", "2001", 2);
        open("c4");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_earnest).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_protocol).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_coupon).getVisibility());
        assertEquals("定金金额", text(R.id.tv_shop_price_label));
        assertEquals("¥80.00", text(R.id.tv_payment_price));
        assertEquals("¥40.00", text(R.id.tv_total));

        ConfirmSuccessBean bean = (ConfirmSuccessBean) submit().getSerializableExtra("successBean");
        assertEquals("40.00", bean.getAmount());
        assertEquals("40.00", savedOrder(bean).get("amount").getAsString());
    }

    @Test
    public void aSupplierItemIsSentByExpressWithTheSuppliersFreightOnlyToItsAreas() throws Exception {
        // Commodity 3001 comes from a supplier that delivers only to some areas. With the first
        // area as the default address, the page asks the user to switch addresses. That page is
        // destroyed before the test reopens with an area the supplier serves.
        addToCart("c5", "3001", 1);
        JsonObject address = server.data.getAsJsonObject("deliveryAddress");
        address.addProperty("area", "北京市朝阳区");
        open("c5");
        assertEquals("默认地址无法送达，请切换地址", text(R.id.tv_new_address));
        controller.destroy();
        address.addProperty("area", "浙江省杭州市滨江区");

        open("c5");
        // Goods 45.00 plus the supplier's freight of 10.00 gives the 55.00 total, and the order
        // goes out as delivery type 1.
        assertEquals("临安山货直营", text(R.id.tv_store_name));
        assertEquals("产地直发", text(R.id.tv_cart_place));
        // 8.00 base freight + 2.00 for the 0.8 kg over 1 kg
        assertEquals("¥10.00", text(R.id.tv_carriage));
        assertEquals("¥55.00", text(R.id.tv_total));
        ConfirmSuccessBean bean = (ConfirmSuccessBean) submit().getSerializableExtra("successBean");
        assertEquals(1, bean.getDeliveryType());
        assertEquals("55.00", bean.getAmount());
        assertEquals(1, savedOrder(bean).getAsJsonObject("delivery").get("deliveryType").getAsInt());
    }

    @Test
    public void aPointsOrderIsPaidWithThePointsAndShortPointsAreRefused() throws Exception {
        JsonObject wallet = server.data.getAsJsonObject("wallet");
        // Buy-now item 4001 costs 800 points. With 500 in the wallet, the submit is refused with a
        // toast naming the 300 shortfall, the points stay at 500, and the page stays open.
        wallet.addProperty("points", 500);
        open(new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra(ConfirmOrderActivity.CONFIRM_TYPE, ConfirmOrderActivity.BUY_NOW)
                .putExtra(ConfirmOrderActivity.BUY_SHOP_NOW_MODULE, new BuyShopNowModule("4001", "4001-1", 1, 0, 2)));
        assertEquals("800", text(R.id.tv_integral));
        assertEquals("800", text(R.id.tv_integral_bottom));
        click(R.id.tv_commit);
        waitFor(() -> "积分不足，还差300积分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(500, wallet.get("points").getAsInt());
        assertFalse(activity.isFinishing());

        // With 1200 points, the order is paid at once. MainActivity is started instead of
        // PayActivity, and 1200 - 800 = 400 points remain.
        wallet.addProperty("points", 1200);
        Intent shop = submit();
        assertEquals(MainActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(400, wallet.get("points").getAsInt());
        assertTrue(activity.isFinishing());

        // from the cart, the launcher drops the ordered cup
        wallet.addProperty("points", 1200);
        addToCart("c6", "4001", 1);
        // The launcher stays alive while the cart order is placed. The last wait polls its
        // still-attached cart view, so the item must disappear without the launcher being
        // reopened.
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        TextView items = (TextView) launcher.get().findViewById(R.id.tv_cart_items);
        waitFor(() -> items.getText().toString().contains("保温杯"));
        controller.destroy();
        open("c6");
        submit();
        waitFor(() -> !items.getText().toString().contains("保温杯"));
        launcher.destroy();
    }
}
