/*
 * Builds an updateCommendZan request, version 1.0, for the current UserAccount user and one
 * comment id, with an option string the caller supplies.
 */
package com.sky.sea.net.request;

import app.core.net.account.UserAccount;
import app.core.net.base.BaseRequest;

public class UpdateCommendZanRequest extends BaseRequest {

	private String userid;
    private String commendId;
    private String option;

    public UpdateCommendZanRequest(String commendId, String option) {
        super("updateCommendZan", "1.0");

        this.userid = UserAccount.getUserId();
        this.commendId = commendId;
        this.option = option;
    }

	/**
	 * Returns the option string exactly as passed to the constructor.
	 */
	public String getOption() {
		return option;
	}
}
