/*
 * A full-width, content-height popup titled for refund reasons, built on the shared pop_message
 * layout with the caller's animation style. The close view dismisses it.
 */
package app.zalletix.view.customeview.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 退款原因二级弹出框
 */
public class RefundReasonPopWindow extends PopupWindow {

    public RefundReasonPopWindow(Context context, int animRes) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_message, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setAnimationStyle(animRes);
        ((TextView) getContentView().findViewById(R.id.pop_title)).setText("退款原因");
        getContentView().findViewById(R.id.pop_close).setOnClickListener(v -> dismiss());
    }
}
