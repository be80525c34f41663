/*
 * Sends each item to onSuccess and turns errors into a code and a message for onFail, which shows
 * the message through ToastCenter by default.
 */
package app.zalletix.common.observable;

import com.android.net.remote.HttpException;

import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseObserver;

/**
 * 接口结果观察者：成功走 onSuccess，失败走 onFail（返回 true 时再提示错误信息）
 */
public abstract class SuccessObserver<T> extends BaseObserver<T> {

    public abstract void onSuccess(T t);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Non-HTTP errors get code "-1"; a null message becomes a fixed network-error text.
        String code = e instanceof HttpException ? ((HttpException) e).getCode() : "-1";
        String message = e.getMessage() == null ? "网络异常" : e.getMessage();
        if (onFail(code, message)) {
            ToastCenter.init().showCenter(message);
        }
    }

    /**
     * Override and return false to handle the error without the toast.
     */
    protected boolean onFail(String errorCode, String errorMsg) {
        return true;
    }
}
