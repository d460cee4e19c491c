/*
 * Starts a system download of the APK URL passed in its intent, then stops at once and leaves the
 * download to the download manager.
 */
package com.sky.sea.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

/**
 * Downloads a new version's APK (the settings menu's update row, update type "2") through the system's download
 * manager, which shows its progress and keeps the file in Downloads.
 */
public class UpdateService extends Service {
    public static final String APK_URL = "apkurl";

    public static Intent createIntent(Context context, String apkUrl) {
        return new Intent(context, UpdateService.class).putExtra(APK_URL, apkUrl);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing or empty URL queues nothing, but the service still stops
        // below.
        String url = intent == null ? null : intent.getStringExtra(APK_URL);
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            // The file is named after the URL's last path segment, so a URL ending in app.apk is
            // saved as Downloads/app.apk. A URL with no path segment falls back to update.apk.
            DownloadManager.Request request = new DownloadManager.Request(uri)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment() == null ? "update.apk" : uri.getLastPathSegment());
            ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
