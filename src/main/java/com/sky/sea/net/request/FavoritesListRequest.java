/*
 * Holds a userid, a page size and a page index, all as strings, for the "GetFavoritesList" call at
 * version "1.0".
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * 获取收藏列表
 * 
 */
public class FavoritesListRequest extends BaseRequest {

	private String pageindex;

	public FavoritesListRequest(String userid,String pagesize,String pageindex)
	{
		// Arguments are assigned in the reverse of their parameter order. Each goes to its own
		// field, so the order has no effect.
		super("GetFavoritesList", "1.0");
		this.pageindex = pageindex;
		this.pagesize = pagesize;
		this.userid = userid;
	}

	@Override
	public String toString() {
		return "FavoritesListRequest [userid=" + userid + ", pagesize=" + pagesize + ", pageindex=" + pageindex
                + ", Method=" + Method + ", Infversion=" + Infversion + ", Key=" + Key + ", UID=" + UID + "]";
	}
	/**
	 * Declared after toString. Java does not require fields to come before their use, so the
	 * constructor can still assign them.
	 */
	private String pagesize;
	private String userid;
	
}
