/*
 * The three message-list requests: a page, with whether it adds to the list; marking the row at a
 * position read; and clearing all messages.
 */
package core.main.module.presenter.contract;

import com.sky.sea.net.request.EmptyMessageInfoRequest;
import com.sky.sea.net.request.MessageListRequest;
import com.sky.sea.net.request.UpdateMessageInfoRequest;

/** The message list's requests. */
public interface MessagePresenter {
    void requestMessages(MessageListRequest request, boolean isLoadMore);

    void requestMarkRead(UpdateMessageInfoRequest request, int position);

    void requestClearAll(EmptyMessageInfoRequest request);
}
