package app.main.core.util;

import android.app.Activity;
import android.webkit.WebView;

import com.jalvilia.page.h5.FileChooserWebChromeClient;

/** The article page's chrome client: the H5 pages' one, its callback under the names this page uses. */
public class FileChooserChromeClient extends FileChooserWebChromeClient {
    public interface ChooserCallback {
        void onComplete();

        void onMessage(WebView webView, String message);
    }

    public FileChooserChromeClient(Activity activity, final ChooserCallback callback) {
        super(activity, new ChromeCallback() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                callback.onMessage(view, title);
            }

            @Override
            public void onOpenFileChooser() {
                callback.onComplete();
            }
        });
    }
}
