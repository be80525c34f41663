/*
 * Title-less dialog that reuses the dialog_message layout with its own title and a close button.
 */
package app.zalletix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 订单评价弹窗
 */
public class EvaluateDialog extends Dialog {

    public EvaluateDialog(Context context) {
        super(context);
        // Must run before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.dialog_title)).setText("订单评价");
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
    }
}
