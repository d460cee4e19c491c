/*
 * Request for a human-versus-machine check, at version "1.0", carrying a user id and a content
 * string from the caller.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class ManMachineVerificationRequest extends BaseRequest {

	/**
	 * 用户的user id
	 */
	private String userid;

	private String content;

	public ManMachineVerificationRequest(String userid, String content) {
		super("manMachineVerification", "1.0");
		this.userid = userid;
		this.content = content;
	}

	@Override
	public String toString() {
		// Prints only inherited base-class fields, so userid and content never appear in this
		// text.
		return "BaseRequest [Method=" + Method + ", Infversion=" + Infversion
				+ ", Key=" + Key + ", UID=" + UID + ", appv=" + appv + ", i18n="
				+ i18n + ", country=" + country + ", packageName="
				+ packageName + ", systemtype=" + systemtype + "]";
	}

}
