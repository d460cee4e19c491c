package reader;

/** Where a paragraph's comment badge was drawn on a page. */
public class CommentMark {
    public final int x;
    public final int y;
    public final int paragraphId;

    public CommentMark(int x, int y, int paragraphId) {
        this.x = x;
        this.y = y;
        this.paragraphId = paragraphId;
    }
}
