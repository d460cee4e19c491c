/*
 * Builds a userPasswordEdit request, version 1.0, from a user id plus an old and a new password.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class UserPasswordEditRequest extends BaseRequest {

	private String userid;
	private String oldpassword;
	private String password;

	public UserPasswordEditRequest(String userid,String oldpassword, String password) {
		super("userPasswordEdit", "1.0");
		this.userid = userid;
		this.oldpassword = oldpassword;
		this.password = password;
	}

	/**
	 * Both password fields always print as ***, whatever their value, so only the user id is
	 * shown.
	 */
	@Override
	public String toString() {
		return "UserPasswordEditRequest{" +
				"userid='" + userid + '\'' +
				"oldpassword='***'" +
				"password='***'" +
				'}';
	}
}
