/*
 * Carries a list of article ids to delete for the current user, whose id is read from UserAccount
 * in the constructor.
 */
package com.sky.sea.net.request;

import java.util.List;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class DeleteArticleListRequest extends BaseRequest {
    private String userid;
    private List<String> articleidList;

    /**
     * The list is stored by reference, so changes the caller makes later show through this object.
     */
    public DeleteArticleListRequest(List<String> articleidList) {
        super("deleteArticleList", "3.24");
        this.userid = UserAccount.getUserId();
        this.articleidList = articleidList;
    }

    /**
     * The article ids are not printed; appv and systemtype come from the superclass.
     */
    @Override
    public String toString() {
        return "GetMyInfoRequest [userid=" + userid
                + ", Method=" + Method + ", Infversion=" + Infversion
                + ", appv=" + appv + ", systemtype=" + systemtype + ", Key="
                + Key + ", UID=" + UID + "]";
    }
}
