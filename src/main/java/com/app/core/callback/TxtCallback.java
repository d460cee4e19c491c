package com.app.core.callback;

import app.core.base.listener.PageActionListener;

/**
 * The reader's page listener: a long press becomes a text selection and an icon tap a correction click,
 * which the reader overrides.
 */
public class TxtCallback implements PageActionListener {
    @Override
    public void nextPage() {
    }

    @Override
    public void prePage() {
    }

    @Override
    public void center() {
    }

    @Override
    public boolean onTouch() {
        return true;
    }

    @Override
    public void onTouchClearCursor() {
    }

    public void onCorrectionClick(int mParagraphIndex, int chapterIdx) {
    }

    public void onTextSelected(boolean z, float x, float y, int selectedParagraph, int selectedChapter) {
    }

    @Override
    public void onLongPress(boolean isEdgeLR, float downX, float downY, int index, int pos) {
        onTextSelected(isEdgeLR, downX, downY, index, pos);
    }

    @Override
    public void onIconClick(int clickType, int pos) {
        onCorrectionClick(clickType, pos);
    }
}
