/*
 * Carries the topic, vote and option ids for submitting a vote choice at version 3.3. The user id
 * is captured from UserAccount when the object is created.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 * 点赞
 */

public class CommitHuatiVoteRequest extends BaseRequest {
    private String userid = UserAccount.getUserId();
    private String subjectId;//话题id
    private String voteId;
    private String optionId;

    public CommitHuatiVoteRequest(String subjectId, String voteId,String optionId) {
        super("commitHuatiVote","3.3");
        this.subjectId = subjectId;
        this.voteId = voteId;
        this.optionId = optionId;
    }
}
