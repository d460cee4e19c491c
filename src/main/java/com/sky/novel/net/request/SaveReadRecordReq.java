/*
 * Request for "saveReadRecord" at version "1.0". It holds a novel, a chapter ID and a record type,
 * each with a getter and setter. The user ID is read from UserAccount at construction and cannot
 * be read or changed afterwards.
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 * 保存最近阅读的历史
 */
public class SaveReadRecordReq extends BaseRequest {
    private String userId;
    private String novelId;
    private String novelChapterId;
    private String recordType;


    public SaveReadRecordReq(String novelId, String novelChapterId, String recordType) {
        super("saveReadRecord", "1.0");
        this.novelId = novelId;
        this.novelChapterId = novelChapterId;
        this.recordType = recordType;
        this.userId = UserAccount.getUserId();
    }

    public String getNovelId() {
        return novelId;
    }

    public String getNovelChapterId() {
        return novelChapterId;
    }



    public String getRecordType() {
        return recordType;
    }


    public void setNovelId(String novelId) {
        this.novelId = novelId;
    }

    public void setNovelChapterId(String novelChapterId) {
        this.novelChapterId = novelChapterId;
    }


    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }
}
