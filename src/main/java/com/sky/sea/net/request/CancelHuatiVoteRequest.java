/*
 * Carries the topic, vote and option ids for cancelling a vote choice. The field initializer reads
 * the user id from UserAccount when each instance is made.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class CancelHuatiVoteRequest extends BaseRequest {
    private String userid = UserAccount.getUserId();
    private String subjectId;//话题id
    private String voteId;
    private String optionId;

    public CancelHuatiVoteRequest(String subjectId, String voteId,String optionId) {
        super("cancelHuatiVote","3.3");
        this.subjectId = subjectId;
        this.voteId = voteId;
        this.optionId = optionId;
    }
}
