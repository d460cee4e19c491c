package app.module.main.utils;

import android.app.Activity;
import android.webkit.WebView;

import com.jalvilia.page.h5.FileChooserWebChromeClient;

/** The task-centre page's chrome client: the H5 pages' chrome client under the listener names this screen uses. */
public class FileChooserChromeClient extends FileChooserWebChromeClient {
    public interface Listener {
        void onTitleReceived(WebView view, String title);

        void onChooserOpened();
    }

    public FileChooserChromeClient(Activity activity, Listener listener) {
        super(activity, new ChromeCallback() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                listener.onTitleReceived(view, title);
            }

            @Override
            public void onOpenFileChooser() {
                listener.onChooserOpened();
            }
        });
    }
}
