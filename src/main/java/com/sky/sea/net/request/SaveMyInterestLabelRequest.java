/*
 * Request saving a user's chosen interest labels, passed as one string of label ids.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class SaveMyInterestLabelRequest extends BaseRequest {

	private String userid ;

	private String labelIds;

	/**
	 * Whatever separator the ids use is passed through unchanged.
	 */
	public SaveMyInterestLabelRequest(String userid ,String labelIds) {
		super("saveMyInterestLabel", "2.0");
		this.userid = userid;
		this.labelIds = labelIds;
	}

	@Override
	public String toString() {
		// Prints only userid and systemtype, not the label ids.
		return "getMyInterestLabel{" +
				"userid='" + userid + '\'' +
				", systemtype='" + systemtype + '\'' +
				'}';
	}
}
