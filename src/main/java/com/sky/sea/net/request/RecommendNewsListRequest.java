/*
 * Request for recommended news at version "2.0", keyed by the user id read from UserAccount at
 * construction.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class RecommendNewsListRequest extends BaseRequest {

	/**
	 * 用户ID
	 */
	private String userid;

	public RecommendNewsListRequest() {
		super("recommendNewsList", "2.0");
		this.userid = UserAccount.getUserId();
	}
}
