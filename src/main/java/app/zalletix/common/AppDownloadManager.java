/*
 * Downloads an installer to a fixed file in the app's upload cache directory through
 * AppDownloadManagerN and relays progress, completion and failure to one OnUpdateListener. Each
 * callback reads the listener when it fires, so the listener may be set after downloadApk is
 * called.
 */
package app.zalletix.common;

import android.app.Activity;

import java.io.File;

import app.zalletix.common.utils.FileUtil;

/**
 * 下载安装包到应用缓存目录，回调在主线程
 */
public class AppDownloadManager {
    private static final String APK_NAME = "tongda.apk";
    private OnUpdateListener updateListener;

    public AppDownloadManager(Activity activity) {
    }

    public void downloadApk(String url) {
        // Every call writes the same file name, so a new download replaces the previous package.
        File file = new File(FileUtil.getAppUploadCacheDir(), APK_NAME);
        AppDownloadManagerN.getInstance().download(url, file.getPath(), new AppDownloadManagerN.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                // With no listener the event is simply dropped; the download itself still runs.
                if (updateListener != null) {
                    updateListener.finishDoanload(file.getAbsolutePath());
                }
            }

            @Override
            public void onDownloadProgress(int progress) {
                if (updateListener != null) {
                    updateListener.downloading(progress);
                }
            }

            @Override
            public void onDownloadFailed(Exception e) {
                if (updateListener != null) {
                    // getMessage may be null, so onNetError can receive null.
                    updateListener.onNetError(e.getMessage());
                }
            }
        });
    }

    public void setUpdateListener(OnUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public interface OnUpdateListener {
        /**
         * @param progress 下载进度 0-100
         */
        void downloading(int progress);

        void finishDoanload(String filePath);

        void onNetError(String msg);
    }
}
