/*
 * Asks the server to empty the current user's topic browsing record. Only the user id, read from
 * UserAccount at creation, is filled in.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class ClearTopicListRequest extends BaseRequest {
    private String userid = UserAccount.getUserId();
    private String pageindex;
    private String pagesize;

    public ClearTopicListRequest() {
        super("emptyTopicBrowseRecord","2.0");
    }

    @Override
    public String toString() {
        return "TopicListRequest [" +
                "" +
                "]";
    }
}
