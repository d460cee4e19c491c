/*
 * Holds the server's answer about the last book read: the novel and chapter ids, the chapter
 * number, the book's name and its photo, which callers can only read through getters.
 */
package com.sky.novel.net.response;

import com.sky.novel.pojo.BaseBean;

/**
 * The book the reader read last, for the home tab's continue-reading guide.
 */
public class GetLastTimeReadFlagResp extends BaseBean {
    private long novelId;
    private long novelChapterId;
    private int chapterNo;
    private String name;
    private String photo;

    public long getNovelId() {
        return novelId;
    }

    public long getNovelChapterId() {
        return novelChapterId;
    }

    public int getChapterNo() {
        return chapterNo;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
