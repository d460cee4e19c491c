package com.sky.sea.net.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.Serializable;
import java.util.List;

/**
 * An article of the trending list.
 */
public class GetTrendArticleListResponse implements Serializable {
    private String articleId;
    /** Shown by the hot-chat row: the title and how many comments it drew. */
    private String title;
    private int commentNum;

    public static List<GetTrendArticleListResponse> getclazz2(String json) {
        try {
            return new Gson().fromJson(json, new TypeToken<List<GetTrendArticleListResponse>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public String getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public int getCommentNum() {
        return commentNum;
    }
}
