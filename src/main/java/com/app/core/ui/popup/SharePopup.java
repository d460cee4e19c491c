/*
 * Shows the share popup with its title from resources and, on confirm, requests the novel's share
 * content. A non-null reply becomes a plain-text ACTION_SEND intent shown through the system
 * chooser. Only the novel id is kept; the chapter id and source passed to the constructor are not
 * stored.
 */
package com.app.core.ui.popup;

import android.content.Context;
import android.content.Intent;

import com.pointsculture.finovel.R;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.GetNovelShareUrlReq;
import com.sky.novel.net.response.GetNovelShareUrlResp;

/** Shares the book: fetches its share text (getNovelShareUrl) and hands it to the system's share sheet. */
public class SharePopup extends MessagePopup {
    private final String novelId;

    public SharePopup(Context context, String novelId, String chapterId, String from) {
        super(context);
        this.novelId = novelId;
    }

    @Override
    protected CharSequence title() {
        return getContext().getString(R.string.Share_books_with_friends);
    }

    @Override
    protected void onConfirm() {
        // The context is taken once here; the popup has already begun dismissing when onConfirm
        // runs, and the callback reuses this context to start the chooser.
        Context context = getContext();
        PostEngine.request(new GetNovelShareUrlReq(novelId), context, new RtReqCallBack<GetNovelShareUrlResp>() {
            @Override
            public void onSuccess(GetNovelShareUrlResp result) {
                // A null reply ends handling quietly, so no share sheet appears.
                if (result == null) {
                    return;
                }
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, result.getShareContent());
                context.startActivity(Intent.createChooser(send, context.getString(R.string.share)));
            }
        });
    }
}
