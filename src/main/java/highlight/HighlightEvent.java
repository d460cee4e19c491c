package highlight;

/**
 * Asks the page views to highlight one paragraph: which page of which chapter this event is for,
 * whether that page holds the paragraph's start or end, the view's offset on screen, how many pages
 * the paragraph spans and whether the page is the one shown. Without fromTouch the event comes
 * from a long press.
 */
public class HighlightEvent {
    public final int paragraphId;
    public final int pageIndex;
    public final int chapterIndex;
    public final boolean isFirst;
    public final boolean isLast;
    public final int offsetY;
    public final int count;
    public final boolean isCurrentPage;
    public final boolean fromTouch;

    public HighlightEvent(int paragraphId, int pageIndex, int chapterIndex, boolean isFirst, boolean isLast,
            int offsetY, int count, boolean isCurrentPage) {
        this(paragraphId, pageIndex, chapterIndex, isFirst, isLast, offsetY, count, isCurrentPage, true);
    }

    public HighlightEvent(int paragraphId, int pageIndex, int chapterIndex, boolean isFirst, boolean isLast,
            int offsetY, int count, boolean isCurrentPage, boolean fromTouch) {
        this.paragraphId = paragraphId;
        this.pageIndex = pageIndex;
        this.chapterIndex = chapterIndex;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.offsetY = offsetY;
        this.count = count;
        this.isCurrentPage = isCurrentPage;
        this.fromTouch = fromTouch;
    }
}
