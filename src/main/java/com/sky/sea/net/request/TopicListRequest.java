/*
 * Builds a paged getUserTopicBrowseRecord request, version 2.0, where page size and index travel
 * as strings and the user id is taken from UserAccount when the request is built.
 */
package com.sky.sea.net.request;

import app.core.net.account.UserAccount;
import app.core.net.base.BaseRequest;

public class TopicListRequest extends BaseRequest {

    private String pagesize;
    private String pageindex;
    private String userid;

    public TopicListRequest(String pagesize, String pageindex) {
        super("getUserTopicBrowseRecord", "2.0");

        this.pagesize = pagesize;
        this.pageindex = pageindex;
        this.userid = UserAccount.getUserId();
    }

    /**
     * Prints only the two paging values and leaves out the user id.
     */
    @Override
    public String toString() {
        return "TopicListRequest [pagesize=" + pagesize + ", pageindex="
                + pageindex + "]";
    }
}
