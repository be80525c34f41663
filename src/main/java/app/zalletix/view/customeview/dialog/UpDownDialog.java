/*
 * Shows the given code string as the body of a titled shift dialog, using the shared message
 * layout with no window title bar. The close view dismisses it.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 上下班弹窗
 */
public class UpDownDialog extends Dialog {

    public UpDownDialog(Context context, String codeNO) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.dialog_title)).setText("上下班");
        ((TextView) findViewById(R.id.dialog_content)).setText(codeNO);
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
    }
}
