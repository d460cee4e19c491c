package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;

/**
 * What an install's referrer resolves to: the inviter's code, the channel, and a book and chapter to open.
 */
public class SaveChannelOriginalInfoResponse implements Serializable {
    private String ggc;
    private String channelCode;
    private String articleId;
    private String chapterId;

    public static SaveChannelOriginalInfoResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, SaveChannelOriginalInfoResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getGgc() {
        return ggc;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getChapterId() {
        return chapterId;
    }
}
