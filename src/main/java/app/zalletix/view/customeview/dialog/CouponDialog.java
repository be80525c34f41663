/*
 * Shows the given coupon code, unchanged, as the body of a titled message dialog with no window
 * title bar. The close view dismisses it.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 优惠券弹窗
 */
public class CouponDialog extends Dialog {

    public CouponDialog(Context context, String codeNo) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.dialog_title)).setText("优惠券");
        ((TextView) findViewById(R.id.dialog_content)).setText(codeNo);
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
    }
}
