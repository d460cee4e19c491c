/*
 * Builds an UpdateMessageInfo request, version 1.0, for a user id and message id given by the
 * caller.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class UpdateMessageInfoRequest extends BaseRequest {

    private String userid;
    private String messageid;

    public UpdateMessageInfoRequest(String userid, String messageid) {
        super("UpdateMessageInfo", "1.0");
        this.userid = userid;
        this.messageid = messageid;
    }

    /**
     * Besides its two own fields it prints Method, Infversion, Key and UID, which are inherited
     * from BaseRequest.
     */
    @Override
    public String toString() {
        return "UpdateMessageInfoRequest [userid=" + userid + ", messageid="
                + messageid + ", Method=" + Method + ", Infversion="
                + Infversion + ", Key=" + Key + ", UID=" + UID + "]";
    }
}
