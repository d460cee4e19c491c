/*
 * Builds a paged request for the user's self-media article list at version "3.24". It combines
 * channel, paging and platform values with a hash, a recommended count and a timestamp. The user
 * id comes from UserAccount, and isexamine is fixed at "2". All fields are public, so callers can
 * adjust them after construction.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 * 
 * 自媒体头条列表请求参数实体类
 * 
 */
public class QueryMyArticleRequest extends BaseRequest {

	/**
	 * 频道ID
	 */
	public String catalogid;
	/**
	 * 获取数据条数
	 */
	public String pagesize;
	/**
	 * 页码
	 */
	public String pageindex;

	/**
	 * 获取方式
	 */
	public String platform;

	/**
	 * 用户ID
	 */
	public String userid;

	/**
	 * The constructor assigns "2" again, so this value holds however the object is built.
	 */
	public String isexamine="2";

	/**
	 * hash
	 */
	public String hash = "";

	/**
	 * Stays at its int default of 0 until the constructor overwrites it.
	 */
	public int recommended;

	public long timestamp;

	/**
	 * The hash argument replaces the field default of "", so passing null leaves hash null.
	 */
	public QueryMyArticleRequest(String catalogid, String pagesize,
                                 String pageindex, String platform, String hash, int recommended, long timestamp) {
		super("queryMyArticle", "3.24");
		this.catalogid = catalogid;
		this.pagesize = pagesize;
		this.pageindex = pageindex;
		this.platform = platform;
		// Read at construction time, not taken from the arguments.
		this.userid = UserAccount.getUserId();
		this.isexamine = "2";
		this.hash = hash;
		this.recommended = recommended;
		this.timestamp = timestamp;
	}

	@Override
	public String toString() {
		// Includes the base Method, Infversion, Key and UID next to the paging values, hash,
		// recommended and timestamp; isexamine is left out.
		return "ArticleListRequest [catalogid=" + catalogid + ", pagesize="
				+ pagesize + ", pageindex=" + pageindex + ", platform="
				+ platform + ", userid=" + userid + ", Method=" + Method
				+ ", Infversion=" + Infversion + ", Key=" + Key + ", hash="
				+ hash + ", recommended=" + recommended + ", timestamp="
				+ timestamp + ", UID=" + UID + "]";
	}

}
