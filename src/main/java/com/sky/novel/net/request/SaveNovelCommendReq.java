/*
 * Submits a novel review at version "1.0". The caller supplies the method name, message and score,
 * with the score passed as a string. The user ID is read from UserAccount at construction, and
 * setUserId can replace it before sending.
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 * 我要点评请求
 * novelId：小说id
 * message：评论信息
 * novelScore：评分
 * userId：用户id
 */
public class SaveNovelCommendReq extends BaseRequest {
    private String novelId;
    private String message;
    private String novelScore;
    private String userId;

    public SaveNovelCommendReq(String method, String novelId, String message, String novelScore) {
        super(method, "1.0");
        this.novelId = novelId;
        this.message = message;
        this.novelScore = novelScore;
        this.userId = UserAccount.getUserId();
    }

    public String getNovelId() {
        return novelId;
    }

    public String getMessage() {
        return message;
    }

    public String getNovelScore() {
        return novelScore;
    }

    public String getUserId() {
        return userId;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNovelScore(String novelScore) {
        this.novelScore = novelScore;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
