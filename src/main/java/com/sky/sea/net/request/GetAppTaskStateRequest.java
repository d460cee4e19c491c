/*
 * Holds a user id for the "getAppTaskState" call at version "1.0", substituting "0" when the id is
 * empty.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class GetAppTaskStateRequest extends BaseRequest {

	private String userid;

	/**
	 * @param userid login user`s id
	 */
	public GetAppTaskStateRequest(String userid){
		super("getAppTaskState","1.0");
		// userid must not be null, because isEmpty() on null throws NullPointerException. An empty
		// string is stored as "0".
		if(userid.isEmpty()){
			this.userid = "0";
		}else{
			this.userid = userid;
		}
	}

	@Override
	public String toString() {
		// Only inherited fields are printed; userid does not appear.
		return "GetAppTaskStateRequest [,Method=" + Method + ", Infversion=" + Infversion + ", Key=" + Key + ", UID=" + UID + "]";
	}
}
