/*
 * Holds display settings for three label kinds (purchase, nearly-buy and promotion content), each
 * with its own size, color and padding, plus shared margins, line limits, truncation and frame.
 * Every value is a fixed default; hasFrame is the only one with a setter.
 */
package app.zalletix.entity;

import android.text.TextUtils;

import app.zalletix.R;

/**
 * 促销标签样式（TAGFlowLayout 中的标签），字号单位 sp，边距单位 px，颜色为颜色资源 id
 */
public class PromotionTextConfig {
    private boolean showNearlyBuy = true;
    /**
     * The getters hand out these arrays themselves, not copies, so writing into a returned array
     * changes this config for every later reader.
     */
    private int[] margins = {0, 0, 8, 4};
    private boolean hasFrame = true;
    private float purchaseTextSize = 10;
    private int[] purchasePaddings = {6, 1, 6, 1};
    private int purchaseTextColor = R.color.uih_purchase_text;
    private float nearlyBuyTextSize = 10;
    private int nearlyBuyTextColor = R.color.uih_nearly_buy_text;
    private int[] nearlyBuyPaddings = {6, 1, 6, 1};
    private int contentTextColor = R.color.uih_promotion_text;
    private int maxEms = 0;
    /**
     * Together with END truncation, over-long text is cut to one line ending in an ellipsis.
     */
    private int maxLines = 1;
    private int[] paddings = {6, 1, 6, 1};
    private TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
    private float contentTextSize = 10;
    /**
     * A drawable resource id, not a color; like the color fields, it has to be resolved through
     * Resources.
     */
    private int frameRes = R.drawable.uih_bg_promotion_frame;

    public boolean isShowNearlyBuy() {
        return showNearlyBuy;
    }

    public int[] getMargins() {
        return margins;
    }

    public boolean isHasFrame() {
        return hasFrame;
    }

    public void setHasFrame(boolean hasFrame) {
        this.hasFrame = hasFrame;
    }

    public float getPurchaseTextSize() {
        return purchaseTextSize;
    }

    public int[] getPurchasePaddings() {
        return purchasePaddings;
    }

    public int getPurchaseTextColor() {
        return purchaseTextColor;
    }

    public float getNearlyBuyTextSize() {
        return nearlyBuyTextSize;
    }

    public int getNearlyBuyTextColor() {
        return nearlyBuyTextColor;
    }

    public int[] getNearlyBuyPaddings() {
        return nearlyBuyPaddings;
    }

    public int getContentTextColor() {
        return contentTextColor;
    }

    public int getMaxEms() {
        return maxEms;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int[] getPaddings() {
        return paddings;
    }

    public TextUtils.TruncateAt getTruncateAt() {
        return truncateAt;
    }

    public float getContentTextSize() {
        return contentTextSize;
    }

    public int getFrameRes() {
        return frameRes;
    }
}
