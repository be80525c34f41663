/*
 * Shows a commission notice whose body is the numeric type after a fixed label. The constructor is
 * private, so the static factory is the only way in, and the close view dismisses it.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 佣金提示弹窗
 */
public class CommissionTipDialog extends Dialog {

    public static CommissionTipDialog newInstance(Context context, int type) {
        return new CommissionTipDialog(context, type);
    }

    private CommissionTipDialog(Context context, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.dialog_title)).setText("佣金提示");
        ((TextView) findViewById(R.id.dialog_content)).setText("类型：" + type);
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
    }
}
