/*
 * Request for "getNovelDetailInfo" at version "1.0", built from a language and novel ID. The user
 * ID comes from UserAccount and has no accessor. The other two fields can be read and replaced.
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 * 获取小说详情
 */
public class GetNovelDetailInfoReq extends BaseRequest {
    private String language;
    private String novelId;
    private String userId;

    public GetNovelDetailInfoReq(String language, String novelId) {
        super("getNovelDetailInfo", "1.0");
        this.language = language;
        this.novelId = novelId;
        this.userId = UserAccount.getUserId();
    }

    public String getLanguage() {
        return language;
    }

    public String getNovelId() {
        return novelId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }
}
