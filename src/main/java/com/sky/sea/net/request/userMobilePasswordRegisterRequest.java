package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * Registers a phone number (with the code the server sent it) and a password.
 */
public class userMobilePasswordRegisterRequest extends BaseRequest {
    private String mobile;
    private String password;
    private String vcode;
    private String devicecode;
    private String googlepushtoken;

    public userMobilePasswordRegisterRequest(String mobile, String password, String vcode, String devicecode, String googlepushtoken) {
        super("userMobilePasswordRegister", "1.0");
        this.mobile = mobile;
        this.password = password;
        this.vcode = vcode;
        this.devicecode = devicecode;
        this.googlepushtoken = googlepushtoken;
    }
}
