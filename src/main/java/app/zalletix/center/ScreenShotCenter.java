/*
 * Renders a View into a bitmap and saves bitmaps to the device gallery. shot draws the view
 * synchronously on the calling thread. saveShot inserts the picture on an IO thread and can
 * resolve it to a file path and ask the media scanner to index it. It then reports the result to
 * the caller's observer on the main thread.
 */
package app.zalletix.center;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.zalletix.common.App;
import app.zalletix.common.base.BaseObserver;
import app.quanqiuwa.bussinessutils.utils.ContentProviderUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 截图保存中心
 * 1.保存一张图片到相册
 * 2.截图：{@link ScreenShotCenter#shot(View)}
 */

public class ScreenShotCenter {
    private static final String TAG = "ScreenShotCenter";

    /**
     * 截屏
     *
     * @param view 要截图的View
     * @return 返回截图的bitmap
     */
    public static Bitmap shot(View view) {
        // Stays null when the view has no size yet, for example before its first layout pass, so
        // callers must handle a null result.
        Bitmap bmp = null;
        int width = view.getWidth();
        int height = view.getHeight();
        if (width == 0 || height == 0) {
            Log.e(TAG, "ScreenShot fail,width and height must > 0");
        } else {
            // ARGB_8888 keeps the alpha channel at four bytes per pixel, so a 1080 by 1920 view
            // needs about 8.3 MB.
            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            view.draw(canvas);
        }
        return bmp;
    }


    /**
     * @param bmp         要保存的图片
     * @param title       图片标题(默认系统时间)
     * @param description 图片描述
     * @param scan        是否立刻进行媒体库扫描
     * @param observer    返回路径
     */
    public static Disposable saveShot(Bitmap bmp, String title, String description, boolean scan, BaseObserver<String> observer) {
        // Uses the application context, so the background work holds no Activity reference.
        final Context context = App.getContext();

        // A null bitmap makes fromCallable signal an error in RxJava 2, so it ends in the error
        // handler below, which reports an empty string.
        return Observable.fromCallable(() -> bmp)
                .subscribeOn(Schedulers.io())
                .map(bitmap -> {
                            //插入图片到相册
                            String path = "";
                            if (bitmap != null) {
                                String picTitle = title;
                                if (TextUtils.isEmpty(picTitle)) {
                                    // Without a title, the picture is named after the current time
                                    // in milliseconds.
                                    picTitle = String.valueOf(System.currentTimeMillis());
                                }
                                String uri = ContentProviderUtils.insertPic(context, bitmap, picTitle, description);
                                // An empty URI means the insert failed, and the result stays an
                                // empty string.
                                if (!TextUtils.isEmpty(uri)) {
                                    path = uri;
                                    //如果立刻扫描
                                    if (scan) {
                                        // With scan set, the content URI is replaced by a file
                                        // path, because the scanner broadcast below builds a file
                                        // URI from it.
                                        path = ContentProviderUtils.getFileUrl(context, Uri.parse(uri), null, null);
                                    }
                                }
                            }

                            return path;
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                            //通知媒体库更新
                            if (!TextUtils.isEmpty(s) && scan) {
                                // Runs on the main thread and only for a non-empty path with scan
                                // on. The broadcast asks the media scanner to index that file.
                                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(s))));
                            }
                            if (observer != null) {
                                // The observer gets a content URI string without scan, a file path
                                // with scan, or an empty string on failure.
                                observer.onNext(s);
                            }
                        }
                        , throwable -> {
                            if (observer != null) {
                                // Errors are reported as an empty string through onNext rather
                                // than onError, so the observer handles a single callback either
                                // way.
                                observer.onNext("");
                            }
                        }
                );
    }
}
