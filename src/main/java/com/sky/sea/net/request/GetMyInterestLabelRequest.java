/*
 * Holds a user id, stored as given, for the "getMyInterestLabel" call at version "2.0".
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class GetMyInterestLabelRequest extends BaseRequest {

    private String userid;

    public GetMyInterestLabelRequest(String userid){
        super("getMyInterestLabel", "2.0");
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Includes the inherited systemtype alongside userid.
        return "getMyInterestLabel{" +
                "userid='" + userid + '\'' +
                ", systemtype='" + systemtype + '\'' +
                '}';
    }
}
