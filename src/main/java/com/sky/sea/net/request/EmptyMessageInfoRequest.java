/*
 * Gives the method name and version to the base constructor and adds only the user id.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * Clears the reader's messages.
 */
public class EmptyMessageInfoRequest extends BaseRequest {
    private String userid;

    public EmptyMessageInfoRequest(String userid) {
        super("EmptyMessageInfo", "1.0");
        this.userid = userid;
    }
}
