/*
 * Builds a paged message-list request for one user and message type. Every value is a caller-given
 * string, and nothing checks or converts it.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class MessageListRequest extends BaseRequest {

	/**
	 * 用户ID
	 */
	private String userid;
	/**
	 * 消息类型
	 */
	private String type;
	/**
	 * 每页显示条数
	 */
	private String pagesize;
	/**
	 * 页码
	 */
	private String pagestart;

	/**
	 * Argument order is user id, type, page size, then page start; swapping the two paging strings
	 * would compile without error.
	 */
	public MessageListRequest(String userid, String type, String pagesize,
			String pagestart) {
		super("MessageList", "1.0");
		this.userid = userid;
		this.type = type;
		this.pagesize = pagesize;
		this.pagestart = pagestart;
	}

	@Override
	public String toString() {
		// Lists the four own fields plus the inherited Method, Infversion, Key and UID.
		return "PresentDetailsRequest [userid=" + userid + ", type=" + type
				+ ", pagesize=" + pagesize + ", pagestart=" + pagestart
				+ ", Method=" + Method + ", Infversion=" + Infversion + ", Key="
				+ Key + ", UID=" + UID + "]";
	}

}
