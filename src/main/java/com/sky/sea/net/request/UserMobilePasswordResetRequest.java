/*
 * Builds a userMobilePasswordReset request, version 1.0, from a mobile number, a password and a
 * vcode.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class UserMobilePasswordResetRequest extends BaseRequest {

	private String mobile;
	private String password;
	private String vcode;

	public UserMobilePasswordResetRequest(String mobile,String password, String vcode) {
		super("userMobilePasswordReset", "1.0");
		this.mobile = mobile;
		this.password = password;
		this.vcode = vcode;
	}

	/**
	 * The password always prints as ***, even when null, while mobile and vcode print as given.
	 */
	@Override
	public String toString() {
		return "UserMobilePasswordResetRequest{" +
				"mobile='" + mobile + '\'' +
				"password='***'" +
				"vcode='" + vcode + '\'' +
				'}';
	}
}
