package common.module.core.presenter.contract;

import com.sky.sea.net.request.DealMessageRedDotRequest;
import com.sky.sea.net.request.GetMyChatRoomListRequest;

/** My topics' calls: a page of the topics joined, and marking them all read. */
public interface MyTopicPresenter {
    void getMyChatRoomList(GetMyChatRoomListRequest request, boolean isLoadMore);

    void dealMessageRedDot(DealMessageRedDotRequest request);
}
