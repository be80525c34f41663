/*
 * Plain dialog without a title bar that shows payData in the shared dialog_message layout and
 * closes from its close button. The window feature is requested before setContentView, since
 * Android rejects it once content is set.
 */
package app.zalletix.zpage.me.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 支付弹窗
 */
public class PayDialog extends Dialog {

    public PayDialog(Context context, String payData) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.dialog_title)).setText("支付");
        ((TextView) findViewById(R.id.dialog_content)).setText(payData);
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
    }
}
