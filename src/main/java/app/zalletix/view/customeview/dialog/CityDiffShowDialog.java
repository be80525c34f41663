/*
 * Shows a modal notice titled for a city mismatch, using the shared dialog_message layout with no
 * window title bar. It sets only the heading text and dismisses itself when the close view is
 * tapped.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 城市不一致提醒弹窗
 */
public class CityDiffShowDialog extends Dialog {

    public CityDiffShowDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.dialog_title)).setText("城市不一致提醒");
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
    }
}
