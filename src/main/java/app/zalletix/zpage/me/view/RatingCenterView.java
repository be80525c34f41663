/*
 * Keeps a rating bar's fill image and hint text in step with its star count. getRating registers a
 * change callback that first forwards each new value to the listener set by setListener, then
 * applies the mapping; dealRating applies the same mapping for an int the caller supplies.
 * setListener must be called before the first rating change, since the callback calls the listener
 * without a check.
 */
package app.zalletix.zpage.me.view;

import android.app.Activity;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.controls.RatingBar;

public class RatingCenterView {

    private onListener listener;

    public void getRating(Activity context, RatingBar rt_activity_publish_logistics, TextView tv_activity_publish_logistics_ti_shi) {
        rt_activity_publish_logistics.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Runs before the image and text change, on every change, including a change to 0.
                listener.OnListener(RatingCount);

                // The float is compared by exact equality: 1 and 2 share the 1-2 image, 3 has its
                // own, and 4 and any unmatched value, such as 5 or 2.5, use the 4-5 image.
                if (RatingCount == 3) {
                    rt_activity_publish_logistics.setStarFillDrawable(context.getResources().getDrawable(R.drawable.icon_star_3_big));
                    tv_activity_publish_logistics_ti_shi.setText("一般");
                } else if (RatingCount == 2) {
                    rt_activity_publish_logistics.setStarFillDrawable(context.getResources().getDrawable(R.drawable.icon_star_1_2_big));
                    tv_activity_publish_logistics_ti_shi.setText("差");
                } else if (RatingCount == 1) {
                    rt_activity_publish_logistics.setStarFillDrawable(context.getResources().getDrawable(R.drawable.icon_star_1_2_big));
                    tv_activity_publish_logistics_ti_shi.setText("非常差");

                } else if (RatingCount == 4) {
                    rt_activity_publish_logistics.setStarFillDrawable(context.getResources().getDrawable(R.drawable.icon_star_4_5_big));
                    tv_activity_publish_logistics_ti_shi.setText("棒");
                } else if (RatingCount == 0) {
                    // At 0 only the text changes; the bar keeps its last fill image.
                    tv_activity_publish_logistics_ti_shi.setText("满意请给五星好评哦");
                } else {
                    rt_activity_publish_logistics.setStarFillDrawable(context.getResources().getDrawable(R.drawable.icon_star_4_5_big));
                    tv_activity_publish_logistics_ti_shi.setText("非常棒");
                }
            }
        });

    }

    //处理评分等级
    public void dealRating(Activity activity, int i, RatingBar rt_activity_publish_logistics, TextView tv_activity_publish_logistics_hint) {
        // Same mapping as the callback in getRating, except that 0, 5 and any other value fall to
        // the default and get the top text and image.
        switch (i) {
            case 1:
                tv_activity_publish_logistics_hint.setText("非常差");
                rt_activity_publish_logistics.setStarFillDrawable(activity.getResources().getDrawable(R.drawable.icon_star_1_2_big));
                break;
            case 2:
                tv_activity_publish_logistics_hint.setText("差");
                rt_activity_publish_logistics.setStarFillDrawable(activity.getResources().getDrawable(R.drawable.icon_star_1_2_big));

                break;
            case 3:
                tv_activity_publish_logistics_hint.setText("一般");
                rt_activity_publish_logistics.setStarFillDrawable(activity.getResources().getDrawable(R.drawable.icon_star_3_big));

                break;
            case 4:
                tv_activity_publish_logistics_hint.setText("棒");
                rt_activity_publish_logistics.setStarFillDrawable(activity.getResources().getDrawable(R.drawable.icon_star_4_5_big));
                break;
            default:
                tv_activity_publish_logistics_hint.setText("非常棒");
                rt_activity_publish_logistics.setStarFillDrawable(activity.getResources().getDrawable(R.drawable.icon_star_4_5_big));
                break;
        }
    }



    public interface onListener {
        void OnListener(float RatingCount);
    }

    /**
     * Replaces any earlier listener; an instance holds one listener.
     */
    public void setListener(onListener listener) {
        this.listener = listener;
    }
}
