/*
 * Request for "saveUserParagraphCorrection" at version "1.0". It carries the novel, chapter,
 * paragraph ID and number, and the edited paragraph text. The current user is read from
 * UserAccount at construction, and no field is exposed afterwards.
 */
package com.sky.novel.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

//用户段落修订
public class SaveUserParagraphCorrectionReq extends BaseRequest {


    private String userId;
    private String chapterId;
private String paragraphId;

    private String paragraphNo;

    private String changedParagraphContent;

    private String novelId;


    public SaveUserParagraphCorrectionReq(String novelId,String chapterId, String paragraphId,String paragraphNo, String changedParagraphContent) {
        super("saveUserParagraphCorrection", "1.0");
        this.userId = UserAccount.getUserId();
        this.novelId = novelId;
        this.chapterId = chapterId;
        this.paragraphId = paragraphId;
        this.paragraphNo = paragraphNo;
        this.changedParagraphContent = changedParagraphContent;
    }
}
