/*
 * Request for "saveUserVoteOriginal" at version "1.0". It pairs the current user ID with the
 * paragraph whose original text is voted for.
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 * 保存投票原文
 */
public class SaveUserVoteOriginalReq extends BaseRequest {

    private String userId;
    private String paragraphId;

    public SaveUserVoteOriginalReq(String paragraphId){
        super("saveUserVoteOriginal","1.0");
        this.userId = UserAccount.getUserId();
        this.paragraphId = paragraphId;
    }
}
