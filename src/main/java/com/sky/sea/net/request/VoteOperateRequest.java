/*
 * Builds a commitHuatiVote request, version 3.3, recording an option choice on a vote and subject
 * by the current UserAccount user.
 */
package com.sky.sea.net.request;

import app.core.net.account.UserAccount;
import app.core.net.base.BaseRequest;

public class VoteOperateRequest extends BaseRequest{
	
	private String voteId;
	private String subjectId;
	private String userid;
	private String optionId;
	
	/**
	 * Takes subjectId before voteId, so callers must keep that order or the two ids are sent in
	 * each other's place.
	 */
	public VoteOperateRequest(String subjectId,String voteId,String optionId) {
		super("commitHuatiVote", "3.3");
		this.voteId=voteId;
		this.subjectId=subjectId;
		this.userid=UserAccount.getUserId();
		this.optionId=optionId;
	}
	@Override
	public String toString() {
		return "getVoteDetailInfo [voteId=" + voteId + ", subjectId=" + subjectId
				+ ", userid=" + userid + ", optionId=" + optionId + "]";
	}
}
