/*
 * Shows a pickup code in its own layout. The note view is revealed only for multi-package orders
 * and is otherwise removed with GONE, and the close view dismisses the dialog.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 自提码弹窗
 */
public class PickGoodsCodeDialog extends Dialog {

    public PickGoodsCodeDialog(Context context, String pickUpCode, boolean isMultiPackage) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pick_code);
        ((TextView) findViewById(R.id.dialog_content)).setText(pickUpCode);
        findViewById(R.id.dialog_note).setVisibility(isMultiPackage ? View.VISIBLE : View.GONE);
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
    }
}
