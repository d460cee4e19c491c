/*
 * Request for the trend article list at version "2.0", carrying the signed-in user's id as read
 * from UserAccount when the object is built.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 * 
 * 动态列表请求参数实体类
 * 
 */
public class GetTrendArticleListRequest extends BaseRequest {

	/**
	 * 用户ID
	 */
	public String userid;
	public GetTrendArticleListRequest() {
		super("getTrendArticleList", "2.0");
		this.userid = UserAccount.getUserId();
	}
}
