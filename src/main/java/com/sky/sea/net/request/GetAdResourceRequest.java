/*
 * Holds an ad type for the "getAdResource" call at version "2.0". It also holds the user id, which
 * is read from UserAccount once, when the instance is created.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class GetAdResourceRequest extends BaseRequest {

	/**
	 * @param userid login user`s id
	 */
	private String userid = UserAccount.getUserId();

	private String adType;

	public GetAdResourceRequest(String adType){
		super("getAdResource","2.0");
		this.adType = adType;
	}

}
