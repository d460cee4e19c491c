package com.reader.core.callback;

/** The outcome of a call that only succeeds or fails. */
public interface SuccessCallback {
    void onSuccess();

    void onFail();
}
