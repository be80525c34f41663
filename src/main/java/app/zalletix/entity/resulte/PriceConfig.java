/*
 * Bundles the display settings for one price tag: the layout orientation, margins and text sizes
 * for the original price, text colours as "#rrggbb" strings, a visibility constant and four
 * drawable resource ids. Each field starts at the value written beside it. The class offers only
 * getters, so nothing in it changes those values after construction.
 */
package app.zalletix.entity.resulte;

import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.R;

/**
 * 价格标签样式（PriceTagsView），字号单位 sp，边距单位 px
 */
public class PriceConfig {
    private boolean showOnlyLeft = true;
    /**
     * Holds a LinearLayout orientation constant, HORIZONTAL unless changed.
     */
    private int orientation = LinearLayout.HORIZONTAL;
    /**
     * Only the left margin is non-zero by default: 8 px, against 0 for the top, right and bottom
     * margins.
     */
    private int originalPriceLeftMargin = 8;
    private int originalPriceTopMargin = 0;
    private int originalPriceRightMargin = 0;
    private int originalPriceBottomsMargin = 0;
    private boolean specialDeal = false;
    private float originalPriceUnderlineTextSize = 12;
    private float originalPriceTextSize = 11;
    private String originalPriceUnderlineTextColor = "#b2b2b0";
    private String originalPriceTextColor = "#ffffff";
    /**
     * Holds a View visibility constant; INVISIBLE still reserves the view's space in the layout,
     * unlike GONE.
     */
    private int singlePriceBottomVisibility = View.INVISIBLE;
    /**
     * The four icon fields hold R.drawable resource ids, which are compiled ints and not bitmaps.
     */
    private int expandIconRes = R.drawable.uih_icon_expand;
    private int bjVipIconRes = R.drawable.uih_icon_vip_bj;
    private int hjVipIconRes = R.drawable.uih_icon_vip_hj;
    private int normalIconRes = R.drawable.uih_icon_vip_normal;

    public boolean isShowOnlyLeft() {
        return showOnlyLeft;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getOriginalPriceLeftMargin() {
        return originalPriceLeftMargin;
    }

    public int getOriginalPriceTopMargin() {
        return originalPriceTopMargin;
    }

    public int getOriginalPriceRightMargin() {
        return originalPriceRightMargin;
    }

    public int getOriginalPriceBottomsMargin() {
        return originalPriceBottomsMargin;
    }

    public boolean isSpecialDeal() {
        return specialDeal;
    }

    public float getOriginalPriceUnderlineTextSize() {
        return originalPriceUnderlineTextSize;
    }

    public float getOriginalPriceTextSize() {
        return originalPriceTextSize;
    }

    public String getOriginalPriceUnderlineTextColor() {
        return originalPriceUnderlineTextColor;
    }

    public String getOriginalPriceTextColor() {
        return originalPriceTextColor;
    }

    /**
     * 只有一个价格时下方原价的可见性
     */
    public int getSinglePriceBottomVisibility() {
        return singlePriceBottomVisibility;
    }

    public int getExpandIconRes() {
        return expandIconRes;
    }

    public int getBjVipIconRes() {
        return bjVipIconRes;
    }

    public int getHjVipIconRes() {
        return hjVipIconRes;
    }

    public int getNormalIconRes() {
        return normalIconRes;
    }
}
