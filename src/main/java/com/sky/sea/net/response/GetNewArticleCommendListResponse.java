/*
 * Parses a comment page into a list of ArticleCommentResponse entries, two paging values and two
 * dot flags, all kept as text.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

/**
 * A page of comments, the cursors of the next one, and the comment red dots.
 */
public class GetNewArticleCommendListResponse implements Serializable {
    private List<ArticleCommentResponse> list;
    /**
     * Both cursors are strings read straight from the JSON, with no parsing or validation here.
     */
    private String lastCommendTime;
    private String lastCommendId;
    private String isShowRedHotCommcnd;
    private String isShowRedHotReplyCommcnd;

    /**
     * Any Gson exception, including one raised while building an ArticleCommentResponse entry,
     * gives null for the whole page.
     */
    public static GetNewArticleCommendListResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, GetNewArticleCommendListResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public List<ArticleCommentResponse> getList() {
        return list;
    }

    public String getLastCommendTime() {
        return lastCommendTime;
    }

    public String getLastCommendId() {
        return lastCommendId;
    }

    public String getIsShowRedHotCommcnd() {
        return isShowRedHotCommcnd;
    }

    public String getIsShowRedHotReplyCommcnd() {
        return isShowRedHotReplyCommcnd;
    }
}
