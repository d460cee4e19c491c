/*
 * Sends the message list's three requests through HttpHelper and reports each result to a
 * MessageListView. Loading dismisses the loading indicator on success and on failure, then hands
 * over the parsed page with its isLoadMore flag or calls onLoadFinished. Marking read updates the
 * row at the given position only on success. Clearing dismisses loading either way and shows the
 * empty state only when the server accepts. Server messages for all three go to showToast.
 */
package core.main.module.presenter;

import com.sky.sea.net.request.EmptyMessageInfoRequest;
import com.sky.sea.net.request.MessageListRequest;
import com.sky.sea.net.request.UpdateMessageInfoRequest;
import com.sky.sea.net.response.MessageListResponse;

import app.core.common.http.ApiCallBack;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import core.main.module.presenter.contract.MessageListView;
import core.main.module.presenter.contract.MessagePresenter;

/**
 * The message list's requests (MessageList, UpdateMessageInfo, EmptyMessageInfo), each answered to its view
 * method through {@link ApiCallBack}.
 */
public class MessagePresenterImpl implements MessagePresenter {
    public MessageListView view;

    public MessagePresenterImpl(MessageListView view) {
        this.view = view;
    }

    @Override
    public void requestMessages(MessageListRequest request, final boolean isLoadMore) {
        HttpHelper.send(request, new ApiCallBack() {
            @Override
            public void onOk(ApiResponse response) {
                view.dismissLoading();
                // The page goes to the view with the caller's isLoadMore unchanged; the presenter
                // keeps no list itself.
                view.onMessagesLoaded(MessageListResponse.getclazz2(response.getData()), isLoadMore);
            }

            @Override
            public void onFail() {
                view.dismissLoading();
                // A failed page reaches the view only as onLoadFinished; no list is passed.
                view.onLoadFinished();
            }

            @Override
            public void onToast(String text) {
                view.showToast(text);
            }
        });
    }

    @Override
    public void requestMarkRead(UpdateMessageInfoRequest request, final int position) {
        // position is captured so the answer marks the row the request was made for.
        HttpHelper.send(request, new ApiCallBack() {
            @Override
            public void onOk(ApiResponse response) {
                // Only a success marks the row; no other callback here touches it.
                view.markAsRead(position);
            }

            @Override
            public void onToast(String text) {
                view.showToast(text);
            }
        });
    }

    @Override
    public void requestClearAll(EmptyMessageInfoRequest request) {
        HttpHelper.send(request, new ApiCallBack() {
            @Override
            public void onOk(ApiResponse response) {
                view.dismissLoading();
                // The list switches to its empty state only after the server confirms the clear.
                view.showEmptyState();
            }

            @Override
            public void onFail() {
                view.dismissLoading();
            }

            @Override
            public void onToast(String text) {
                view.showToast(text);
            }
        });
    }
}
