/*
 * Builds its view lazily on first use, then switches one FrameLayout holding a spinner above a
 * text among loading, empty, error and hidden. Every public method funnels into init, state or
 * setVisible, so any of them may be called first. The retry listener is attached only in the error
 * state, and the text from setNullState is used only by the no-argument showEmpty.
 */
package common.app.core.util.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pointsculture.finovel.R;

/**
 * The older front end's page state view, laid over a list: loading (a spinner), empty (a text), error (a text that
 * retries when tapped), or hidden while the content shows. A screen adds getView() to its layout.
 */
public class PageStateView {
    private final Context context;
    private final View.OnClickListener retryListener;
    private FrameLayout view;
    private ProgressBar progress;
    private TextView message;
    /**
     * Set by setNullState; null means the no_data string is shown instead.
     */
    private String emptyText;

    public PageStateView(Context context, View.OnClickListener retryListener) {
        this.context = context;
        this.retryListener = retryListener;
    }

    /** Builds the view, showing the loading state. */
    public void init() {
        // Repeated calls keep the first view, so the init aliases and getView can be called any
        // number of times.
        if (view != null) {
            return;
        }
        view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        box.addView(progress);
        box.addView(message);
        view.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Clickable so taps on the overlay don't reach the list beneath.
        view.setClickable(true);
        // A new view starts in the loading state, so adding getView() to a layout shows the
        // spinner until another state is chosen.
        showLoading();
    }

    public void build() {
        init();
    }

    public void initView() {
        init();
    }

    public void load() {
        init();
    }

    public View getView() {
        init();
        return view;
    }

    /**
     * Shared by the three visible states: loading shows the spinner, a null text hides the
     * message, and retry decides whether a tap calls the retry listener.
     */
    private void state(boolean loading, String text, boolean retry) {
        init();
        view.setVisibility(View.VISIBLE);
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        message.setText(text);
        message.setVisibility(text == null ? View.GONE : View.VISIBLE);
        // Passing null clears the listener left by an earlier error state.
        view.setOnClickListener(retry ? retryListener : null);
        // Clickable again even without a listener, so the overlay keeps swallowing taps.
        view.setClickable(true);
    }

    public void showLoading() {
        state(true, context.getString(R.string.loading), false);
    }

    public void showLoadingState() {
        showLoading();
    }

    public void show() {
        showLoading();
    }

    public void setNullState(String text) {
        // Only stores the text; nothing changes on screen until showEmpty() is called.
        emptyText = text;
    }

    public void showEmpty() {
        showEmpty(emptyText != null ? emptyText : context.getString(R.string.no_data));
    }

    public void showEmpty(String text) {
        state(false, text, false);
    }

    /** The empty state's title with a line of detail under it. */
    public void showEmpty(String title, String detail) {
        // For example, ("No posts", "Pull to refresh") shows the two on separate lines; a null
        // part shows as "null".
        showEmpty(title + "\n" + detail);
    }

    public void showEmptyState(String title, String detail) {
        showEmpty(title, detail);
    }

    public void showEmptyState() {
        showEmpty();
    }

    public void showEmptyState(String text) {
        showEmpty(text);
    }

    public void showError() {
        state(false, context.getString(R.string.clik_to_reload), true);
    }

    public void showErrorState() {
        showError();
    }

    public void showContent() {
        setVisible(false);
    }

    public void hide() {
        setVisible(false);
    }

    public void hideState() {
        setVisible(false);
    }

    public void hideLoading() {
        setVisible(false);
    }

    public void reset() {
        setVisible(false);
    }

    public void setVisible(boolean visible) {
        init();
        // Only visibility changes; the last state's spinner, text and listener stay and return
        // when made visible again.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
