/*
 * Holds a user id and a text key for the "GetShowTextConfig" call at version "1.0", both stored as
 * given.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class GetShowTextConfigRequest extends BaseRequest {

    private String userid;
    private String textkey;


    /**
     * 获取推广语
     *
     * @param type textkey 1.赚圈VI宣言 2.赚圈推广语
     */
    public GetShowTextConfigRequest(String userid, String type) {
        super("GetShowTextConfig", "1.0");
        // The type argument is stored under the field name textkey.
        this.textkey = type;
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Prints textkey, then userid, then BaseRequest's own string.
        return "GetConfignformationRequest{" +
                "textkey='" + textkey + "" +
                "userid='" + userid +
                "} " + super.toString();
    }
}
