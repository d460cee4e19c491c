package reader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An Observer whose subclasses handle only values and errors. */
public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
