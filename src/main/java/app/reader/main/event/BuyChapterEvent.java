package app.reader.main.event;

import com.app.core.event.ChapterLoadEvent;

/** The pay panel's "unlock": the reader fetches the chapter unlocked. */
public class BuyChapterEvent extends ChapterLoadEvent {
    public boolean autoBuy;

    public BuyChapterEvent(int chapterPos, boolean autoBuy) {
        super(true, chapterPos);
        this.autoBuy = autoBuy;
    }
}
