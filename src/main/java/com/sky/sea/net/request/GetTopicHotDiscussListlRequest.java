/*
 * Holds a topic id, a page time and a page size, all as strings, for the "getTopicHotDiscussList"
 * call at version "2.0".
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 * 话题专区
 * 热门讨论列表
 */

public class GetTopicHotDiscussListlRequest extends BaseRequest{
	/**
	 * Read from UserAccount once per instance, when it is created.
	 */
	private String userid = UserAccount.getUserId();
	/*
    topicId:话题ID
    pageTime:分页时间，翻页传递本页面最后一个元素hitsTime 值，第一次传0
    pageSize:每页显示的条数, 默认传10
 */
	private String topicId;
	/**
	 * Paging is by time rather than by page number, so the caller must keep the last value seen
	 * between requests.
	 */
	private String pageTime;
	private String pageSize;

	public GetTopicHotDiscussListlRequest(String topicId, String pageTime, String pageSize){
		super("getTopicHotDiscussList","2.0");
		this.topicId = topicId;
		this.pageTime = pageTime;
		this.pageSize = pageSize;
	}
}
