/*
 * Sends an addToMyCollect request for one user and book, and turns the request callback into the
 * CollectCallback's success or failure.
 */
package com.app.core.collect;

import android.content.Context;

import com.app.core.callback.CollectCallback;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.OperationMyCollectReq;

/** Puts a book on the reader's shelf (addToMyCollect). */
public class CollectHelper {
    /**
     * The owner argument is not used, so any value, null included, works.
     */
    public CollectHelper(Object owner) {
    }

    /**
     * callback must be non-null, since both outcomes call it without a check.
     */
    public void addToBookshelf(Context context, String userId, String novelId, CollectCallback callback) {
        PostEngine.request(new OperationMyCollectReq("addToMyCollect", userId, novelId), context, new RtReqCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess();
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }
}
