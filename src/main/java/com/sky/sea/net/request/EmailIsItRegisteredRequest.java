/*
 * Carries a single email address for asking whether it is already registered; toString prints the
 * address in quotes.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * 邮箱是否已注册
 *
 */
public class EmailIsItRegisteredRequest extends BaseRequest {
    private String email;

    public EmailIsItRegisteredRequest(String email) {
        super("EmailIsItRegistered", "1.0");
        this.email = email;
    }

    @Override
    public String toString() {
        return "EmailIsItRegisteredRequest{" +
                "email='" + email + '\'' +
                '}';
    }
}
