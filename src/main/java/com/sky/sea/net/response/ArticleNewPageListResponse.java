package com.sky.sea.net.response;

import java.io.Serializable;

/**
 * One article row of a list; a row built with only a type ("wenzhang", "Topic", "foot", "hot") marks a block instead.
 */
public class ArticleNewPageListResponse implements Serializable {
    /** A list of rows from JSON; null on a bad body. */
    public static java.util.List<ArticleNewPageListResponse> getclazz2(String json) {
        try {
            return new com.google.gson.Gson().fromJson(json,
                    new com.google.gson.reflect.TypeToken<java.util.List<ArticleNewPageListResponse>>() {
                    }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    private String typeBanner;
    private String articleid;
    private int commentNum;
    private boolean isselect;
    /** Shown by the home lists' rows: the title, its pictures, how the row shows them ("0" none, "1" one, "2" three,
     * "3" one large) and whether it is pinned on top ("1"). */
    private String title;
    private java.util.List<String> pics;
    private String showstyle;
    private String istop;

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

    public String getTitle() {
        return title;
    }

    public java.util.List<String> getPics() {
        return pics;
    }

    public String getShowstyle() {
        return showstyle;
    }

    public String getIstop() {
        return istop;
    }
}
