/*
 * Shows a titled notice about a third-party payment error in the shared message layout with no
 * window title bar. The close view dismisses it.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 第三方支付异常弹窗
 */
public class ThirdPayExceptionDialog extends Dialog {

    public ThirdPayExceptionDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.dialog_title)).setText("第三方支付异常");
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
    }
}
