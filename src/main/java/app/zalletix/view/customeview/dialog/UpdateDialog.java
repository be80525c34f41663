/*
 * Offers an app update. setVersionUpdateDialog fills in the version name and notes, and when the
 * version code equals 3 it hides cancel and makes the dialog non-cancelable. Both buttons dismiss
 * first and then notify an optional OnUpdateListener. Confirm goes to onForceUpdate for code 3 and
 * to onUpdate otherwise, and cancel goes to onCancel.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.VersionBean;

/**
 * 版本更新弹窗：显示新版本号与更新说明；强制更新时不能取消
 */
public class UpdateDialog extends Dialog {

    private TextView tvVersion;
    private TextView tvContent;
    private TextView tvCancel;
    private VersionBean versionBean;
    private OnUpdateListener onUpdateListener;

    public UpdateDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        tvVersion = findViewById(R.id.dialog_update_version);
        tvContent = findViewById(R.id.dialog_update_content);
        tvCancel = findViewById(R.id.dialog_update_cancel);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (onUpdateListener != null) onUpdateListener.onCancel();
        });
        findViewById(R.id.dialog_update_ok).setOnClickListener(v -> {
            dismiss();
            if (onUpdateListener == null) return;
            // versionBean is read here, so setVersionUpdateDialog must have run before confirm is
            // tapped while a listener is set.
            if (versionBean.getCode() == 3) {
                onUpdateListener.onForceUpdate(versionBean);
            } else {
                onUpdateListener.onUpdate(versionBean);
            }
        });
    }

    /**
     * Call this before show(). Code 3 with name 2.1 shows 发现新版本 V2.1, with no cancel button, and
     * back cannot close it; any other code keeps both buttons and stays cancelable.
     */
    public void setVersionUpdateDialog(VersionBean bean) {
        versionBean = bean;
        boolean force = bean.getCode() == 3;
        tvVersion.setText("发现新版本 V" + bean.getVersionName());
        tvContent.setText(bean.getContent());
        tvCancel.setVisibility(force ? View.GONE : View.VISIBLE);
        setCancelable(!force);
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    public interface OnUpdateListener {
        void onUpdate(VersionBean versionBean);

        void onForceUpdate(VersionBean versionBean);

        void onCancel();
    }
}
