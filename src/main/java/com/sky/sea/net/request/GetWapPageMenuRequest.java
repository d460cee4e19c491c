/*
 * Request for the web page menu at version "1.0", built from a caller-given user id and an
 * isexamine flag. Only the user id can be read or replaced afterwards.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class GetWapPageMenuRequest extends BaseRequest {

	/**
	 * 用户ID
	 */
	private String userid;

	public String getUserId() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * Set only by the constructor; there is no accessor for it.
	 */
	private String isexamine;

	/**
	 * Neither argument is checked, so null is stored as is.
	 */
	public GetWapPageMenuRequest(String userid, String isexamine) {
		super("GetWapPageMenu", "1.0");
		this.userid = userid;
		this.isexamine = isexamine;
	}

	@Override
	public String toString() {
		return "GetMyPageMenuRequest{" +
				"userid='" + userid + '\'' +
				", isexamine='" + isexamine + '\'' +
				'}';
	}
}
