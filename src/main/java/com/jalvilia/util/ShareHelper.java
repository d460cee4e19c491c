package com.jalvilia.util;

import android.app.Activity;

import com.jalvilia.net.JavaToKotlinNet;

/** Shares a book to a channel: asks the server for the book's share text, then hands it to ShareUtils. */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static void share(String novelId, String channel, Activity activity, boolean isActivity) {
        JavaToKotlinNet.INSTANCE.getNovelShareUrlReq(novelId, resp -> {
            if (resp == null || activity.isFinishing()) {
                return;
            }
            ShareUtils.share(activity, channel, isActivity ? resp.shareContentSelf : resp.shareContent);
        });
    }

    /** The older front end's name for share. */
    public static void shareTo(String novelId, String channel, Activity activity, boolean isActivity) {
        share(novelId, channel, activity, isActivity);
    }
}
