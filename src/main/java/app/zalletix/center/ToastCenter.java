/*
 * Shows toasts from the application context through one lazily created shared instance. Every
 * display path builds a new Toast and stores it in the same field, so only the latest one is kept.
 * A flag set by the two-argument showCenter makes the next one-argument showCenter wait 500 ms, so
 * that second message appears half a second after the first.
 */
package app.zalletix.center;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import app.zalletix.common.App;

import cn.hotapk.fastandrutils.utils.FToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ToastCenter {
    @SuppressLint("StaticFieldLeak")
    private static volatile ToastCenter instance;
    private Context context = App.getContext();
    private Toast toast;
    private boolean isPre;

    /**
     * Double-checked locking on the volatile field creates the instance once, even when it is
     * called from several threads.
     */
    public static ToastCenter init() {
        if (instance == null) {
            synchronized (FToastUtils.class) {
                if (instance == null) {
                    instance = new ToastCenter();
                }
            }
        }
        return instance;
    }

    public void show(String content, int gravity, int duration) {
        toast = Toast.makeText(context, content, duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /**
     * 居中弹出
     *
     * @param content 提示内容
     */
    public void showCenter(String content) {
        // Example: showCenter(a, true) shows a at once and sets the flag. A following
        // showCenter(b) shows b after 500 ms and clears the flag, so a third call shows
        // immediately.
        if (isPre) {
            Observable.just("")
                    .delay(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> show(content, Gravity.CENTER, Toast.LENGTH_SHORT))
                    .subscribe();
        } else {
            show(content, Gravity.CENTER, Toast.LENGTH_SHORT);
        }
        isPre = false;
    }

    public synchronized void showCenter(String content, boolean isPre) {
        this.isPre = isPre;
        show(content, Gravity.CENTER, Toast.LENGTH_SHORT);
    }

    /**
     * 短时间显示，默认底部
     *
     * @param content 提示内容
     */
    public void defaultShortShow(String content) {
        toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 长时间显示,默认底部
     *
     * @param content 提示内容
     */
    public void defaultLongShow(String content) {
        toast = Toast.makeText(context, content, Toast.LENGTH_LONG);
        toast.show();
    }
}
