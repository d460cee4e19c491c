/*
 * Holds a page index and the previous page's last entry for the "getMyChatRoomList" call at
 * version "2.0", with the user id read from UserAccount at construction.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 * 我的聊天室列表
 */
public class GetMyChatRoomListRequest extends BaseRequest {

	/**
	 * @param userid login user`s id
	 */
	private String userid = UserAccount.getUserId();

	private String pageIndex;//比如 0 1 2
	private String lastPageData;//上一页的最后一条数据

	/**
	 * Both values are stored as given, so paging state is kept by the caller, not by this class.
	 */
	public GetMyChatRoomListRequest(String pageIndex, String lastPageData){
		super("getMyChatRoomList","2.0");
		this.pageIndex = pageIndex;
		this.lastPageData = lastPageData;
	}

}
