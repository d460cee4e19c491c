/*
 * Sends the post request and answers the view from the reply: loading is hidden on both success
 * and failure, and a message of the form "1|text" shows its text. Only code 1000 goes further. A
 * data part whose commentForbidden is "1" or "2" goes to onUploadResponse; anything else,
 * including data that does not parse, counts as success.
 */
package com.app.main.presenter;

import com.app.main.presenter.contract.ITopicArticlePresenter;
import com.app.main.presenter.contract.ITopicArticleView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sky.sea.net.request.AppUserUploadTopicArticleRequest;
import com.sky.sea.net.response.AppUserUploadTopicArticleResponse;

import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;

/**
 * Sends a post (text and base64 images) to a topic (appUserUploadTopicArticle). A muted user's reply carries the
 * mute, which the view shows; any other accepted post is a success. A "1|text" message is shown.
 */
public class TopicArticlePresenter implements ITopicArticlePresenter {
    public ITopicArticleView view;

    public TopicArticlePresenter(ITopicArticleView view) {
        this.view = view;
    }

    @Override
    public void uploadArticle(AppUserUploadTopicArticleRequest request) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                view.hideLoading();
                // A reply that does not parse ends handling here, after loading was hidden, with
                // neither callback called.
                ApiResponse response = ApiResponse.parse(responseInfo.result);
                if (response == null) {
                    return;
                }
                // Example: "1|Posted" shows "Posted", while "0|x" or a message without a bar shows
                // nothing. The message is shown even when the code is not 1000.
                String[] msgs = response.getMessage().split("\\|");
                if (msgs.length > 1 && "1".equals(msgs[0])) {
                    view.showMessage(msgs[1]);
                }
                // Any code other than 1000 stops here, so the view gets neither the success nor
                // the mute.
                if (response.getCode() != 1000) {
                    return;
                }
                AppUserUploadTopicArticleResponse resp = AppUserUploadTopicArticleResponse.getclazz(response.getData());
                if (resp != null && ("1".equals(resp.getCommentForbidden()) || "2".equals(resp.getCommentForbidden()))) {
                    view.onUploadResponse(resp);
                } else {
                    view.onUploadSuccess();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure only hides loading; the view is told nothing else.
                view.hideLoading();
            }
        });
    }
}
