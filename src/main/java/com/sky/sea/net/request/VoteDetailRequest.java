/*
 * Builds a getVoteDetailInfo request, version 3.3, for a vote and subject, adding the current
 * UserAccount user id.
 */
package com.sky.sea.net.request;

import app.core.net.account.UserAccount;
import app.core.net.base.BaseRequest;

public class VoteDetailRequest extends BaseRequest{
	
	private String voteId;
	private String subjectId;
	private String userid;
	
	public VoteDetailRequest(String voteId,String subjectId) {
		super("getVoteDetailInfo", "3.3");
		this.voteId=voteId;
		this.subjectId=subjectId;
		// Read once here, so the request keeps whatever id was current when it was built.
		this.userid=UserAccount.getUserId();
	}
	@Override
	public String toString() {
		return "getVoteDetailInfo [voteId=" + voteId + ", subjectId=" + subjectId
				+ ", userid=" + userid + "]";
	}
}
