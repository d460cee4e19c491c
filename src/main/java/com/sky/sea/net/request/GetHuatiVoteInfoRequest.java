/*
 * Holds a huati id for the "getHuatiVoteInfo" call, with the user id read from UserAccount when
 * the instance is created.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class GetHuatiVoteInfoRequest extends BaseRequest {
    private String userid = UserAccount.getUserId();
    private String huatiId;

    public GetHuatiVoteInfoRequest(String huatiId){
        // This request passes interface version "3.3" to BaseRequest, not the "1.0" or "2.0" used
        // by the other requests here.
        super("getHuatiVoteInfo", "3.3");
        this.huatiId = huatiId;
    }
}
