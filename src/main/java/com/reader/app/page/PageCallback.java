package com.reader.app.page;

/** What a page view reports: turns, the centre tap, touches, a long press on a paragraph and a tap on its correction icon. */
public interface PageCallback {
    void nextPage();

    void prePage();

    void center();

    /** Whether the page may take the touch. */
    boolean onTouch();

    void onTouchClearCursor();

    /** A long press on paragraph index of chapter pos, at (downX, downY). */
    void onLongPress(boolean isEdgeLR, float downX, float downY, int index, int pos);

    /** A tap on the correction icon of paragraph clickType of chapter pos. */
    void onIconClick(int clickType, int pos);
}
