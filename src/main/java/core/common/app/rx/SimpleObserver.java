package core.common.app.rx;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/** A SingleObserver that only needs its result: subscription and errors are ignored. */
public abstract class SimpleObserver<T> implements SingleObserver<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
