/*
 * Request for "getUserParagraphCorrectionList" at version "1.0". It sends a paragraph ID, the
 * current user ID and a fixed correction flag of "1".
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class GetUserParagraphCorrectionListReq extends BaseRequest {

    private String isDealCorrection="1";//是否处理纠错

    private String userId;//用户ID

    private String paragraphId;//段落ID

    public GetUserParagraphCorrectionListReq(String paragraphId){
        super("getUserParagraphCorrectionList","1.0");
        userId  = UserAccount.getUserId();
        this.paragraphId = paragraphId;
    }
}
