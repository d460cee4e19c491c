/*
 * Holds a user id and a menu position for the "GetMyPageMenu" call at version "1.0", with
 * isexamine set to "2". The user id can be read and replaced after construction through getUserId
 * and setUserid.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class GetMyPageMenuRequest extends BaseRequest {

	private String userid;
	private String menuPosition;
	private String isexamine;

	/**
	 * @param userid login user`s id
	 */
	public GetMyPageMenuRequest(String userid,String menuPosition){
		super("GetMyPageMenu","1.0");
		this.userid = userid;
		this.menuPosition = menuPosition;
		// Not a constructor argument. Every instance starts with "2", and no method here changes
		// it.
		this.isexamine = "2";
	}

    public String getUserId() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // menuPosition is not printed.
        return "GetMyPageMenuRequest{" +
                "userid='" + userid + '\'' +
                ", isexamine='" + isexamine + '\'' +
                '}';
    }
}
