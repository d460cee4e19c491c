/*
 * Hands the URL of a web-page download to an ACTION_VIEW intent, so whichever app handles the link
 * does the download. The user agent, disposition, mime type and length are ignored.
 */
package com.sky.sea.net;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** A download a web page starts goes to the browser. */
public class MyWebViewDownLoadListener implements DownloadListener {
    private final Context context;

    public MyWebViewDownLoadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // NEW_TASK is needed when the stored context is not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no app can handle the URL, startActivity throws. The exception is only logged, and
        // the download does not happen.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
