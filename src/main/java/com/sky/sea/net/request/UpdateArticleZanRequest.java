/*
 * Builds an updateArticleZan request, version 2.0, for the current UserAccount user and one
 * article, with an option string the caller supplies.
 */
package com.sky.sea.net.request;

import app.core.net.account.UserAccount;
import app.core.net.base.BaseRequest;

public class UpdateArticleZanRequest extends BaseRequest {

    private String userid;
    private String articleId;
    private String option;

    public UpdateArticleZanRequest(String articleId, String option) {
        super("updateArticleZan", "2.0");

        this.userid = UserAccount.getUserId();
        this.articleId = articleId;
        this.option = option;
    }

	/**
	 * Returns the option string exactly as passed to the constructor.
	 */
	public String getOption() {
		return option;
	}
}
