/*
 * Exercises RatingCenterView and PublishHelp on plain views created inside a bare BaseActivity,
 * with no server involved. A rating is given by clicking the RatingBar child at index stars minus
 * 1. The star artwork is read from the resource that the first child's drawable was created from.
 * The first test checks the label, the artwork and the listener value for each of the five
 * ratings. The second checks that only a low rating shows its tag list and that committing
 * collects just the selected tags.
 */
package app.zalletix.zpage.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.view.flowlayout.TagFlowLayout;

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
import app.zalletix.model.javabean.ContentBean;
import app.zalletix.view.controls.RatingBar;
import app.zalletix.zpage.me.view.RatingCenterView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RatingAndPublishTest {
    private BaseActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * Star n is child n - 1, so rate(bar, 1) clicks child 0.
     */
    private static void rate(RatingBar bar, int stars) {
        bar.getChildAt(stars - 1).performClick();
    }

    private static int starRes(RatingBar bar) {
        // Returns the resource id the first star's drawable was created from; only the first star
        // is checked.
        return shadowOf(((ImageView) bar.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void ratingCenterViewLabelsEachRating() {
        RatingBar bar = new RatingBar(activity);
        TextView hint = new TextView(activity);
        List<Float> heard = new ArrayList<>();
        RatingCenterView view = new RatingCenterView();
        view.setListener(heard::add);
        view.getRating(activity, bar, hint);
        String[] labels = {"非常差", "差", "一般", "棒", "非常棒"};
        // Ratings 1 and 2 share one artwork, and ratings 4 and 5 share another, with a separate
        // one for 3.
        int[] stars = {R.drawable.icon_star_1_2_big, R.drawable.icon_star_1_2_big, R.drawable.icon_star_3_big,
                R.drawable.icon_star_4_5_big, R.drawable.icon_star_4_5_big};
        for (int i = 1; i <= 5; i++) {
            rate(bar, i);
            assertEquals(labels[i - 1], hint.getText().toString());
            assertEquals(stars[i - 1], starRes(bar));
        }
        // The listener receives each rating once, as a float, in click order.
        assertEquals("[1.0, 2.0, 3.0, 4.0, 5.0]", heard.toString());
        // dealRating applies a rating directly, without a click, and updates the label and the
        // stars the same way.
        view.dealRating(activity, 3, bar, hint);
        assertEquals("一般", hint.getText().toString());
        assertEquals(R.drawable.icon_star_3_big, starRes(bar));
    }

    @Test
    public void lowRatingsOfferTagsAndCommitCollectsPicked() {
        RatingBar low = new RatingBar(activity);
        RatingBar high = new RatingBar(activity);
        rate(low, 2);
        rate(high, 4);
        TagFlowLayout flow = new TagFlowLayout(activity);
        TagFlowLayout flow1 = new TagFlowLayout(activity);
        List<ContentBean> beans = Arrays.asList(new Gson().fromJson("[{\"name\":\"送货慢\"},{\"name\":\"包装破损\"}]", ContentBean[].class));
        PublishHelp help = PublishHelp.getInstance();
        // With the low bar at 2 and the high bar at 4, only the first tag list is shown.
        help.dealPick(activity, low, flow, beans, high, flow1, beans);
        assertEquals(View.VISIBLE, flow.getVisibility());
        assertEquals(View.GONE, flow1.getVisibility());
        TextView tag = flow.getChildAt(1).findViewById(R.id.tab_text);
        assertEquals("包装破损", tag.getText().toString());
        tag.performClick();
        assertEquals(true, tag.isSelected());

        List<String> picked = new ArrayList<>();
        // Committing against the 4-star bar collects nothing. Committing against the 2-star bar
        // collects the name of each selected tag.
        help.dealCommit(picked, high, beans);
        assertEquals(0, picked.size());
        help.dealCommit(picked, low, beans);
        assertEquals("[包装破损]", picked.toString());
        // listToString joins the items with commas in list order and returns an empty string for
        // null.
        assertEquals("包装破损,送货慢", help.listToString(Arrays.asList("包装破损", "送货慢")));
        assertEquals("", help.listToString(null));
    }
}
