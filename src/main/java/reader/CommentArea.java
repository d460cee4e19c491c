package reader;

import android.graphics.Rect;

/** The tap area of a paragraph's comment badge. */
public class CommentArea {
    private final int paragraphId;
    private final Rect rect;

    public CommentArea(int paragraphId, Rect rect) {
        this.paragraphId = paragraphId;
        this.rect = rect;
    }

    public int getParagraphId() {
        return paragraphId;
    }

    public Rect getRect() {
        return rect;
    }
}
