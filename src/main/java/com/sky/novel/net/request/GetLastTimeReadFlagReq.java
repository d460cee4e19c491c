/*
 * Request for "getLastTimeReadFlag" at version "1.0", carrying only the current user ID read at
 * construction.
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class GetLastTimeReadFlagReq extends BaseRequest {
    private String userId;

    public GetLastTimeReadFlagReq() {
        super("getLastTimeReadFlag", "1.0");
        userId = UserAccount.getUserId();
    }
}
