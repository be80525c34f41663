/*
 * Observer with empty onSubscribe, onError and onComplete, so errors are dropped unless a subclass
 * overrides onError.
 */
package app.zalletix.common.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 观察者基类：子类只需处理 onNext
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
