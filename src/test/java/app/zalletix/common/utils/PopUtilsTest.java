/*
 * Opens each popup that PopUtils builds at the bottom of the activity's decor view and checks its
 * texts with DialogUtilsTest.assertShows. It closes each one through pop_close where that view
 * exists. It then checks that the SKU quantity and list choices reach the listeners. The calls
 * list gathers every listener callback in order, so each test compares one combined sequence.
 */
package app.zalletix.common.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.dialog.RealNamePop;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.RealNameResult;
import app.zalletix.model.javabean.FilterBean;
import app.zalletix.model.javabean.store.StoreHomeBeanResult;
import app.zalletix.view.customeview.pop.SkuPop;

import static app.zalletix.common.utils.DialogUtilsTest.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PopUtilsTest {

    /**
     * Animation style passed to the factories that take one; the search popup's style is read back
     * at the end of the first test.
     */
    private static final int ANIM = R.style.dialogs_pop_anim;
    private BaseActivity activity;
    private final PopUtils utils = PopUtils.getInstance();
    /**
     * An instance field, so JUnit's new instance per test gives every test an empty list.
     */
    private final List<Object> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private <T extends PopupWindow> T open(T pop) {
        // Anchored on the decor view so the popup has an attached window, at the bottom with zero
        // offsets.
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        assertTrue(pop.isShowing());
        return pop;
    }

    private static void click(PopupWindow pop, String text) {
        View view = find(pop.getContentView(), text);
        // find returns null when no view has the text, and performClick then throws, failing the
        // test.
        view.performClick();
    }

    /**
     * Unlike DialogUtilsTest.texts, this also matches views that are not shown.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private CategoryCommoditiesResult.ListBean goods() {
        // A stock of 3 is what caps the quantity in skuPopReportsTheChosenQuantityWithinStock.
        return new Gson().fromJson("{\"name\":\"脐橙\",\"finalPrice\":\"12.50\",\"stock\":3}", CategoryCommoditiesResult.ListBean.class);
    }

    private SkuPop skuPop() {
        // Records "buy n" or "cart n" in calls with the quantity the popup reports.
        return utils.getSkuPopWindow(activity, goods(), "buy", new SkuPop.OnSkuPopBuyListener() {
            @Override
            public void onBuy(int num) {
                calls.add("buy " + num);
            }

            @Override
            public void onAddCart(int num) {
                calls.add("cart " + num);
            }
        });
    }

    private static RealNameResult person(String name, String idCardNo) {
        RealNameResult result = new RealNameResult();
        result.setName(name);
        result.setIdCardNo(idCardNo);
        return result;
    }

    @Test
    public void everyPopOpensShowsWhatItIsGivenAndCloses() {
        FilterBean filter = new Gson().fromJson("{\"name\":\"品牌\",\"values\":[\"甲\",\"乙\"]}", FilterBean.class);
        StoreHomeBeanResult store = new Gson().fromJson("{\"storeName\":\"西湖店\"}", StoreHomeBeanResult.class);
        RealNamePop realNamePop = utils.getRealNamePop(activity);
        // Each row is expected to show the name and the id number separated by two spaces.
        realNamePop.setData(Arrays.asList(person("张三", "330101"), person("李四", "330102")));
        // The SKU row expects the price with a currency sign, a stock line built from stock 3 and
        // a starting quantity of "1".
        Object[][] rows = {
                {skuPop(), "脐橙", "¥12.50", "库存3件", "1", "立即购买", "加入购物车"},
                {utils.getSearchSelectPopWindow(activity, ANIM, "商品", t -> { }), "商品", "店铺"},
                {utils.getFiltratePopWindow(activity, filter), "品牌", "甲", "乙"},
                {utils.getStoreSettingPopWindow(activity, ANIM, store, p -> { }), "西湖店", "收藏店铺", "分享店铺"},
                {utils.getProDetailsMorePopWindow(activity, ANIM), "更多"},
                {utils.getProDetailsCouponPopWindow(activity, ANIM), "优惠券"},
                {utils.getProDetailsSelaPopWindow(activity, ANIM), "规格选择"},
                {utils.getChangeDeliveryPopup(activity, ANIM), "更换配送方式"},
                {utils.getRefundReasonPopWindow(activity, ANIM), "退款原因"},
                {realNamePop, "张三  330101", "李四  330102"},
        };
        for (Object[] row : rows) {
            PopupWindow pop = open((PopupWindow) row[0]);
            assertShows(pop, pop.getContentView(), row);
            View close = pop.getContentView().findViewById(R.id.pop_close);
            if (close != null) {
                close.performClick();
                assertFalse(pop.getClass().getSimpleName() + " closes", pop.isShowing());
            }
        }
        // rows[1] is the search popup, whose animation style must equal the ANIM passed in.
        assertEquals(ANIM, ((PopupWindow) rows[1][0]).getAnimationStyle());
    }

    @Test
    public void skuPopReportsTheChosenQuantityWithinStock() {
        SkuPop buy = open(skuPop());
        View view = buy.getContentView();
        // Four plus clicks from 1 would reach 5, but stock 3 caps the count at 3; the minus then
        // brings it to 2, which the buy click reports before it closes the popup.
        for (int i = 0; i < 4; i++) view.findViewById(R.id.pop_sku_plus).performClick();
        assertEquals("3", ((TextView) view.findViewById(R.id.pop_sku_num)).getText().toString());
        view.findViewById(R.id.pop_sku_minus).performClick();
        view.findViewById(R.id.pop_sku_buy).performClick();
        assertFalse(buy.isShowing());

        SkuPop cart = open(skuPop());
        // A fresh popup starts at 1, and minus must not go below it, so add-to-cart reports 1.
        cart.getContentView().findViewById(R.id.pop_sku_minus).performClick();
        cart.getContentView().findViewById(R.id.pop_sku_cart).performClick();
        assertEquals(Arrays.asList("buy 2", "cart 1"), calls);
    }

    @Test
    public void listPopsReportTheChosenItem() {
        // calls::add receives the chosen text from the search popup, an index from the store popup
        // and the RealNameResult itself from the real-name popup.
        PopupWindow search = open(utils.getSearchSelectPopWindow(activity, ANIM, "商品", calls::add));
        click(search, "店铺");
        StoreHomeBeanResult store = new Gson().fromJson("{\"storeName\":\"西湖店\"}", StoreHomeBeanResult.class);
        PopupWindow setting = open(utils.getStoreSettingPopWindow(activity, ANIM, store, calls::add));
        click(setting, "分享店铺");
        RealNamePop realName = utils.getRealNamePop(activity);
        RealNameResult li = person("李四", "330102");
        realName.setData(Arrays.asList(person("张三", "330101"), li));
        realName.setOnItemClickListener(calls::add);
        open(realName);
        click(realName, "李四  330102");
        // The share entry is reported as index 1, and li must equal the object that was passed to
        // setData.
        assertEquals(Arrays.asList("店铺", 1, li), calls);
        // Each choice is also expected to dismiss its popup.
        assertFalse(search.isShowing() || setting.isShowing() || realName.isShowing());
    }
}
