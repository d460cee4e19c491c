/*
 * Holds a user id for the "getCheatAppList" call at version "1.0", stored exactly as passed.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class GetCheatAppListRequest extends BaseRequest {

	private String userid;


	/**
	 * @param userid 用户id
	 */
	public GetCheatAppListRequest(String userid){
		super("getCheatAppList","1.0");
		this.userid = userid;
	}

}
