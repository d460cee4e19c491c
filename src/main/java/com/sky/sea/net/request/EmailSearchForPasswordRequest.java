/*
 * Carries the email address of the account whose password is to be recovered; toString prints that
 * address.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * 邮箱找回密码
 *
 */
public class EmailSearchForPasswordRequest extends BaseRequest {
    private String email;

    public EmailSearchForPasswordRequest(String email) {
        super("EmailSearchForPassword", "1.0");
        this.email = email;
    }

    @Override
    public String toString() {
        return "EmailSearchForPassword{" +
                "email='" + email + '\'' +
                '}';
    }
}
