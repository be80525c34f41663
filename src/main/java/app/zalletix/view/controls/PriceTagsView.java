/*
 * Inflates view_price_tags into itself and exposes setters for the sale price, original price, a
 * stock note and two membership icons. Both price setters put ¥ in front of the text. The stock
 * note becomes visible whenever text is set and hides only through hideOnlyLeft. Each vip setter
 * leaves at most one of the two icons visible.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 价格标签：售价、会员图标（白金/黄金）、原价、"仅剩N件"；由 ShopPriceCenter 设置
 */
public class PriceTagsView extends LinearLayout {
    private TextView tvPrice;
    private TextView tvSourcePrice;
    private TextView tvOnlyLeft;
    private ImageView iv_bj;
    private ImageView iv_hj;

    public PriceTagsView(Context context) {
        this(context, null);
    }

    public PriceTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the layout's views become children of this LinearLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_price_tags, this, true);
        tvPrice = findViewById(R.id.tv_price);
        tvSourcePrice = findViewById(R.id.tv_source_price);
        tvOnlyLeft = findViewById(R.id.tv_only_left);
        iv_bj = findViewById(R.id.iv_bj);
        iv_hj = findViewById(R.id.iv_hj);
    }

    /**
     * 售价
     */
    public void setText(String price) {
        // Example: "12.50" shows as ¥12.50, and null shows as ¥null.
        tvPrice.setText("¥" + price);
    }

    /**
     * 原价
     */
    public void setSourceText(String price) {
        tvSourcePrice.setText("¥" + price);
    }

    /**
     * Returns the view itself so callers can change how it looks beyond its text.
     */
    public TextView getSourceText() {
        return tvSourcePrice;
    }

    public void setOnlyLeftText(String text) {
        tvOnlyLeft.setText(text);
        tvOnlyLeft.setVisibility(View.VISIBLE);
    }

    public void hideOnlyLeft() {
        tvOnlyLeft.setVisibility(View.GONE);
    }

    public void setOriginalPriceMargin(int left, int top, int right, int bottom) {
        // The cast expects LinearLayout.LayoutParams. Setting the params again makes the view lay
        // out with the new margins.
        LayoutParams lp = (LayoutParams) tvSourcePrice.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        tvSourcePrice.setLayoutParams(lp);
    }

    public void setVipNormal() {
        iv_bj.setVisibility(View.GONE);
        iv_hj.setVisibility(View.GONE);
    }

    /**
     * 白金会员
     */
    public void setVipBJ() {
        iv_bj.setVisibility(View.VISIBLE);
        iv_hj.setVisibility(View.GONE);
    }

    /**
     * 黄金会员
     */
    public void setVipHJ() {
        iv_bj.setVisibility(View.GONE);
        iv_hj.setVisibility(View.VISIBLE);
    }

    public ImageView getIv_bj() {
        return iv_bj;
    }

    public ImageView getIv_hj() {
        return iv_hj;
    }
}
