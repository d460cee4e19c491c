/*
 * Paged request for push notices at version "1.0". Its fields are public, so callers can change
 * page or user after construction.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * 
 * 推送通知请求
 * 
 */
public class NoticePageListRequest extends BaseRequest {

	/**
	 * 每页显示条数
	 */
	public String pagesize;
	/**
	 * 页码
	 */
	public String pagestart;

	/**
	 * 用户id
	 */
	public String userid;

	/**
	 * Unlike MessageListRequest, the user id comes last here: page size, page start, user id.
	 */
	public NoticePageListRequest(String pagesize, String pagestart,
			String userid) {
		super("NoticePageList", "1.0");
		this.pagesize = pagesize;
		this.pagestart = pagestart;
		this.userid = userid;
	}

	@Override
	public String toString() {
		return "NoticePageListRequest{" + "pagesize='" + pagesize + '\''
				+ ", pagestart='" + pagestart + '\'' + ", userid='" + userid
				+ '\'' + '}';
	}
}
