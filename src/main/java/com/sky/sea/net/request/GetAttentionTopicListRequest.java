/*
 * Holds the current user id, read from UserAccount at construction, for the
 * "getAttentionTopicList" call at version "2.0".
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class GetAttentionTopicListRequest extends BaseRequest {
    /*
        topicType 1: 头条话题；2：微话题
     */
    private String userid = UserAccount.getUserId();
    /**
     * Stays "2" because neither the constructor nor any setter changes it.
     */
    private String topicType = "2";

    public GetAttentionTopicListRequest() {
        super("getAttentionTopicList", "2.0");
    }

}
