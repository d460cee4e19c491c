/*
 * Builds a saveRecommendArticle request, version 2.0, holding the caller-supplied user id and
 * article id as given.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

public class SaveRecommendArticleRequest extends BaseRequest {

	private String userid;
	private String articleId;
	
	public SaveRecommendArticleRequest(String userid, String articleId) {
		super("saveRecommendArticle", "2.0");
		this.userid = userid;
		this.articleId = articleId;
	}

	
}
