/*
 * Maps a topic's detail JSON onto string fields, with the counts kept as text. Only the follow
 * flag has a setter, so it is the one value that can be changed locally without parsing again.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;

/**
 * A topic's page: title, intro, image, counts and whether the reader follows it.
 */
public class GetArticleTopicDetailResponse implements Serializable {
    private String topicId;
    private String topicTitle;
    private String topicIntro;
    private String topicImage;
    private String readNum;
    private String commentNum;
    private String joinUserNum;
    private String isAllowViewpoint;
    private String isAttentiond;

    /**
     * Returns null on any exception from Gson. Keys absent from the JSON leave their fields null,
     * topicId included.
     */
    public static GetArticleTopicDetailResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, GetArticleTopicDetailResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getTopicIntro() {
        return topicIntro;
    }

    public String getTopicImage() {
        return topicImage;
    }

    public String getReadNum() {
        return readNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getJoinUserNum() {
        return joinUserNum;
    }

    public String getIsAllowViewpoint() {
        return isAllowViewpoint;
    }

    public String getIsAttentiond() {
        return isAttentiond;
    }

    /**
     * Changes only this parsed object. Nothing in this class sends the new value to the server.
     */
    public void setIsAttentiond(String isAttentiond) {
        this.isAttentiond = isAttentiond;
    }
}
