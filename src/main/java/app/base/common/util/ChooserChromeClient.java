package app.base.common.util;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.jalvilia.page.h5.FileChooserWebChromeClient;

/** The game pages' chrome client: the H5 pages' chrome client under the names this screen uses. */
public class ChooserChromeClient extends FileChooserWebChromeClient {
    public interface ChooserCallback {
        void onTitleReceived(WebView view, String title);

        void onChooserOpened();
    }

    public ChooserChromeClient(Activity activity, ChooserCallback callback) {
        super(activity, new ChromeCallback() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                callback.onTitleReceived(view, title);
            }

            @Override
            public void onOpenFileChooser() {
                callback.onChooserOpened();
            }
        });
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
