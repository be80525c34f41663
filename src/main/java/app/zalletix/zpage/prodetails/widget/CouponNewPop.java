/*
 * Lists coupons as tappable rows in a plain vertical layout, marking checked ones with a tick and
 * the main colour. Tapping a row only reports its index; the caller changes the coupons' checked
 * state and calls refreshData to redraw.
 */
package app.zalletix.zpage.prodetails.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import app.zalletix.R;
import app.zalletix.model.javabean.CouponNewVo;

/**
 * 选择优惠券：点一张券时报告它的序号
 */
public class CouponNewPop extends PopupWindow {
    /**
     * Held by reference, so the caller's changes to the list or its items show only after
     * refreshData.
     */
    private final List<CouponNewVo> coupons;
    private final OnItemClickListener listener;
    private final LinearLayout content;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public CouponNewPop(Context context, List<CouponNewVo> coupons, OnItemClickListener listener) {
        super(context);
        this.coupons = coupons;
        this.listener = listener;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        refreshData();
    }

    /**
     * 按券的选中状态重画列表
     */
    public void refreshData() {
        // Old rows are removed first; otherwise every refresh would append a second copy of the
        // list.
        content.removeAllViews();
        for (int i = 0; i < coupons.size(); i++) {
            // A per-row copy of the index for the click listener to capture.
            int position = i;
            CouponNewVo coupon = coupons.get(i);
            TextView row = new TextView(content.getContext());
            // A coupon needing 99 with 10 off and checked reads "满99减10  ✓".
            row.setText("满" + coupon.getRequiredMoney() + "减" + coupon.getDiscountMoney() + (coupon.isCheck() ? "  ✓" : ""));
            row.setTextColor(content.getResources().getColor(coupon.isCheck() ? R.color.main_color : R.color.tv_color_222));
            row.setPadding(40, 30, 40, 30);
            row.setOnClickListener(v -> listener.onItemClick(position));
            content.addView(row);
        }
    }
}
