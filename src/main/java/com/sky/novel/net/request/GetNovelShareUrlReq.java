/*
 * Request for "getNovelShareUrl" at version "1.0". It carries the novel ID and a user ID, both of
 * which can be read and changed.
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 *小说分享处理接口
 */
public class GetNovelShareUrlReq extends BaseRequest {

    /**
     * This initializer runs after the superclass constructor and before the constructor body,
     * reading the user at that moment.
     */
    private String userId = UserAccount.getUserId();
    private String novelId;

    public GetNovelShareUrlReq(String novelId){
        super("getNovelShareUrl","1.0");
        this.novelId = novelId;
    }

    public String getNovelId() {
        return novelId;
    }

    public String getUserId() {
        return userId;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
