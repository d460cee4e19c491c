/*
 * Holds one read-history entry: novel id, chapter id, author, title, collect state, name, photo
 * and summary, all through plain getters and setters. Unlike the other beans in this package shown
 * here, it does not extend BaseBean.
 */
package com.sky.novel.pojo;

public class MyReadHistoryBean {

    private long novelId;
    /**
     * novelChapterId is a String here, while ChapterBean stores it as a long, so values need
     * converting between the two.
     */
    private String novelChapterId;
    private String author;
    private String title;
    /**
     * A String, like NovelBean's novelCollect, whereas ChapterBean holds isCollect as an int.
     */
    private String isCollect;
    private String name;
    private String photo;
    private String summary;

    public String getAuthor() {
        return author;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getName() {
        return name;
    }

    public String getNovelChapterId() {
        return novelChapterId;
    }

    public long getNovelId() {
        return novelId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNovelChapterId(String novelChapterId) {
        this.novelChapterId = novelChapterId;
    }

    public void setNovelId(long novelId) {
        this.novelId = novelId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
