/*
 * Holds paging parameters for the "getReplyArticleCommendList" call at version "2.0": a last
 * comment time, plus an integer page size and page index. The user id is read from UserAccount at
 * construction.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class GetReplyArticleCommendListRequest extends BaseRequest {

	/**
	 * @param userid login user`s id
	 */
	private String userid = UserAccount.getUserId();
	private String lastCommendTime;
	private int  pageSize;
	private int pageIndex;

	public GetReplyArticleCommendListRequest(String lastCommendTime,int pageSize, int pageIndex){
		super("getReplyArticleCommendList","2.0");
		this.lastCommendTime = lastCommendTime;
		this.pageSize = pageSize;
		this.pageIndex = pageIndex;
	}

	/**
	 * Exposes the requested page index; no other value in this class has a getter.
	 */
	public int getPageIndex() {
		return pageIndex;
	}
}
