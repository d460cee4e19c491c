package app.main.core.util.widget;

import android.content.Context;
import android.webkit.WebView;

/** The article's body: a WebView that tells when its content's height changes, so the page can size it again. */
public class ArticleWebView extends WebView {
    public interface OnContentChangeListener {
        void onContentChange();
    }

    public OnContentChangeListener contentChangeListener;

    public ArticleWebView(Context context) {
        super(context);
    }

    public void setOnContentChangeListener(OnContentChangeListener listener) {
        this.contentChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        if (h != oh && contentChangeListener != null) {
            contentChangeListener.onContentChange();
        }
    }
}
