/*
 * Holds an article id for the "getArticleHotCommendFromDetail" call at version "2.0", together
 * with the user id read from UserAccount when the instance is built.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 * 获取评论区热门评论（文章详情）
 *
 */
public class GetArticleHotCommendFromDetailRequest extends BaseRequest {

	/**
	 * Public, so a caller can read or replace the captured user id after construction.
	 */
	public String userid = UserAccount.getUserId();

	/* articleId
	 * articleId:文章ID
	 */
	public String articleId;

	public GetArticleHotCommendFromDetailRequest(String articleId) {
		super("getArticleHotCommendFromDetail", "2.0");
		this.articleId = articleId;
	}
}
