/*
 * Title-less dialog using the shared message layout with a fixed membership-upgrade title; only
 * the close button reacts, by dismissing.
 */
package app.zalletix.zpage.me.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 普通转换铂金会员弹窗
 */
public class PlatinumDialog extends Dialog {

    public PlatinumDialog(Context context) {
        super(context);
        // Must run before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.dialog_title)).setText("普通转换铂金会员");
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
    }
}
