/*
 * Builds a userMobilePasswordLogin request, version 1.0, from a mobile number, a password and a
 * push token.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class UserMobilePasswordLoginRequest extends BaseRequest {

	private String mobile;
	private String password;
	private String googlepushtoken;

	public UserMobilePasswordLoginRequest(String mobile,String password, String googlepushtoken) {
		super("userMobilePasswordLogin", "1.0");
		this.mobile = mobile;
		this.password = password;
		this.googlepushtoken = googlepushtoken;
	}

	/**
	 * The password and push token print as *** when set and as null when absent, while the mobile
	 * number prints in full.
	 */
	@Override
	public String toString() {
		return "UserMobilePasswordLoginRequest{" +
				"mobile='" + mobile + '\'' +
				"password='" + (password == null ? null : "***") + '\'' +
				"googlepushtoken='" + (googlepushtoken == null ? null : "***") + '\'' +
				'}';
	}
}
