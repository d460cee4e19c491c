package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * Signs the reader in to the media platform whose QR code was scanned ("touch" = by scanning).
 */
public class WeMediapPlatformLoginRequest extends BaseRequest {
    private String userid;
    private String logintype;

    public WeMediapPlatformLoginRequest(String userid, String logintype) {
        super("WeMediapPlatformLogin", "1.0");
        this.userid = userid;
        this.logintype = logintype;
    }
}
