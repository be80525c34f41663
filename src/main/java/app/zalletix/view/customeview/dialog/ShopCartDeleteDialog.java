/*
 * Shows a titled notice about deleting the shopping cart in the shared message layout with no
 * window title bar. The close view dismisses it.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 删除购物车弹窗
 */
public class ShopCartDeleteDialog extends Dialog {

    public ShopCartDeleteDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.dialog_title)).setText("删除购物车");
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
    }
}
