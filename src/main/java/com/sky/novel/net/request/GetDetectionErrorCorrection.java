package com.sky.novel.net.request;

import app.core.common.http.BaseRequest;
import app.core.common.user.UserAccount;

public class GetDetectionErrorCorrection extends BaseRequest {
    private String userId;
    public GetDetectionErrorCorrection(){
        super("detectionErrorCorrection","1.0");
        // The user id is captured at construction; setUserid can replace it afterwards.
        userId = UserAccount.getUserId();
    }

    public String getUserid() {
        return userId;
    }

    public void setUserid(String userId) {
        this.userId = userId;
    }
}
