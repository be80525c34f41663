/*
 * Builds five ImageViews in a horizontal row. Tapping the Nth star sets the rating to N, repaints
 * the stars and notifies the listener. showStars fills each star whose index is below the rating,
 * so a rating of 3 fills indices 0 to 2. The rating starts at 0 with every star empty and changes
 * only through taps, as no method sets it directly.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.R;

/**
 * 五星评分：点第 N 颗星评 N 分，已评的星显示填充图
 */
public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private float star;
    private Drawable starFillDrawable;
    private final Drawable starEmptyDrawable;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // setStarFillDrawable can replace the fill drawable later and repaints; the empty drawable
        // stays fixed.
        starFillDrawable = context.getResources().getDrawable(R.drawable.icon_star_4_5_big);
        starEmptyDrawable = context.getResources().getDrawable(R.drawable.uih_icon_star_empty);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Copied to a final local so each click listener captures its own 1-based rating.
            final int rating = i + 1;
            ImageView starView = new ImageView(context);
            // The 8 is in raw pixels, not dp, so the gap shrinks on denser screens.
            starView.setPadding(0, 0, 8, 0);
            starView.setOnClickListener(v -> {
                star = rating;
                showStars();
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(star);
                }
            });
            addView(starView);
        }
        showStars();
    }

    private void showStars() {
        // Compares the index against the float rating. Taps give only whole numbers, so rating 2
        // fills indices 0 and 1.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < star ? starFillDrawable : starEmptyDrawable);
        }
    }

    /**
     * 当前评分，0 为未评
     */
    public float getStart() {
        return star;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
        showStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
