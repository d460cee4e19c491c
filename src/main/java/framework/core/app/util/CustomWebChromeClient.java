package framework.core.app.util;

import android.app.Activity;
import android.webkit.WebView;

import com.jalvilia.page.h5.FileChooserWebChromeClient;

/** The restricted-account page's chrome client: the H5 pages' chrome client, reporting titles and window closes. */
public class CustomWebChromeClient extends FileChooserWebChromeClient {
    public interface TitleCallback {
        void onTitleChanged(WebView view, String title);

        void onCloseWindow();
    }

    private final TitleCallback callback;

    public CustomWebChromeClient(Activity activity, TitleCallback callback) {
        super(activity, new ChromeCallback() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                callback.onTitleChanged(view, title);
            }

            @Override
            public void onOpenFileChooser() {
            }
        });
        this.callback = callback;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        callback.onCloseWindow();
    }
}
