/*
 * Builds a paged getVoteComment request, version 3.3, for one vote and subject, with the paging
 * values passed as strings.
 */
package com.sky.sea.net.request;

import app.core.net.account.UserAccount;
import app.core.net.base.BaseRequest;

public class VoteAppraiseRequest extends BaseRequest{
	private String voteId;
	private String subjectId;
	private String pageIndex;
	private String pageSize;
	private String userid;
	
	public VoteAppraiseRequest(String voteId,String subjectId,String pageIndex,String pageSize) {
		super("getVoteComment", "3.3");
		this.voteId=voteId;
		this.subjectId=subjectId;
		this.pageIndex=pageIndex;
		this.pageSize=pageSize;
		// The user id comes from UserAccount at construction time, not from the caller.
		this.userid=UserAccount.getUserId();
	}
	/**
	 * Prints the vote, subject and paging values but leaves out userid.
	 */
	@Override
	public String toString() {
		return "getVoteDetailInfo [voteId=" + voteId + ", subjectId=" + subjectId
				+ ", pageIndex=" + pageIndex + ", pageSize=" + pageSize + "]";
	}
}
