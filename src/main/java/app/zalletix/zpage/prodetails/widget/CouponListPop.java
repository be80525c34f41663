/*
 * Builds a full-width, content-height, focusable popup from the pop_message layout, titled "优惠券",
 * with the caller's animation; its close view dismisses it.
 */
package app.zalletix.zpage.prodetails.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 详情-优惠券
 */
public class CouponListPop extends PopupWindow {

    public CouponListPop(Context context, int animRes) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_message, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setAnimationStyle(animRes);
        ((TextView) getContentView().findViewById(R.id.pop_title)).setText("优惠券");
        getContentView().findViewById(R.id.pop_close).setOnClickListener(v -> dismiss());
    }
}
