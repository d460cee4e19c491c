/*
 * Holds a user id, stored as given, for the "GetMyApprenticeNum" call at version "1.0".
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class GetMyApprenticeNumRequest extends BaseRequest {

    private String userid;

    public GetMyApprenticeNumRequest(String userid) {
        super("GetMyApprenticeNum", "1.0");
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Prints only userid, without BaseRequest's fields.
        return "GetMyApprenticeNumRequest{" +
                "userid='" + userid + '\'' +
                '}';
    }
}
