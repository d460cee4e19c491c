/*
 * Adapts the shared bookshelf helper to SuccessCallback: addCollect forwards the user, the novel
 * and the context unchanged, and maps the helper's onSuccess and onFailure onto the callback's
 * onSuccess and onFail.
 */
package com.reader.core.helper;

import android.content.Context;

import com.app.core.callback.CollectCallback;
import com.reader.core.callback.SuccessCallback;

/** The shelf helper under the name and callback the alternate reader uses. */
public class CollectHelper extends com.app.core.collect.CollectHelper {
    public CollectHelper(Object owner) {
        super(owner);
    }

    public void addCollect(Context context, String userId, String novelId, SuccessCallback callback) {
        // The given callback is only touched when the helper reports an outcome, so a null one
        // fails at that moment rather than here.
        addToBookshelf(context, userId, novelId, new CollectCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure() {
                callback.onFail();
            }
        });
    }
}
