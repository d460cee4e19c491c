package com.jalvilia.page.read;

import java.util.List;

/**
 * One laid-out line of a page: its characters and the paragraph it belongs to (index in the
 * chapter's paragraph list and the paragraph's own id; title lines keep 0).
 */
public class TxtLine {
    private List<TxtChar> charsData;
    private int paragraphIndex;
    private int paragraphId;
    private BookView.SelectMode selectionMode = BookView.SelectMode.Normal;

    public List<TxtChar> getCharsData() {
        return charsData;
    }

    public void setCharsData(List<TxtChar> charsData) {
        this.charsData = charsData;
    }

    /** The line's text, built from its characters. */
    public String getLineData() {
        StringBuilder text = new StringBuilder();
        if (charsData != null) {
            for (TxtChar c : charsData) {
                text.append(c.getChardata());
            }
        }
        return text.toString();
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    public void setParagraphIndex(int paragraphIndex) {
        this.paragraphIndex = paragraphIndex;
    }

    public int getParagraphId() {
        return paragraphId;
    }

    public void setParagraphId(int paragraphId) {
        this.paragraphId = paragraphId;
    }

    public BookView.SelectMode getSelectionMode() {
        return selectionMode;
    }
}
