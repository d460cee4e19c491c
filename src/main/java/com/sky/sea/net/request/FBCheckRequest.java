/*
 * Records one Firebase verification code attempt. It holds the mobile number, the SMS content,
 * type and status, a return code and the user id. The caller also picks the interface version.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class FBCheckRequest extends BaseRequest {

    private String mobile;
    private String smsContent;
    private String smsType;
    private String smsStatus;
    private String returnCode;
    private String userid;

    public FBCheckRequest(String mobile, String Infversion, String smsContent,
                          String smsType, String smsStatus, String returnCode, String userid) {
        super("saveFirebaseVCodeRecord", "2.0");
        this.mobile = mobile;
        // The parameter shadows the inherited field, so this.Infversion is needed; a plain
        // Infversion = Infversion would assign the parameter to itself. After this line the field
        // holds the caller's value.
        this.Infversion = Infversion;
        this.smsContent = smsContent;
        this.smsType = smsType;
        this.smsStatus = smsStatus;
        this.returnCode = returnCode;
        this.userid = userid;
    }

    /**
     * Prints every stored value, including the SMS content and the interface version.
     */
    @Override
    public String toString() {
        return "FBCheckRequest{" +
                "mobile='" + mobile + '\'' +
                ", Infversion='" + Infversion + '\'' +
                ", smsContent='" + smsContent + '\'' +
                ", smsType='" + smsType + '\'' +
                ", smsStatus='" + smsStatus + '\'' +
                ", returnCode='" + returnCode + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }

}
