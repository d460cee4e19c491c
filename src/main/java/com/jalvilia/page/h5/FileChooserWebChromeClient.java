/*
 * Forwards page titles to the ChromeCallback and serves a page's file input by starting the system
 * picker for a result. The pending WebView callback waits in filePathCallback until
 * onActivityResult, so the hosting activity must pass its results in for the page to get its
 * files.
 */
package com.jalvilia.page.h5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The H5 pages' chrome client: a page's title goes to the screen, and a page's file input opens the system picker,
 * whose result the screen hands back through {@link #onActivityResult}.
 */
public class FileChooserWebChromeClient extends WebChromeClient {
    /**
     * The request code the picker is started with; onActivityResult ignores any other.
     */
    public static final int REQUEST_FILE_CHOOSER = 0x4801;

    public interface ChromeCallback {
        void onReceivedTitle(WebView view, String title);

        void onOpenFileChooser();
    }

    private final Activity activity;
    private final ChromeCallback callback;
    private ValueCallback<Uri[]> filePathCallback;

    public FileChooserWebChromeClient(Activity activity, ChromeCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        callback.onReceivedTitle(view, title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        // An earlier pick still waiting is answered with no files before the new one replaces it.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;
        callback.onOpenFileChooser();
        try {
            activity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_CHOOSER);
        } catch (ActivityNotFoundException e) {
            // With no picker to start, the callback is dropped, and returning false tells WebView
            // this client did not take the request.
            this.filePathCallback = null;
            return false;
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        // Cleared so a repeated result is not delivered twice. A cancelled pick reaches the page
        // as null.
        filePathCallback = null;
    }
}
