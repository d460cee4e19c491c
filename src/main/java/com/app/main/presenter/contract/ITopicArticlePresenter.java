/*
 * One call sends a topic post; TopicArticlePresenter reports the outcome to its view.
 */
package com.app.main.presenter.contract;

import com.sky.sea.net.request.AppUserUploadTopicArticleRequest;

/** Posting to a topic. */
public interface ITopicArticlePresenter {
    void uploadArticle(AppUserUploadTopicArticleRequest request);
}
