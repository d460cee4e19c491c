/*
 * Carries a mobile number and a code type for asking the server to send a verification code;
 * toString prints both values.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * 手机获取验证码
 *
 */

public class CommonSendVCodeRequest extends BaseRequest {
    private String mobile;
    private String type;// 验证码类型
    public CommonSendVCodeRequest(String mobile,String type) {
        super("GetCommonSendVCode", "1.0");
        this.mobile = mobile;
        this.type = type;
    }

    @Override
    public String toString() {
        return "CommonSendVCodeRequest [mobile=" + mobile
                + ", type=" + type + "]";
    }
}
