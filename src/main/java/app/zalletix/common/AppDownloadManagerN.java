/*
 * One OkHttpClient runs each download off the main thread, streams the body to the given path in
 * reads of up to 8 KB, and posts progress, success and failure to the main looper, so listeners
 * may touch views. Posts from one thread run in order, so every progress call arrives before the
 * final outcome.
 */
package app.zalletix.common;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：OkHttp 在后台线程下载到指定路径，回调回到主线程
 */
public class AppDownloadManagerN {
    private static volatile AppDownloadManagerN instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AppDownloadManagerN getInstance() {
        if (instance == null) {
            synchronized (AppDownloadManagerN.class) {
                if (instance == null) {
                    instance = new AppDownloadManagerN();
                }
            }
        }
        return instance;
    }

    public void download(String url, String path, OnDownloadListener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> listener.onDownloadFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status becomes an IOException, so the catch below reports it like
                    // a network failure; the body is still closed by the resource block.
                    if (!response.isSuccessful()) {
                        throw new IOException("下载失败: " + response.code());
                    }
                    long total = body.contentLength();
                    long sum = 0;
                    int lastProgress = -1;
                    File file = new File(path);
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            sum += n;
                            // Long math keeps sum * 100 from overflowing; for example, a total of
                            // 200000 and a sum of 8192 give 819200 / 200000 = 4. An unknown length
                            // (contentLength -1) leaves progress at 0.
                            int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                            // lastProgress starts at -1, so the first chunk always reports and
                            // later chunks report only when the whole percent changes.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                handler.post(() -> listener.onDownloadProgress(progress));
                            }
                        }
                    }
                    // Posted only after the output stream closes, so the file is complete when
                    // onDownloadSuccess runs.
                    handler.post(listener::onDownloadSuccess);
                } catch (IOException e) {
                    handler.post(() -> listener.onDownloadFailed(e));
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        /**
         * @param progress 0-100
         */
        void onDownloadProgress(int progress);

        void onDownloadFailed(Exception e);
    }
}
