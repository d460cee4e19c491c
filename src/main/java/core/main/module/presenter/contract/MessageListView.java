/*
 * Callbacks the message list receives from MessagePresenterImpl: pages, the end of loading, a row
 * marked read, the cleared state and toasts.
 */
package core.main.module.presenter.contract;

import com.sky.sea.net.response.MessageListResponse;

import java.util.List;

/** The message list, as its presenter answers it. */
public interface MessageListView {
    void showToast(String msg);

    void onMessagesLoaded(List<MessageListResponse> list, boolean isLoadMore);

    void onLoadFinished();

    void markAsRead(int position);

    void showEmptyState();

    void dismissLoading();
}
