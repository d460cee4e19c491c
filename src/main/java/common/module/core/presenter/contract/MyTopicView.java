package common.module.core.presenter.contract;

import com.sky.sea.net.response.GetMyChatRoomListResponse;

/** What my topics shows of its presenter's replies. */
public interface MyTopicView {
    void showMessage(String message);

    /** A list call came back, whatever its result. */
    void hideLoading();

    void onDataLoaded(GetMyChatRoomListResponse data, boolean isMore);

    void onLoadFailed();

    /** The server marked every topic read. */
    void clearUnreadMarks();
}
