/*
 * Carries the user id and the recommendation id to withdraw. Both come from the caller; neither is
 * read from the account.
 */
package com.sky.sea.net.request;

import app.core.net.base.BaseRequest;

/**
 * 取消推荐
 */

public class CancelMyRecommendArticleRequest extends BaseRequest {
    private String userid;
    private String recommendId;

    public CancelMyRecommendArticleRequest(String userid, String recommendId) {
        super("cancelMyRecommendArticle","2.0");
        this.recommendId = recommendId;
        this.userid = userid;
    }
}
