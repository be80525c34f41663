/*
 * Draws a rounded line under a tab strip that slides between tab positions as the pager scrolls.
 * onPositionDataProvide supplies the tab geometry. Each onPageScrolled call picks the line's edges
 * for the current and next tab according to the mode, interpolates them by the scroll offset,
 * blends the paint colour if colours are set, and requests a redraw. onDraw then paints the stored
 * rectangle, using a left-to-right gradient instead of the solid colour when at least two gradient
 * colours are set. The setters only store values; none of them redraws.
 */
package app.zalletix.view.customeview;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * 渐变色指示线：与 LinePagerIndicator 相同，另可设渐变色（左到右）
 */
public class CustomerLinePagerIndicator extends View implements IPagerIndicator {
    /** 线宽等于标题宽 */
    public static final int MODE_MATCH_EDGE = 0;
    /** 线宽等于文字宽 */
    public static final int MODE_WRAP_CONTENT = 1;
    /** 线宽为 lineWidth */
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mYOffset;
    private float mLineHeight;
    private float mXOffset;
    private float mLineWidth;
    private float mRoundRadius;
    private List<Integer> mColors;
    private List<PositionData> mPositionDataList;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private int[] mGradientColor;

    public CustomerLinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults are given in dp and converted to pixels: on a density-3 screen the line is 9 px
        // tall and 30 px wide in MODE_EXACTLY.
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A new shader on each draw follows the line's current left and right. Arrays with fewer
        // than two colours fall back to the solid paint colour.
        if (mGradientColor != null && mGradientColor.length > 1) {
            mPaint.setShader(new LinearGradient(mLineRect.left, 0, mLineRect.right, 0, mGradientColor, null, Shader.TileMode.CLAMP));
        } else {
            mPaint.setShader(null);
        }
        // Until the first scroll callback the rect is all zero, so nothing visible is drawn.
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without tab geometry there is nothing to place the line against.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        if (mColors != null && !mColors.isEmpty()) {
            // The colour index wraps around the list. With 2 colours, position 3 uses colour 1 and
            // blends toward colour 0 as the offset goes from 0 to 1.
            int current = mColors.get(Math.abs(position) % mColors.size());
            int next = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor((int) new ArgbEvaluator().evaluate(positionOffset, current, next));
        }
        // Clamping to the last tab keeps position + 1 in range on the final page, where both ends
        // then match and the line stays put.
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.min(last, position));
        PositionData next = mPositionDataList.get(Math.min(last, position + 1));
        float[] from = edges(current);
        float[] to = edges(next);
        // Each edge has its own interpolator, so the line can stretch while it moves. With linear
        // interpolators, a left edge going from 100 to 200 at offset 0.25 gives 125.
        mLineRect.left = from[0] + (to[0] - from[0]) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = from[1] + (to[1] - from[1]) * mEndInterpolator.getInterpolation(positionOffset);
        // The line sits mYOffset px above the bottom edge and is mLineHeight px tall.
        mLineRect.top = getHeight() - mLineHeight - mYOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        invalidate();
    }

    private float[] edges(PositionData data) {
        // MODE_MATCH_EDGE insets the whole tab by mXOffset on each side, and MODE_WRAP_CONTENT
        // does the same for the text bounds. Any other mode centres a line of mLineWidth: a tab
        // from 0 to 120 with width 30 gives 45 to 75.
        if (mMode == MODE_MATCH_EDGE) {
            return new float[]{data.mLeft + mXOffset, data.mRight - mXOffset};
        } else if (mMode == MODE_WRAP_CONTENT) {
            return new float[]{data.mContentLeft + mXOffset, data.mContentRight - mXOffset};
        }
        float left = data.mLeft + (data.width() - mLineWidth) / 2;
        return new float[]{left, left + mLineWidth};
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    /**
     * Arrays.asList wraps the varargs array in a fixed-size list. With no arguments the list is
     * empty and colour blending is skipped.
     */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // null falls back to linear, so onPageScrolled never calls getInterpolation on null.
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public int[] getGradientColor() {
        return mGradientColor;
    }

    /**
     * The array is kept as given and read on every draw, so later changes to it show at the next
     * redraw.
     */
    public void setGradientColor(int[] gradientColor) {
        mGradientColor = gradientColor;
    }
}
