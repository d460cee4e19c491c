/*
 * Carries an email, a password and a push token for logging in by email. It also holds an emulator
 * marker that StringUtils2 reports when the object is made.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import common.app.core.util.StringUtils2;

/**
 * 邮箱 登录
 *
 */
public class EmailLoginRequest extends BaseRequest {
    private String email;
    private String password;
    private String googlepushtoken;
    public String eismulator;

    public EmailLoginRequest(String email, String password, String googlepushtoken) {
        super("EmailLogin", "1.0");
        this.email = email;
        this.password = password;
        this.googlepushtoken = googlepushtoken;
        eismulator = StringUtils2.isEmulator();

    }

    /**
     * The password is printed as asterisks, so the text never holds it; eismulator is also left
     * out.
     */
    @Override
    public String toString() {
        return "EmailLoginRequest{" +
                "email='" + email + '\'' +
                "password='***'" +
                "googlepushtoken='" + googlepushtoken + '\'' +
                '}';
    }
}
