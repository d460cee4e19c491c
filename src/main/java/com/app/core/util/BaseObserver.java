package com.app.core.util;

/** reader.BaseObserver that logs errors unless a subclass handles them. */
public abstract class BaseObserver<T> extends reader.BaseObserver<T> {
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
