/*
 * Title-less dialog using the shared message layout with a fixed photo title and a close button;
 * no content text is set, so the layout's own stays.
 */
package app.zalletix.zpage.me.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 拍照弹窗
 */
public class PhotoDialog extends Dialog {

    public PhotoDialog(Context context) {
        super(context);
        // Must run before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.dialog_title)).setText("拍照");
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
    }
}
