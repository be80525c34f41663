/*
 * Builds a full-width, content-height, focusable popup from the pop_message layout, titled "规格选择",
 * with the caller's animation style; its close view dismisses it.
 */
package app.zalletix.zpage.prodetails.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 详情-规格选择弹窗
 */
public class ProDetailsSelaPopWindow extends PopupWindow {

    public ProDetailsSelaPopWindow(Context context, int animRes) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_message, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setAnimationStyle(animRes);
        ((TextView) getContentView().findViewById(R.id.pop_title)).setText("规格选择");
        getContentView().findViewById(R.id.pop_close).setOnClickListener(v -> dismiss());
    }
}
