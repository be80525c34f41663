/*
 * Places children left to right and starts a new row when the next child would pass the content
 * width. In single-line mode the first child that overflows, and every child after it, gets a
 * zero-size frame at layout. onMeasure and onLayout both use flow, which walks visible children in
 * order: once to total the size and once to position them. Children are measured with their
 * margins, and only margin layout params are accepted.
 */
package app.zalletix.view.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 标签流式布局：从左到右排列，放不下换行；单行模式下放不下的标签不显示
 */
public class TAGFlowLayout extends ViewGroup {
    private boolean singleLine;

    public TAGFlowLayout(Context context) {
        super(context);
    }

    public TAGFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        // This changes which children get placed, so layout must be redone.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // With an UNSPECIFIED width nothing wraps; otherwise the limit is the spec size minus
        // horizontal padding.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int[] size = flow(maxWidth, false);
        // resolveSize caps the wanted size at an AT_MOST bound or takes an EXACTLY size as is.
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // Overriding this makes measureChildren subtract each child's margins, which needs
        // MarginLayoutParams on every child.
        measureChildWithMargins(child, parentWidthMeasureSpec, 0, parentHeightMeasureSpec, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width actually assigned rather than the measure spec.
        flow(getWidth() - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * 按流式顺序遍历子 View，layout 为 true 时摆放；返回内容的 {宽, 高}
     */
    private int[] flow(int maxWidth, boolean layout) {
        int x = 0, y = 0, lineHeight = 0, width = 0;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // The x > 0 test lets a child wider than the limit sit alone at the start of a row
            // rather than wrapping again. Example: with maxWidth 300, x 250 and a next cw of 80,
            // 330 > 300, so the child starts a new row at y + lineHeight. Once full is set, no
            // later child is placed, even one that would fit.
            if (!full && x > 0 && x + cw > maxWidth) {
                if (singleLine) {
                    full = true;
                } else {
                    x = 0;
                    y += lineHeight;
                    lineHeight = 0;
                }
            }
            if (full) {
                // 单行已满，其后的标签不占位置
                if (layout) {
                    child.layout(0, 0, 0, 0);
                }
                continue;
            }
            if (layout) {
                int left = getPaddingLeft() + x + lp.leftMargin;
                int top = getPaddingTop() + y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += cw;
            // A row's height is its tallest child plus that child's vertical margins.
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            width = Math.max(width, x);
        }
        // Example: rows of heights 40 and 30 give {widest row, 70}, and no visible children give
        // {0, 0}.
        return new int[]{width, y + lineHeight};
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes ViewGroup convert them through
        // generateLayoutParams(LayoutParams), so the MarginLayoutParams cast in flow holds.
        return p instanceof MarginLayoutParams;
    }
}
