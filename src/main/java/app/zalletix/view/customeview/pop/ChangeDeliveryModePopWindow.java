/*
 * A full-width, content-height popup titled for changing the delivery mode, built on the shared
 * pop_message layout with the caller's animation style. The close view dismisses it.
 */
package app.zalletix.view.customeview.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 更换配送方式弹出框
 */
public class ChangeDeliveryModePopWindow extends PopupWindow {

    public ChangeDeliveryModePopWindow(Context context, int animRes) {
        // The last argument makes the window focusable, so it takes key input while shown.
        super(LayoutInflater.from(context).inflate(R.layout.pop_message, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setAnimationStyle(animRes);
        ((TextView) getContentView().findViewById(R.id.pop_title)).setText("更换配送方式");
        getContentView().findViewById(R.id.pop_close).setOnClickListener(v -> dismiss());
    }
}
