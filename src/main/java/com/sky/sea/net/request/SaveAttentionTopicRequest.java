/*
 * Request to follow or unfollow a topic for the signed-in user, with the choice passed as the
 * option string.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class SaveAttentionTopicRequest extends BaseRequest {

	/**
	 * 是否关注
	 */
	private String option;

	private String topicId;

	private String userid ;

	/**
	 * Topic id comes first and option second; the user id is read from UserAccount, not passed in.
	 */
	public SaveAttentionTopicRequest(String topicId, String option) {
		super("saveAttentionTopic", "2.0");
		this.userid = UserAccount.getUserId();
		this.topicId = topicId;
		this.option = option;
	}

	/**
	 * The only accessor, returning the stored option.
	 */
	public String getOption() {
		return option;
	}
}
