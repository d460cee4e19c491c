/*
 * Request, at version "2.0", asking whether the current user has a reward waiting to be received,
 * identified only by user id.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 * 获取任务红包信息
 *
 */
public class GetUserIsRewardWaitReceiveRequest extends BaseRequest {

	private String userid;

	public GetUserIsRewardWaitReceiveRequest() {
		super("getUserIsRewardWaitReceive", "2.0");
		// Captured at construction, like the other UserAccount-based requests in this package.
		this.userid = UserAccount.getUserId();
	}

	@Override
	public String toString() {
		return "ArticleTypeListRequest{" + ", userid='" + userid
				+ '\'' + '}';
	}
}
