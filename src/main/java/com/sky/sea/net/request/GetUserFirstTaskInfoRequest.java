/*
 * Request for the user's first-task info, at version "2.0"; its only own field is the user id
 * taken from UserAccount.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class GetUserFirstTaskInfoRequest extends BaseRequest {

	private String userid;

	public GetUserFirstTaskInfoRequest() {
		super("getUserFirstTaskInfo", "2.0");
		// Read once here, so a later change of signed-in user does not reach an existing request.
		this.userid = UserAccount.getUserId();
	}

	@Override
	public String toString() {
		return "ArticleTypeListRequest{" + ", userid='" + userid
				+ '\'' + '}';
	}
}
