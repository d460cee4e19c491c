/*
 * Holds one post of a topic's discussion list as parsed from the server, with every count and flag
 * kept as a string; DiscussDelegate and OpinionDelegate choose the row layout by type, and the
 * like state can be changed in place.
 */
package com.sky.sea.net.response;

import java.io.Serializable;

/**
 * One post of a topic's discussion list.
 */
public class TopicHotDiscussListResponse implements Serializable {
    private String articleId;
    private String type;
    private String title;
    private String summary;
    private String nickName;
    private String commentNum;
    private String isZan;
    private String zanNum;
    private long lastClickTime;

    public String getArticleId() {
        return articleId;
    }

    public String getType() {
        return type;
    }

    public String getIsZan() {
        return isZan;
    }

    /**
     * The like fields are the only ones a screen can rewrite after parsing, so a row's like can be
     * updated without reloading the list; OpinionDelegate reads "1" here as liked.
     */
    public void setIsZan(String isZan) {
        this.isZan = isZan;
    }

    public String getZanNum() {
        return zanNum;
    }

    public void setZanNum(String zanNum) {
        this.zanNum = zanNum;
    }

    public long getLastClickTime() {
        return lastClickTime;
    }

    public void setLastClickTime(long lastClickTime) {
        this.lastClickTime = lastClickTime;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCommentNum() {
        return commentNum;
    }
}
