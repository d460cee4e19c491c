/*
 * Holds a user id, stored as given, for the "GetMyInfo" call at version "1.0".
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class GetMyInfoRequest extends BaseRequest {

	private String userid;

	/**
	 * @param userid login user`s id
	 */
	public GetMyInfoRequest(String userid){
		super("GetMyInfo","1.0");
		this.userid = userid;
	}

	@Override
	public String toString() {
		// Also prints the inherited appv and systemtype next to Method, Infversion, Key and UID,
		// so those BaseRequest fields must stay visible to this subclass.
		return "GetMyInfoRequest [userid=" + userid + ", Method=" + Method
				+ ", Infversion=" + Infversion + ", appv=" + appv + ", systemtype="
				+ systemtype + ", Key=" + Key + ", UID=" + UID + "]";
	}

}
