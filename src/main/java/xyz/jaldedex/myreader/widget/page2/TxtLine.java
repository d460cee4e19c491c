package xyz.jaldedex.myreader.widget.page2;

/**
 * One laid-out line of a page: its text, the paragraph it belongs to (index in the chapter and id) and its
 * baseline on the page.
 */
public class TxtLine {
    public String text;
    public boolean title;
    public int paragraphIndex = -1;
    public int paragraphId = -1;
    public float baseline;

    public int getParagraphId() {
        return paragraphId;
    }
}
