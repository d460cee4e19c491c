/*
 * Builds a horizontal row of icon-and-label entries in code and shows it in a PopupWindow, keeping
 * at most one open at a time. The setters configure the next show. showPopupListWindow asks the
 * listener, builds the row, dismisses any earlier window, then opens the new one. isShowing
 * follows the window through its dismiss listener.
 */
package xyz.jaldedex.myreader.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/** The menu that a long press on a paragraph opens at the touch: one entry per item, each with its icon. */
public class BubblePopupView {
    public static class MenuImgItem {
        public final String text;
        public final int imgRes;

        public MenuImgItem(String text, int imgRes) {
            this.text = text;
            this.imgRes = imgRes;
        }
    }

    /**
     * showPopupList can veto the menu by returning false. onPopupListClick receives the context
     * position and the index of the tapped entry.
     */
    public interface PopupListListener {
        void onPopupListClick(View contextView, int contextPosition, int position);

        boolean showPopupList(View adapterView, View contextView, int position);
    }

    private final Context context;
    private PopupWindow window;
    private boolean showTouchLocation;
    private boolean focusable;
    /** Opens below the given point instead of above it. */
    private boolean showBottom;
    /**
     * True from a show until the window is dismissed or hidden.
     */
    public boolean isShowing;

    public BubblePopupView(Context context) {
        this.context = context;
    }

    public void setShowTouchLocation(boolean showTouchLocation) {
        this.showTouchLocation = showTouchLocation;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

    public void showPopupListWindow(View anchor, int contextPosition, float x, float y, List<MenuImgItem> items,
                                    PopupListListener listener, boolean edge) {
        // With no listener the menu always opens. The anchor is passed as both the adapter view
        // and the context view.
        if (listener != null && !listener.showPopupList(anchor, anchor, contextPosition)) {
            return;
        }
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(0xEE333333);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items.get(i).text);
            item.setTextColor(0xFFFFFFFF);
            item.setPadding(30, 20, 30, 20);
            // The icon goes in the top slot, so it sits above its label.
            item.setCompoundDrawablesWithIntrinsicBounds(0, items.get(i).imgRes, 0, 0);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPopupListClick(anchor, contextPosition, position);
                }
            });
            row.addView(item);
        }
        hidePopupListWindow();
        window = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOnDismissListener(() -> isShowing = false);
        int px = showTouchLocation ? (int) x : 0;
        // Without showBottom the window starts 160 px above the touch and is clamped at 0, so a
        // touch at y 100 gives -60 and is drawn at 0. With showTouchLocation off, the window opens
        // at 0, 0.
        int py = showTouchLocation ? (int) y - (showBottom ? 0 : 160) : 0;
        window.showAtLocation(anchor, Gravity.TOP | Gravity.START, px, Math.max(py, 0));
        isShowing = true;
    }

    public void hidePopupListWindow() {
        if (window != null) {
            window.dismiss();
        }
        isShowing = false;
    }
}
