package lib.common.base.util;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.jalvilia.page.h5.FileChooserWebChromeClient;

/**
 * The H5 pages' chrome client ({@link FileChooserWebChromeClient}) as the invite tab calls it: a page's file input
 * tells the callback which kind of file it accepts before the system picker opens.
 */
public class ChooserChromeClient extends FileChooserWebChromeClient {
    public interface ChooserCallback {
        void onImageChooser();

        void onFileChooser(WebView view, String acceptType);
    }

    private final ChooserCallback chooserCallback;

    public ChooserChromeClient(Activity activity, final ChooserCallback callback) {
        super(activity, new ChromeCallback() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            @Override
            public void onOpenFileChooser() {
                callback.onImageChooser();
            }
        });
        chooserCallback = callback;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        chooserCallback.onFileChooser(webView, TextUtils.join(",", fileChooserParams.getAcceptTypes()));
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
