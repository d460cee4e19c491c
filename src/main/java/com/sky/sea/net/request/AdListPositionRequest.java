/*
 * Holds the user id for an ad list position query; toString prints it next to the systemtype field
 * inherited from BaseRequest.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class AdListPositionRequest extends BaseRequest {
    private String userid;

    public AdListPositionRequest(String userid) {
        super("AdListPosition", "1.0");
        this.userid = userid;
    }

    @Override
    public String toString() {
        return "AdListPositionRequest{" +
                "userid='" + userid + '\'' +
                ", systemtype='" + systemtype + '\'' +
                '}';
    }
}
