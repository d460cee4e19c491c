/*
 * Request for the "adVideoCallback" method at version "1.0". It carries the user, novel and
 * chapter number given to the constructor. Setters let each value be changed before the request is
 * sent, and getters expose them.
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;

/**
 * 广告回调
 */
public class AdVideoCallbackReq extends BaseRequest {
    private String userId;
    private String novelId;
    private String chapterNo;   //章节ID


    public AdVideoCallbackReq(String userId, String novelId, String chapterNo) {
        super("adVideoCallback", "1.0");
        this.userId = userId;
        this.novelId = novelId;
        this.chapterNo = chapterNo;
    }

    public String getUserId() {
        return userId;
    }

    public String getNovelId() {
        return novelId;
    }

    public String getChapterNo() {
        return chapterNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    public void setChapterNo(String chapterNo) {
        this.chapterNo = chapterNo;
    }
}
