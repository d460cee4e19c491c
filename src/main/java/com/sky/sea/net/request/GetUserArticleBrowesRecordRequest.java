/*
 * Builds a paged request for one user's article browsing record. The caller supplies the user id,
 * page size and page index as strings, and nothing checks them.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * 
 * 浏览记录
 * 
 */
public class GetUserArticleBrowesRecordRequest extends BaseRequest {
	/**
	 * 用户ID
	 */
	private String userid;
	/**
	 * 每页显示数量
	 */
	private String pagesize;
	/**
	 * 页码
	 */
	private String pageindex;

	/**
	 * Arguments are stored as given, so null or non-numeric values reach the request unchanged.
	 */
	public GetUserArticleBrowesRecordRequest(String userid, String pagesize,
			String pageindex) {
		super("GetUserArticleBrowesRecord", "1.0");
		this.pageindex = pageindex;
		this.pagesize = pagesize;
		this.userid = userid;
	}

	@Override
	public String toString() {
		// Adds the inherited Method, Infversion, Key and UID to the paging values.
		return "GetUserArticleBrowesRecordRequest [userid=" + userid
				+ ", pagesize=" + pagesize + ", pageindex=" + pageindex
				+ ", Method=" + Method + ", Infversion=" + Infversion + ", Key="
				+ Key + ", UID=" + UID + "]";
	}

}
