/*
 * Shows a titled notice about expired documents using the shared message layout with no window
 * title bar. The close view dismisses it.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 证件过期提示弹窗
 */
public class ExpiryDialog extends Dialog {

    public ExpiryDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.dialog_title)).setText("证件过期提示");
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
    }
}
