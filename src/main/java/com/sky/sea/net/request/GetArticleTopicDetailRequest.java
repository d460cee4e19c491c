/*
 * Holds a topic id and an article id for the "getArticleTopicDetail" call at version "2.0", with
 * the user id read from UserAccount when the instance is created.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 * 话题专区
 * 推荐话题详情页
 */

public class GetArticleTopicDetailRequest extends BaseRequest{
	/*
		userid:用户id
		topicId:头条ID
		articleId:文章ID
	 */
	private String userid = UserAccount.getUserId();

	private String topicId;
	private String articleId;
	/**
	 * Both ids are stored as given, with no check for null or empty values.
	 */
	public GetArticleTopicDetailRequest(String topicId, String articleId){
		super("getArticleTopicDetail","2.0");
		this.topicId = topicId;
		this.articleId = articleId;

	}
}
