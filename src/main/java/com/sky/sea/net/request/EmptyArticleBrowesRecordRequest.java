/*
 * Gives the server method name and version to the base constructor. The user id is the only field
 * it adds.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * Clears the reader's article history.
 */
public class EmptyArticleBrowesRecordRequest extends BaseRequest {
    private String userid;

    public EmptyArticleBrowesRecordRequest(String userid) {
        super("EmptyArticleBrowesRecord", "1.0");
        this.userid = userid;
    }
}
