/*
 * Carries a user id and an email address for binding the address to that account. Both come from
 * the caller, and toString prints both.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * 绑定邮箱
 *
 */
public class EmailBindingRequest extends BaseRequest {
    private String email;
    /**
     * 用户id
     */
    private String userid;

    public EmailBindingRequest(String userid, String email) {
        super("EmailBinding", "1.0");
        this.email = email;
        this.userid = userid;
    }

    @Override
    public String toString() {
        return "EmailBindingRequest{" +
                "userid='" + userid + "'" +
                "email='" + email + '\'' +
                '}';
    }
}
