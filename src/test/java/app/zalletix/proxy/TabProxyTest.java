/*
 * Builds a TabProxy over a MagicIndicator and a three-page ViewPager. It checks that the titles
 * copy the template's text size and colours and that the line indicator copies the template's
 * gradient. It also checks that tab clicks and page changes reach the two observers. A title click
 * feeds both observers, while a page change made directly on the pager reaches only the index
 * observer.
 */
package app.zalletix.proxy;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.view.customeview.CustomerLinePagerIndicator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TabProxyTest {

    /**
     * Appends each emitted value to list; only onNext is overridden, so errors and completion keep
     * BaseObserver's handling.
     */
    private static BaseObserver<Integer> into(List<Integer> list) {
        return new BaseObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                list.add(integer);
            }
        };
    }

    /**
     * Collects every view of the given type under v, v included, in depth-first order.
     */
    private static <T> void find(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void titlesShowAndClicksAndPagesReachObservers() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MagicIndicator indicator = new MagicIndicator(activity);
        ViewPager pager = new ViewPager(activity);
        // Minimal adapter: each page is a bare View added on instantiate and removed on destroy,
        // and isViewFromObject compares identity because instantiateItem returns that view.
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return 3;
            }

            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                View v = new View(container.getContext());
                container.addView(v);
                return v;
            }

            public void destroyItem(ViewGroup container, int position, Object o) {
                container.removeView((View) o);
            }
        });
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT for the width; the heights are in pixels and give the indicator room
        // to lay out its titles.
        root.addView(indicator, -1, 120);
        root.addView(pager, -1, 600);
        // The views must be attached to the activity's window so that layout and clicks take
        // effect.
        activity.setContentView(root);
        // The template is never shown; the assertions below require each created title to carry
        // its colours and text size.
        ColorTransitionPagerTitleView template = new ColorTransitionPagerTitleView(activity);
        template.setNormalColor(Color.GRAY);
        template.setSelectedColor(Color.RED);
        template.setTextSize(15);
        CustomerLinePagerIndicator line = new CustomerLinePagerIndicator(activity);
        line.setGradientColor(new int[]{Color.RED, Color.YELLOW});
        TabProxy proxy = new TabProxy.Builder().addContext(activity).addMagicIndicator(indicator).addViewPager(pager)
                .addIPagerTitleView(template).addIPagerIndicator(line).addIsAdjustMode(true).build();
        List<Integer> clicks = new ArrayList<>();
        List<Integer> pages = new ArrayList<>();
        proxy.setTabOnClickObserver(into(clicks));
        proxy.setIndexObserver(into(pages));
        // Titles are set after both observers are registered, so the listeners exist before any
        // selection can happen.
        proxy.setTitleList("全部", "待付款", "待收货");

        List<ColorTransitionPagerTitleView> titles = new ArrayList<>();
        find(indicator, ColorTransitionPagerTitleView.class, titles);
        assertEquals(3, titles.size());
        assertEquals("待收货", titles.get(2).getText().toString());
        // The tolerance covers float rounding of the scaled text size.
        assertEquals(template.getTextSize(), titles.get(2).getTextSize(), 0.01f);
        List<CustomerLinePagerIndicator> lines = new ArrayList<>();
        find(indicator, CustomerLinePagerIndicator.class, lines);
        assertArrayEquals(line.getGradientColor(), lines.get(0).getGradientColor());

        titles.get(2).performClick();
        // Clicking the third title must move the pager to index 2 and emit 2 to both observers.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("[2]", clicks.toString());
        assertEquals("[2]", pages.toString());
        assertEquals(Color.RED, titles.get(2).getCurrentTextColor());
        // The selected title takes the selected colour and the others keep the normal colour.
        assertEquals(Color.GRAY, titles.get(0).getCurrentTextColor());

        // With smooth scrolling off the change is immediate; pages gains 1 while clicks stays [2],
        // so the click observer fires only on title clicks.
        pager.setCurrentItem(1, false);
        assertEquals("[2, 1]", pages.toString());
        assertEquals("[2]", clicks.toString());
        assertEquals(Color.RED, titles.get(1).getCurrentTextColor());
    }
}
