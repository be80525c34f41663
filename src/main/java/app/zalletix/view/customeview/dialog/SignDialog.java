/*
 * Shows a titled notice about setting a login password in the shared message layout with no window
 * title bar, and closes on the close view.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 设置登录密码弹窗
 */
public class SignDialog extends Dialog {

    public SignDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.dialog_title)).setText("设置登录密码");
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
    }
}
