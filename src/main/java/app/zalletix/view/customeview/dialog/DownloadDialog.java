/*
 * Shows download progress for a forced update in a non-cancelable dialog that holds a progress bar
 * and a percent label. The caller updates it through setPercent and dismisses it itself.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.zalletix.R;

/**
 * 强制更新的下载进度弹窗
 */
public class DownloadDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView tvPercent;

    public DownloadDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download);
        // Back presses and outside touches cannot close it, so only a dismiss() call ends the
        // dialog.
        setCancelable(false);
        progressBar = findViewById(R.id.dialog_download_progress);
        tvPercent = findViewById(R.id.dialog_download_percent);
    }

    /**
     * Writes one value to both bar and label, so 42 moves the bar to 42 and shows 42%. Like any
     * view update, it must run on the UI thread.
     */
    public void setPercent(int percent) {
        progressBar.setProgress(percent);
        tvPercent.setText(percent + "%");
    }
}
