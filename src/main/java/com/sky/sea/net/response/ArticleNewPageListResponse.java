package com.sky.sea.net.response;

import java.io.Serializable;

/**
 * One article row of a list; a row built with only a type ("wenzhang", "Topic", "foot", "hot") marks a block instead.
 */
public class ArticleNewPageListResponse implements Serializable {
    private String typeBanner;
    private String articleid;
    private int commentNum;
    private boolean isselect;

    public ArticleNewPageListResponse() {
    }

    public ArticleNewPageListResponse(String typeBanner) {
        this.typeBanner = typeBanner;
    }

    public String getTypeBanner() {
        return typeBanner;
    }

    public String getArticleid() {
        return articleid;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
