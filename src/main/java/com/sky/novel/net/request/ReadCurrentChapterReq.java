/*
 * Request for chapter content. The three-argument constructor fixes method "readCurrentChapter" at
 * version "2.0" and leaves thisChapter and allChapter null. The seven-argument constructor lets
 * the caller choose method and version and fill every field.
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;

/**
 * 获取章节内容
 */
public class ReadCurrentChapterReq extends BaseRequest {
    private String userId;              //用户ID
    private String novelId;              //小说id
    private String chapterNo;          //章节号
    private String thisChapter;
    private String allChapter;

    /**
     * The chapterId argument is stored in chapterNo. There is no separate ID field.
     */
    public ReadCurrentChapterReq(String userId, String novelId, String chapterId) {
        super("readCurrentChapter", "2.0");
        this.userId = userId;
        this.novelId = novelId;
        this.chapterNo = chapterId;
    }

    public ReadCurrentChapterReq(String method, String version, String userId, String novelId, String chapterNo, String thisChapter, String allChapter) {
        super(method, version);
        this.userId = userId;
        this.novelId = novelId;
        this.chapterNo = chapterNo;
        this.thisChapter = thisChapter;
        this.allChapter = allChapter;
    }

    public String getUserId() {
        return userId;
    }

    public String getNovelId() {
        return novelId;
    }

    /**
     * getChapterId and getChapterNo both return the same chapterNo field.
     */
    public String getChapterId() {
        return chapterNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    /**
     * Writes the same field as setChapterNo, so the last call of either wins.
     */
    public void setChapterId(String chapterId) {
        this.chapterNo = chapterId;
    }

    public String getChapterNo() {
        return chapterNo;
    }

    public void setChapterNo(String chapterNo) {
        this.chapterNo = chapterNo;
    }

    public String getThisChapter() {
        return thisChapter;
    }

    public void setThisChapter(String thisChapter) {
        this.thisChapter = thisChapter;
    }

    public String getAllChapter() {
        return allChapter;
    }

    public void setAllChapter(String allChapter) {
        this.allChapter = allChapter;
    }
}
