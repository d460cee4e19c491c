/*
 * Holds a comment id for the "getMyArticleCommendList" call at version "2.0", along with the user
 * id read from UserAccount when the instance is created.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class GetMyArticleCommendListRequest extends BaseRequest {
	/**
	 * @param userid 我的userid
	 */
	private String userid = UserAccount.getUserId();

	/**
	 * 上一页10条数据的最后一条评论id，没有传0
	 */
	private String commendId;


	/**
	 * @param commendId 上一页10条数据的最后一条评论id，没有传0
	 */
	public GetMyArticleCommendListRequest(String commendId){
		super("getMyArticleCommendList","2.0");
		this.commendId = commendId;
	}
}
