/*
 * Holds a verification id, a reason text and a userid for the "saveFirebaseCheckException" call.
 * Unlike most requests in this package, the interface version is chosen by the caller.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class FbFailRequest extends BaseRequest {

    private String verificationID;
    private String reason;
    private String userid;


    /**
     * @param userid login user`s id
     */
    public FbFailRequest(String infVersion, String verificationID, String reason,String userid) {
        super("saveFirebaseCheckException", "2.0");
        // Assigned after super() returns, so the inherited Infversion field ends up holding the
        // caller's infVersion, whatever BaseRequest stored from the "2.0" argument.
        this.Infversion = infVersion;
        this.verificationID = verificationID;
        this.reason = reason;
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Prints the inherited Infversion, so the logged version is the one supplied by the
        // caller.
        return "reason{" +
                "Infversion='" + Infversion + '\'' +
                ", verificationID='" + verificationID + '\'' +
                ", reason='" + reason + '\'' +
                ",userid='" + userid + "'" +
                '}';
    }
}
