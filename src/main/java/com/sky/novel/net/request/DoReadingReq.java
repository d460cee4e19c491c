/*
 * Request for the "doReading" method at version "1.0". It holds the user, novel and chapter ID
 * supplied by the caller. All three have getters and setters, so they can be adjusted after
 * construction and before sending.
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;

/**
 * 阅读记录
 */
public class DoReadingReq extends BaseRequest {
    private String userId;
    private String novelId;
    private String novelChapterId;   //章节ID


    public DoReadingReq(String userId, String novelId, String novelChapterId) {
        super("doReading", "1.0");
        this.userId = userId;
        this.novelId = novelId;
        this.novelChapterId = novelChapterId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNovelId() {
        return novelId;
    }

    public String getNovelChapterId() {
        return novelChapterId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    public void setNovelChapterId(String novelChapterId) {
        this.novelChapterId = novelChapterId;
    }
}
