/*
 * Drives the app update flow, from the version check to installing the downloaded APK, through one
 * shared instance. checkUpdate can bind an UpdateDialog and a notification channel to an Activity,
 * then requests storage permission, and getVersionData asks the update API whether a newer version
 * exists. The dialog's callbacks start one of two downloads: a background one shown in a
 * notification, or a forced one shown in a DownloadDialog. Both install the file a second after it
 * finishes. The dialogs, notification, download flag and retry count are instance fields shared by
 * these paths, and the caller hears the outcome through VersionUpdateListener.
 */
package app.zalletix.center;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.RemoteViews;

import app.zalletix.BuildConfig;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.AppDownloadManager;
import app.zalletix.common.AppDownloadManagerN;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.common.permission.PermissionCallBack;
import app.zalletix.common.permission.PermissionCenter;
import app.zalletix.common.utils.FileUtil;
import app.zalletix.model.javabean.VersionBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.customeview.dialog.DownloadDialog;
import app.zalletix.view.customeview.dialog.UpdateDialog;
import app.zalletix.zpage.commission.util.LogNUtil;
import app.quanqiuwa.bussinessutils.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.subscriptions.CompositeSubscription;

/**
 * 版本更新控制类
 */

public class VersionControl {
    /**
     * Built by showNotify. Progress callbacks edit its custom content view and post it again under
     * NOTIFY_ID.
     */
    private Notification mNotification;
    private DownloadDialog downloadDialog;
    private UpdateDialog updateDialog;
    private NotificationManager mNotificationManager;

    private final static String CLIENT = "android";
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private VersionUpdateListener versionUpdateListener;
    private String TAG = getClass().getSimpleName();
    /**
     * True while a background download runs. Both background download methods refuse to start a
     * second one while it is set.
     */
    private boolean isDownloading = false;
    /**
     * Failure count for the current download, reset to zero when one starts. The third failure
     * ends the retries.
     */
    private int retryTime = 0;
    private File file;
    private static volatile VersionControl instance;
    /**
     * One fixed ID, so each progress post replaces the previous notification and cancel removes
     * it.
     */
    private static final int NOTIFY_ID = 0;

    /**
     * Lazily creates the single shared instance with double-checked locking. Its state therefore
     * carries over between update checks.
     */
    public static VersionControl getInstance() {
        if (instance == null) {
            synchronized (VersionControl.class) {
                if (instance == null) {
                    instance = new VersionControl();
                }
            }
        }
        return instance;
    }


    /**
     * 绑定业务部分
     */
    private void bindUpdateDialog(Activity activity) {
        // Must run before showNotify, which posts through this manager.
        mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel ID 1 must match the ID set in showNotify. Low importance keeps the progress
            // notification silent.
            NotificationChannel channel = new NotificationChannel("1", "notify", NotificationManager.IMPORTANCE_LOW);
            mNotificationManager.createNotificationChannel(channel);
        }

        file = new File(activity.getExternalCacheDir(), "update.apk");

        //设置更新监听
        updateDialog = new UpdateDialog(activity);
        // A normal update starts a background download and destroys the dialog. A forced update
        // keeps it and shows a blocking progress dialog. Cancel lets the caller continue.
        updateDialog.setOnUpdateListener(new UpdateDialog.OnUpdateListener() {
            @Override
            public void onUpdate(VersionBean versionBean) {
                /*
                 * 普通更新
                 */
                downloadApk(activity, versionBean.getUrl());
                // The download keeps running after destroy, because its callbacks use their own
                // downloader and the notification fields, which destroy does not touch.
                destroy();
            }

            @Override
            public void onForceUpdate(VersionBean versionBean) {
                /*
                 * 强制更新
                 */
                forceDownloadApk(activity, versionBean.getUrl());
            }

            @Override
            public void onCancel() {
                if (versionUpdateListener != null) {
                    versionUpdateListener.onGoNext();
                }
                destroy();
            }
        });
    }

    /**
     * 下载文件修改为后台下载
     */
    private void downloadApkNew(Activity activity, String downloadUrl) {
        // Same guard as downloadApk: a second request while one runs only shows a toast.
        if (isDownloading) {
            ToastCenter.init().showCenter("更新包正在下载中...");
            return;
        }

        // The caller is released with onGoNext as soon as the download starts, so the app stays
        // usable while it runs in the background.
        if (!TextUtils.isEmpty(downloadUrl)) {
            ToastCenter.init().showCenter("更新包后台下载中...");
            isDownloading = true;
            if (versionUpdateListener != null) {
                versionUpdateListener.onGoNext();
            }
        } else {
            return;
        }

        showNotify(activity);
        AppDownloadManagerN.getInstance().download(downloadUrl, "path", new AppDownloadManagerN.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                dealSuccess("path", activity);
            }

            @Override
            public void onDownloadProgress(int progress) {
                // Progress is a percent from 0 to 100, written both as text and as the bar
                // position. A value of 42 shows 42% with the bar at 42 of 100.
                RemoteViews contentView = mNotification.contentView;
                contentView.setTextViewText(R.id.rate, progress + "%");
                contentView.setProgressBar(R.id.progress, 100, progress, false);
                mNotificationManager.notify(NOTIFY_ID, mNotification);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                LogNUtil.error("下载新-下载失败:..."+e.getMessage());
            }
        });
    }

    /**
     * Clears the download flag before installing, so a later update request can start a new
     * download. The install reads the fixed APK name in the upload cache directory.
     */
    private void dealSuccess(String path, Activity activity) {
        //dismiss notification
        LogNUtil.error("新下载完成");
        mNotificationManager.cancel(NOTIFY_ID);
        mNotification.contentView = null;
        isDownloading = false;
        // doFinally on a delayed just runs the install on the main thread once the 1000 ms timer
        // completes.
        Observable.just("")
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> installApk(new File(FileUtil.getAppUploadCacheDir(), "tongda.apk"), activity))
                .subscribe();
    }

    /**
     * 检测更新
     *
     * @param bindDialog 是否同时绑定更新弹窗
     */
    public VersionControl checkUpdate(Activity activity, boolean bindDialog) {
        // Binding is optional. Without it, getVersionData still reports code 1 to the listener but
        // shows no dialog for codes 2 and 3.
        if (bindDialog) {
            bindUpdateDialog(activity);
        }
        // The check continues only once WRITE_EXTERNAL_STORAGE is granted. A denial goes to the
        // listener's onError with the permission name.
        PermissionCenter.getInstance().checkPermission(activity, new PermissionCallBack() {
            @Override
            public void onSuccess(String permissionName) {
                /*
                 * 获取最新版本信息
                 */
                getVersionData(activity);
            }

            @Override
            public void onfail(String permissionName) {
                if (versionUpdateListener != null) {
                    versionUpdateListener.onError(permissionName);
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return this;
    }


    public void getVersionData(Context context) {
        // Sends the installed version name with the client tag android. The server decides through
        // the returned code, and codes other than 1, 2 and 3 are ignored.
        NetFactory.UPDATE_API.getVersion(getVersionName(context), CLIENT)
                .subscribe(new SuccessObserver<VersionBean>() {

                    @Override
                    public void onSuccess(VersionBean bean) {
                        if (bean != null) {
                            LogUtil.e("版本更新信息:" + bean.toString());
                            if (bean.getCode() == 1) {
                                if (versionUpdateListener != null) {
                                    versionUpdateListener.onNoUpdate();
                                }
                                // Releases the dialogs once no update is needed.
                                destroy();
                            } else if (bean.getCode() == 2) {
                                //普通更新
                                if (updateDialog != null && !updateDialog.isShowing()) {
                                    // Codes 2 and 3 run the same lines here, and the dialog
                                    // receives the whole bean. The isShowing check keeps a
                                    // repeated check from showing the dialog twice.
                                    updateDialog.show();
                                    updateDialog.setVersionUpdateDialog(bean);
                                }
                            } else if (bean.getCode() == 3) {
                                //强制更新
                                if (updateDialog != null && !updateDialog.isShowing()) {
                                    updateDialog.show();
                                    updateDialog.setVersionUpdateDialog(bean);
                                }
                            }
                        }
                    }

                    @Override
                    protected boolean onFail(String errorCode, String errorMsg) {
                        // Network or server failures reach the caller as onError with the server's
                        // message.
                        if (versionUpdateListener != null) {
                            versionUpdateListener.onError(errorMsg);
                        }
                        return false;
                    }
                });
    }

    /**
     * 普通下载
     */
    private void downloadApk(Activity activity, String downloadUrl) {
        // A second tap while a background download runs only shows a toast and leaves the running
        // download alone.
        if (isDownloading) {
            ToastCenter.init().showCenter("更新包正在下载中...");
            return;
        }

        // Each call creates its own downloader. The callbacks below close over it, so retries
        // reuse the same instance.
        AppDownloadManager downLoader = new AppDownloadManager(activity);

        if (!TextUtils.isEmpty(downloadUrl)) {
            ToastCenter.init().showCenter("更新包后台下载中...");
            isDownloading = true;
            retryTime = 0;
            showNotify(activity);
            downLoader.downloadApk(downloadUrl);
        }

        // onGoNext fires whether or not a URL was given, so the caller moves on even when the URL
        // is empty.
        if (versionUpdateListener != null) {
            versionUpdateListener.onGoNext();
        }

        downLoader.setUpdateListener(new AppDownloadManager.OnUpdateListener() {
            @Override
            public void downloading(int progress) {
                LogNUtil.error("当前进度 : " + progress);
                // Same percent rendering as the other background path, posted under the same
                // NOTIFY_ID.
                RemoteViews contentView = mNotification.contentView;
                contentView.setTextViewText(R.id.rate, progress + "%");
                contentView.setProgressBar(R.id.progress, 100, progress, false);
                mNotificationManager.notify(NOTIFY_ID, mNotification);
            }

            @Override
            public void finishDoanload(String filePath) {
                //dismiss notification
                mNotificationManager.cancel(NOTIFY_ID);
                // The flag is cleared before installing, so a later request can download again.
                mNotification.contentView = null;
                isDownloading = false;
                // Installs one second later on the main thread, from the path the downloader
                // reports.
                Observable.just("")
                        .delay(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> installApk(new File(filePath), activity))
                        .subscribe();
            }

            @Override
            public void onNetError(String msg) {
                // Failures 1 and 2 retry the same URL and failure 3 stops, so a download gets at
                // most three attempts.
                retryTime++;
                // 最多重试到第3次失败为止，之后取消通知
                if (retryTime < 3 && !TextUtils.isEmpty(downloadUrl)) {
                    downLoader.downloadApk(downloadUrl);
                } else {
                    // Giving up clears the flag so the user can start over, and removes the
                    // progress notification.
                    isDownloading = false;
                    mNotificationManager.cancel(NOTIFY_ID);
                }
            }
        });
    }

    /**
     * 安装APK
     */
    private void installApk(File file, Context context) {
        // Returns without action when either argument is null.
        if (file == null || context == null) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From Android N, file URIs may not be passed to other apps, so the file is shared through
        // a FileProvider URI with temporary read permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // NEW_TASK lets the intent start from any context, not only an Activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider declared in the manifest for the application
            // ID plus the updateProvider suffix; otherwise getUriForFile throws.
            uri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".updateProvider", file);
            //设置intent的data和Type属性。
            i.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    /**
     * 强制更新
     */
    private void forceDownloadApk(Activity activity, String downloadUrl) {
        // The forced path blocks the screen with a progress dialog. Dismissing it, for any reason,
        // calls destroy and releases both dialogs.
        downloadDialog = new DownloadDialog(activity);
        downloadDialog.setOnDismissListener(dialog -> destroy());
        downloadDialog.show();
        retryTime = 0;

        // Unlike downloadApk, this path neither checks nor sets isDownloading and posts no
        // notification. Progress goes only to the dialog.
        AppDownloadManager downLoader = new AppDownloadManager(activity);
        if (!TextUtils.isEmpty(downloadUrl)) {
            downLoader.downloadApk(downloadUrl);
        }

        downLoader.setUpdateListener(new AppDownloadManager.OnUpdateListener() {
            @Override
            public void downloading(int progress) {
                downloadDialog.setPercent(progress);
            }

            @Override
            public void finishDoanload(String filePath) {
                // The dialog stays open here, and installation starts one second later while it is
                // still showing.
                Observable.just("")
                        .delay(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> installApk(new File(filePath), activity))
                        .subscribe();
            }

            @Override
            public void onNetError(String msg) {
                retryTime++;
                // 最多重试到第3次失败为止，之后关闭弹窗并报告失败
                if (retryTime < 3 && !TextUtils.isEmpty(downloadUrl)) {
                    // Same three-attempt limit as downloadApk. On the third failure the dialog is
                    // dismissed, which also triggers destroy, and the caller gets onError with the
                    // last message.
                    downLoader.downloadApk(downloadUrl);
                } else {
                    ToastCenter.init().showCenter("更新包下载失败");
                    downloadDialog.dismiss();
                    if (versionUpdateListener != null) {
                        versionUpdateListener.onError(msg);
                    }
                }
            }
        });
    }

    /**
     * 显示后台下载的通知
     */
    private void showNotify(Context context) {
        // setPriority applies only before Android O. From O on, the channel's importance is used
        // instead.
        Notification.Builder b = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setPriority(Notification.PRIORITY_DEFAULT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            b.setChannelId("1");
        }

        // layout_notification must contain the iv_icon, fileName, rate and progress views that
        // this method and the progress callbacks update.
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_notification);
        contentView.setImageViewResource(R.id.iv_icon, R.drawable.ic_launcher);
        contentView.setTextViewText(R.id.fileName, App.getContext().getString(R.string.app_name) + "正在下载...");

        b.setContent(contentView);
        mNotification = b.build();
        // Posting under NOTIFY_ID lets later progress updates replace this notification in place.
        mNotificationManager.notify(NOTIFY_ID, mNotification);
    }

    /**
     * 回收
     */
    public void destroy() {
        // clear keeps the CompositeSubscription usable for later subscriptions, unlike
        // unsubscribe.
        if (compositeSubscription != null) {
            compositeSubscription.clear();
        }

        if (downloadDialog != null) {
            if (downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
            downloadDialog = null;
        }

        // The dialogs are nulled after dismissal, so another update dialog needs a new checkUpdate
        // with binding.
        if (updateDialog != null) {
            if (updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
            updateDialog = null;
        }
    }

    /**
     * 获取版本名
     */
    public String getVersionName(Context context) {
        // Returns an empty string if the package lookup fails. The result is sent to the update
        // API as the current version.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = "";
        if (packInfo != null) version = packInfo.versionName;
        return version;
    }

    /**
     * Callbacks read this field at the moment they fire, so it may be set before or after
     * checkUpdate, and null silences them.
     */
    public void setVersionUpdateListener(VersionUpdateListener versionUpdateListener) {
        this.versionUpdateListener = versionUpdateListener;
    }

    /**
     * onGoNext means the user may proceed, after a cancel or once a background download begins.
     * onError covers a denied permission, a failed check or a failed forced download. onNoUpdate
     * follows server code 1.
     */
    public interface VersionUpdateListener {
        void onGoNext();

        void onError(String error);

        void onNoUpdate();
    }
}
