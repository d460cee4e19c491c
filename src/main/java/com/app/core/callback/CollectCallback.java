package com.app.core.callback;

/** The outcome of putting a book on the shelf. */
public interface CollectCallback {
    void onSuccess();

    void onFailure();
}
