/*
 * Carries a reply to a topic with its text and image URLs. The field initializer reads the user id
 * from UserAccount after the superclass constructor runs and before the rest of this constructor.
 */
package com.sky.sea.net.request;

import java.util.List;

import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;

/**
 * 话题回复
 */

public class AppUserUploadTopicArticleRequest extends BaseRequest {
    private String userid = UserAccount.getUserId();
    private String topicId;
    private String content;
    private List<String> imgUrlItem;

    public AppUserUploadTopicArticleRequest(String topicId, String content, List<String> imgUrlItem) {
        super("appUserUploadTopicArticle","2.0");
        this.topicId = topicId;
        this.content = content;
        this.imgUrlItem = imgUrlItem;
    }
}
