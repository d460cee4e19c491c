/*
 * Request saving one article browsing session: user, article, open and end timestamps, and a
 * recommended flag, all as strings.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class SaveArticleBrowsingRequest extends BaseRequest {

	/**
	 * 用户ID
	 */
	private String userid;

	/**
	 * 文章ID
	 */
	private String articleId;

	/**
	 * 打开时间戳
	 */
	private String openTime;

	/**
	 * 结束时间戳
	 */
	private String endTime;

	/**
	 * 是否为推荐文章
	 */
	private String recommendFlag;

	/**
	 * The timestamps are stored as strings, and nothing checks that end is later than open.
	 */
	public SaveArticleBrowsingRequest(String userid, String articleId, String openTime, String endTime, String recommendFlag) {
		super("saveArticleBrowsing", "2.0");
		this.userid = userid;
		this.articleId = articleId;
		this.openTime = openTime;
		this.endTime = endTime;
		this.recommendFlag = recommendFlag;
	}

	@Override
	public String toString() {
		// Prints only userid and the inherited systemtype; the article and timing fields are left
		// out.
		return "SaveArticleBrowsingRequest{" +
				"userid='" + userid + '\'' +
				", systemtype='" + systemtype + '\'' +
				'}';
	}
}
