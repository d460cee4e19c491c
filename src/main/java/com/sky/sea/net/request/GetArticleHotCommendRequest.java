/*
 * Holds an article id for the "getArticleHotCommend" call at version "2.0", plus the user id read
 * from UserAccount at construction.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 * 获取评论区热门评论
 *
 */
public class GetArticleHotCommendRequest extends BaseRequest {

	/**
	 * Public and not final, so it can be reassigned after the instance is built.
	 */
	public String userid = UserAccount.getUserId();

	/*
	 * articleId:文章ID
	 */
	public String articleId;

	public GetArticleHotCommendRequest(String articleId) {
		super("getArticleHotCommend", "2.0");
		this.articleId = articleId;
	}
}
