// Stand-in for the Facebook SDK core: the CallbackManager behind CallbackManager.Factory, holding one result handler
// per request code.
package com.facebook.internal;

import android.content.Intent;
import android.util.SparseArray;

import com.facebook.CallbackManager;

public final class CallbackManagerImpl implements CallbackManager {
    private final SparseArray<Callback> callbacks = new SparseArray<>();

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }
}
