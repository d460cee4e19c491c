/*
 * Builds a commitVoteComment request, version 3.3, tying a comment text to a vote, a subject and
 * an option.
 */
package com.sky.sea.net.request;

import app.core.net.account.UserAccount;
import app.core.net.base.BaseRequest;

public class VoteAppraiseCommitRequest extends BaseRequest{
	private String voteId;
	private String subjectId;
	private String optionId;
	private String userid;
	private String comment;
	
	
	/**
	 * Arguments arrive as vote, subject, option, comment; the user id is no parameter but is read
	 * from UserAccount at construction.
	 */
	public VoteAppraiseCommitRequest(String voteId,String subjectId,String optionId,String comment) {
		super("commitVoteComment", "3.3");
		this.voteId=voteId;
		this.subjectId=subjectId;
		this.optionId=optionId;
		this.userid=UserAccount.getUserId();
		this.comment=comment;
	}
	/**
	 * Prints every field, including userid and comment.
	 */
	@Override
	public String toString() {
		return "getVoteDetailInfo [voteId=" + voteId + ", subjectId=" + subjectId
				+ ", optionId=" + optionId + ", userid=" + userid + ", comment="
				+ comment + "]";
	}
}
