package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;

/**
 * The answer to a topic post: whether the poster is barred from commenting, and for how many seconds.
 */
public class AppUserUploadTopicArticleResponse implements Serializable {
    private String commentForbidden;
    private long commentForbiddenTime;

    public static AppUserUploadTopicArticleResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, AppUserUploadTopicArticleResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getCommentForbidden() {
        return commentForbidden;
    }

    public long getCommentForbiddenTime() {
        return commentForbiddenTime;
    }
}
