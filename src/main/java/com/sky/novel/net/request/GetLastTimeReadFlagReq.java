package com.sky.novel.net.request;

import app.core.common.http.BaseRequest;
import app.core.common.user.UserAccount;

public class GetLastTimeReadFlagReq extends BaseRequest {
    private String userId;

    public GetLastTimeReadFlagReq() {
        super("getLastTimeReadFlag", "1.0");
        // The only parameter is the user id, read at construction.
        userId = UserAccount.getUserId();
    }
}
