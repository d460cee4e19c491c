/*
 * Carries a user and novel ID. The caller chooses the method name, so one body can serve several
 * collection operations, always at version "1.0".
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;

/**
 * 我的收藏请求
 */
public class OperationMyCollectReq extends BaseRequest {
    private String userId;
    private String novelId;

    public OperationMyCollectReq(String method, String userId, String novelId) {
        super(method, "1.0");
        this.userId = userId;
        this.novelId = novelId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNovelId() {
        return novelId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }
}
