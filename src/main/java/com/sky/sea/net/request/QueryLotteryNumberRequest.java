/*
 * Request for how many lottery draws a user has, identified only by a caller-given user id.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * 
 * 抽奖次数请求参数实体类
 * 
 */
public class QueryLotteryNumberRequest extends BaseRequest {

	/**
	 * 用户ID
	 */
	private String userid;

	/**
	 * The id is stored without a check; null passes through.
	 */
	public QueryLotteryNumberRequest(String userid) {
		super("queryLotteryNumber", "1.0");
		this.userid = userid;
	}

	@Override
	public String toString() {
		return "QueryLotteryNumberRequest{" + "userid='" + userid + '\'' + '}';
	}
}
