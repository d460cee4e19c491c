package core.common.app.util;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Runs a Single's work in the background and delivers its result on the main thread. */
public class RxTransformers {
    public static <T> Single<T> applySchedulers(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
