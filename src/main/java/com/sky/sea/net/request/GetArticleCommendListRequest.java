/*
 * Holds paging parameters for the "getArticleCommendList" call at version "2.0": the last comment
 * id seen, plus an integer page size and page index. The user id is read from UserAccount once,
 * when the instance is built.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class GetArticleCommendListRequest extends BaseRequest {

	/**
	 * @param userid login user`s id
	 */
	private String userid = UserAccount.getUserId();
	private String lastCommendId;
	private int  pageSize;
	private int pageIndex;

	public GetArticleCommendListRequest(String lastCommendId,int pageSize, int pageIndex){
		super("getArticleCommendList","2.0");
		this.lastCommendId = lastCommendId;
		this.pageSize = pageSize;
		this.pageIndex = pageIndex;
	}

	/**
	 * Exposes the requested page index, which is the only value in this class with a getter.
	 */
	public int getPageIndex() {
		return pageIndex;
	}
}
