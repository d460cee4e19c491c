package com.app.core.event;

/** Asks the reader to fetch chapter chapterPos again, unlocked (bought) or as it is. */
public class ChapterLoadEvent {
    public boolean unlocked;
    public int chapterPos;

    public ChapterLoadEvent(boolean unlocked, int chapterPos) {
        this.unlocked = unlocked;
        this.chapterPos = chapterPos;
    }
}
