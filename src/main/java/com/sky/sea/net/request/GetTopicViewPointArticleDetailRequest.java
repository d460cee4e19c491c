/*
 * Holds an article id and a topic id for the "getTopicViewPointArticleDetail" call at version
 * "2.0", with the user id read from UserAccount when the instance is created.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

public class GetTopicViewPointArticleDetailRequest extends BaseRequest{
	private String userid = UserAccount.getUserId();
	/*
	userid:用户id
	articleId:文章id
	topicId:话题ID
 */
	private String articleId;
	private String topicId;

	/**
	 * The parameter order is article id, then topic id, which is the reverse of the other topic
	 * requests in this package.
	 */
	public GetTopicViewPointArticleDetailRequest(String articleId, String topicId){
		super("getTopicViewPointArticleDetail","2.0");
		this.articleId = articleId;
		this.topicId = topicId;
	}
}
