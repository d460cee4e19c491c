/*
 * Request for "detectionErrorCorrection" at version "1.0". It takes the user ID from UserAccount
 * at construction, and the setter can replace it.
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class GetDetectionErrorCorrection extends BaseRequest {
    private String userId;
    public GetDetectionErrorCorrection(){
        super("detectionErrorCorrection","1.0");
        userId = UserAccount.getUserId();
    }

    public String getUserid() {
        return userId;
    }

    public void setUserid(String userId) {
        this.userId = userId;
    }
}
