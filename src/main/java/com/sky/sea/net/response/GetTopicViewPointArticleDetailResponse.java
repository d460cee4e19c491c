/*
 * Parses a viewpoint post from one JSON object, mixing string fields with an int delete flag and
 * two long times. The like count, like flag, delete flag and current time have setters, so these
 * can be updated in place after parsing. Every other field stays as received.
 */
package com.sky.sea.net.response;

import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

/**
 * A viewpoint post of a topic: its author, text, images, counts and the reader's like.
 */
public class GetTopicViewPointArticleDetailResponse implements Serializable {
    private String articleId;
    private String userId;
    private String topicTitle;
    private String nickName;
    private String userPhoto;
    private String sex;
    private String summary;
    private String createTime;
    private String readNum;
    private String zanNum;
    private String isZan;
    /**
     * An int, so Gson needs a number here. It stays 0 when the key is absent.
     */
    private int isDelete;
    private List<String> imageItem;
    private String commentForbidden;
    /**
     * Both times are longs stored as received. This class does no arithmetic on them.
     */
    private long commentForbiddenTime;
    /**
     * Gson matches fields by exact name, so this fills only from a JSON key spelled noWTime.
     */
    private long noWTime;

    /**
     * Returns null on any Gson exception, including a non-numeric value for one of the int or long
     * fields.
     */
    public static GetTopicViewPointArticleDetailResponse getclazz(String json) {
        try {
            return new Gson().fromJson(json, GetTopicViewPointArticleDetailResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getArticleId() {
        return articleId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getSex() {
        return sex;
    }

    public String getSummary() {
        return summary;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReadNum() {
        return readNum;
    }

    public String getZanNum() {
        return zanNum;
    }

    /**
     * zanNum is text, so a caller changing the count must convert it to a number and back.
     */
    public void setZanNum(String zanNum) {
        this.zanNum = zanNum;
    }

    public String getIsZan() {
        return isZan;
    }

    public void setIsZan(String isZan) {
        this.isZan = isZan;
    }

    public int getIsDelete() {
        return isDelete;
    }

    /**
     * Overwrites the parsed delete flag for this object only.
     */
    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public List<String> getImageItem() {
        return imageItem;
    }

    public String getCommentForbidden() {
        return commentForbidden;
    }

    public long getCommentForbiddenTime() {
        return commentForbiddenTime;
    }

    public long getNoWTime() {
        return noWTime;
    }

    /**
     * Replaces the parsed time locally. commentForbiddenTime is left unchanged.
     */
    public void setNoWTime(long noWTime) {
        this.noWTime = noWTime;
    }

    public String getUserId() {
        return userId;
    }
}
