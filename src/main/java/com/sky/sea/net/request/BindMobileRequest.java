/*
 * Carries the user id, mobile number and verification code for binding that number to the account.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * 绑定手机
 */

public class BindMobileRequest extends BaseRequest {
    private String mobile;
    private String vcode;
    private String userid;

    /**
     * The arguments come in the order user id, mobile, code, which differs from the order of the
     * fields.
     */
    public BindMobileRequest(String userid,String mobile, String vcode) {
        super("MobileBundle", "1.0");
        this.userid = userid;
        this.mobile = mobile;
        this.vcode = vcode;
    }

    @Override
    public String toString() {
        return "BindMobileRequest [mobile=" + mobile + ", userid="+userid+""
                + ", vcode=" + vcode + "]";
    }

}
