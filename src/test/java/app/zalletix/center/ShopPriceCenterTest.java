/*
 * Drives the singleton ShopPriceCenter against a fresh PriceTagsView inside a Robolectric
 * activity. The member level is set through Constants.setInfo, and products are parsed from JSON
 * fragments. Each price call is checked through the compact state string, and each promotion call
 * through the tag texts it puts into a TAGFlowLayout.
 */
package app.zalletix.center;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult.ListBean;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.TAGFlowLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class ShopPriceCenterTest {
    /**
     * The singleton is shared by all tests, while setUp builds a new activity and view for each
     * test.
     */
    private final ShopPriceCenter center = ShopPriceCenter.getInstance();
    private BaseActivity activity;
    private PriceTagsView view;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        view = new PriceTagsView(activity);
    }

    private static ListBean bean(String json) {
        // Wraps the fields in braces, so bean("\"stock\":1") parses {"stock":1}.
        return new Gson().fromJson("{" + json + "}", ListBean.class);
    }

    private static void vip(int type) {
        // vip(2) stores {"vipType":{"vipType":2}}.
        Constants.setInfo("{\"vipType\":{\"vipType\":" + type + "}}");
    }

    /** main price | source text | source visibility | struck | bj | hj */
    private String state() {
        // Visibilities print as Android's numbers: 0 visible, 4 invisible, 8 gone.
        TextView src = view.getSourceText();
        return ((TextView) view.findViewById(R.id.tv_price)).getText() + "|" + src.getText() + "|" + src.getVisibility()
                + "|" + ((src.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0)
                + "|" + view.getIv_bj().getVisibility() + "|" + view.getIv_hj().getVisibility();
    }

    /**
     * Final price 8, source price 10 and a priceMap entry "2" → "9"; the trailing comma lets
     * callers append more fields.
     */
    private static final String PRICES = "\"finalPrice\":\"8\",\"sourcePrice\":\"10\",\"priceMap\":{\"2\":\"9\"},";

    @Test
    public void dealPriceFollowsVipTypeAndStock() {
        vip(1);
        center.dealPrice(bean(PRICES + "\"stock\":5,\"promotionSummaryInfos\":[{\"promotionType\":3}]"), view, null);
        // With member type 1, promotion type 3 and stock 5: the main and source texts are empty,
        // the source is visible and struck, both member icons are gone, and the stock label reads
        // 5.
        assertEquals("||0|true|8|8", state());
        assertEquals("仅剩5件", ((TextView) view.findViewById(R.id.tv_only_left)).getText().toString());
        center.dealPrice(bean(PRICES + "\"stock\":6,\"promotionSummaryInfos\":[]"), view, null);
        // Without promotions, the source shows " ¥9 " unstruck with a right-hand drawable (index
        // 2), and stock 6 hides the stock label.
        assertEquals("| ¥9 |0|false|8|8", state());
        assertNotNull(view.getSourceText().getCompoundDrawables()[2]);
        assertEquals(View.GONE, view.findViewById(R.id.tv_only_left).getVisibility());
        vip(2);
        center.dealPrice(bean(PRICES + "\"stock\":0"), view, null);
        // Member type 2 shows the bj icon and hides hj; stock 0 also hides the stock label.
        assertEquals("| ¥9 |0|true|0|8", state());
        assertEquals(View.GONE, view.findViewById(R.id.tv_only_left).getVisibility());
        vip(3);
        center.dealPrice(bean(PRICES + "\"stock\":1"), view, null);
        // Member type 3 is the reverse: hj shown, bj hidden.
        assertEquals("| ¥9 |0|true|8|0", state());
        center.dealPrice(bean("\"finalPrice\":\"8\",\"sourcePrice\":\"8\""), view, null);
        // Equal final and source prices make the source invisible (4) while it keeps the text from
        // the call before.
        assertEquals("| ¥9 |4|true|8|8", state());
        // 预售价优先，且不显示会员图标
        center.dealPrice(bean(PRICES + "\"depositPreSalePriceMap\":{\"depositPreSaleSourcePrice\":\"50\"}"), view, null, View.GONE);
        // Here the extra View.GONE argument goes with the source view ending gone (8).
        assertEquals("¥50| ¥9 |8|true|8|8", state());
    }

    @Test
    public void dealSpikePriceFollowsStatus() {
        vip(1);
        ListBean bean = bean(PRICES + "\"promotionSummaryInfos\":[{\"promotionType\":3}]");
        center.dealSpikePrice(bean, view, 2, null);
        // Status 2 and status 0 give the same result: main ¥8, source ¥10 struck.
        assertEquals("¥8|¥10|0|true|8|8", state());
        center.dealSpikePrice(bean, view, 1, null);
        // Status 1 swaps them: main ¥10, and the source " ¥8 " unstruck with a right-hand
        // drawable.
        assertEquals("¥10| ¥8 |0|false|8|8", state());
        assertNotNull(view.getSourceText().getCompoundDrawables()[2]);
        center.dealSpikePrice(bean, view, 0, null);
        assertEquals("¥8|¥10|0|true|8|8", state());
        vip(2);
        center.dealSpikePrice(bean, view, 2, null);
        assertEquals("¥8|¥10|0|true|0|8", state());
        // replace turns the source price into 8, equal to the final price, so the source becomes
        // invisible.
        center.dealSpikePrice(bean(PRICES.replace("10", "8") + "\"stock\":1"), view, 1, null);
        assertEquals("¥8| ¥8 |4|true|8|8", state());
        center.getSourceView();
        assertEquals(View.GONE, view.getSourceText().getVisibility());
    }

    private List<String> tags(TAGFlowLayout grid) {
        // Reads each child's text in layout order.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.add(((TextView) grid.getChildAt(i)).getText().toString());
        }
        return out;
    }

    @Test
    public void dealPromotionBuildsTags() {
        TAGFlowLayout grid = new TAGFlowLayout(activity);
        ListBean bean = bean("\"promotionSummaryInfos\":[{\"promotionType\":7,\"tag\":\"满99减10\"},"
                + "{\"promotionType\":1,\"cornerLabel\":\"8.5\"},"
                + "{\"promotionType\":4,\"status\":1,\"cornerLabel\":\"10:00开抢\"},{\"promotionType\":8,\"limitBuyNum\":2,\"groupBuyInfo\":{\"groupBuyNumber\":3}}]");
        // The tip "3人拼" comes from groupBuyNumber 3. The expected tag order puts promotion type 4
        // first, even though it was third in the input.
        String tip = center.bindType(0).dealPromotion(activity, bean, grid, false, true, false, -1, null);
        // 拼团（8）不可加入时只作提示与限购来源
        assertEquals("3人拼", tip);
        assertEquals("[即将开始, 8.5折, 满99减10, 限拼2件]", tags(grid).toString());
        // dealPromotion reorders the bean's own promotion list, so type 4 is now first.
        assertEquals(4, bean.getPromotionSummaryInfos().get(0).getPromotionType());
        // With these flags and limit 2, only the first two tags remain; each call replaces the
        // grid's previous tags.
        center.dealPromotion(activity, bean, grid, true, false, false, 2, null);
        assertEquals("[即将开始, 8.5折]", tags(grid).toString());
        center.dealPromotion(activity, bean("\"soldNum\":\"12355\""), grid, true, true, true, -1, null);
        // soldNum 12355 is shown in units of ten thousand: 1.2355 rounds to 1.24.
        assertEquals("[附近1.24万人买过]", tags(grid).toString());
        center.dealPromotion(activity, bean("\"promotionSummaryInfos\":[{\"promotionType\":2,\"tag\":\"满减\",\"limitBuyNum\":1}],"
                + "\"extendTags\":[{\"value\":\"新品\",\"bgcolor\":\"#FF0000\",\"txtcolor\":\"#FFFFFF\"}]"), grid, true, true, false, -1, null);
        // Extend tags come first; the type 2 promotion contributes only its purchase limit, not
        // its "满减" tag.
        assertEquals("[新品, 限购1件]", tags(grid).toString());
        center.dealPromotion(activity, bean("\"extendTags\":[{\"value\":\"新品\",\"bgcolor\":\"#FF0000\",\"txtcolor\":\"#FFFFFF\"}]"),
                grid, true, true, false, -1, null);
        assertEquals("[新品]", tags(grid).toString());
    }
}
