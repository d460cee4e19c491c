/*
 * Request for "saveUserVoteCorrection" at version "1.0". It pairs the current user ID with the
 * correction being voted for.
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 * 对段落修改投票
 */
public class SaveUserVoteCorrectionReq extends BaseRequest {

    private String userId;

    private String correctionId;

    public SaveUserVoteCorrectionReq(String correctionId){
        super("saveUserVoteCorrection","1.0");
        this.userId = UserAccount.getUserId();
        this.correctionId = correctionId;
    }
}
