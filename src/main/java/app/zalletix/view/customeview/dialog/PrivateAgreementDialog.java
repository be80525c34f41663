/*
 * Shows a titled privacy agreement notice in the shared message layout with no window title bar.
 * Tapping the close view dismisses it.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 隐私协议弹窗
 */
public class PrivateAgreementDialog extends Dialog {

    public PrivateAgreementDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.dialog_title)).setText("隐私协议");
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
    }
}
