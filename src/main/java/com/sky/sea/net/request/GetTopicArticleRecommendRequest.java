/*
 * Holds a topic id and an article id for the "getTopicArticleRecommend" call at version "2.0",
 * with the user id read from UserAccount at construction.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 * 话题专区
 * 话题详情页推荐数据
 */

public class GetTopicArticleRecommendRequest extends BaseRequest{
	/*
		userid:用户id
		topicId:头条ID
		articleId:文章ID
	 */
	private String userid = UserAccount.getUserId();

	private String topicId;
	private String articleId;
	/**
	 * Stores both ids as given. The user id has already been read by the time this body runs.
	 */
	public GetTopicArticleRecommendRequest(String topicId, String articleId){
		super("getTopicArticleRecommend","2.0");
		this.topicId = topicId;
		this.articleId = articleId;

	}
}
