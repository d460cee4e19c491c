package com.sky.sea.net.request;

import common.app.data.request.BaseRequest;
import common.app.data.account.UserAccount;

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
	/**
	 * The user id is read from UserAccount once, here, not when the request is sent.
	 */
	public GetTrendArticleListRequest() {
		super("getTrendArticleList", "2.0");
		this.userid = UserAccount.getUserId();
	}
}
