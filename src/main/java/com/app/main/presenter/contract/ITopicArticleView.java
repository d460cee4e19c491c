package com.app.main.presenter.contract;

import com.sky.sea.net.response.AppUserUploadTopicArticleResponse;

/** The post-to-topic screen, as TopicArticlePresenter answers it. */
public interface ITopicArticleView {
    void showMessage(String message);

    void hideLoading();

    void onUploadSuccess();

    void onUploadResponse(AppUserUploadTopicArticleResponse resp);
}
