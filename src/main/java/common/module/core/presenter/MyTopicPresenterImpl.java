/*
 * Sends the joined-topics list and mark-read requests through HttpHelper and reports back to the
 * MyTopicView given at construction; each list request keeps its own isLoadMore flag and passes it
 * back with the parsed page.
 */
package common.module.core.presenter;

import com.sky.sea.net.request.DealMessageRedDotRequest;
import com.sky.sea.net.request.GetMyChatRoomListRequest;
import com.sky.sea.net.response.GetMyChatRoomListResponse;

import app.core.common.http.ApiCallBack;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import common.module.core.presenter.contract.MyTopicPresenter;
import common.module.core.presenter.contract.MyTopicView;

/** My topics' presenter: getMyChatRoomList and dealMessageRedDot. */
public class MyTopicPresenterImpl implements MyTopicPresenter {
    public MyTopicView view;

    public MyTopicPresenterImpl(MyTopicView view) {
        this.view = view;
    }

    @Override
    public void getMyChatRoomList(GetMyChatRoomListRequest request, final boolean isLoadMore) {
        HttpHelper.send(request, new ApiCallBack() {
            @Override
            public void onOk(ApiResponse response) {
                // hideLoading runs before the data or the failure call, so the loading state ends
                // on either outcome.
                view.hideLoading();
                view.onDataLoaded(GetMyChatRoomListResponse.getclazz(response.getData()), isLoadMore);
            }

            @Override
            public void onFail() {
                view.hideLoading();
                view.onLoadFailed();
            }

            @Override
            public void onToast(String text) {
                view.showMessage(text);
            }
        });
    }

    @Override
    public void dealMessageRedDot(DealMessageRedDotRequest request) {
        // Only a successful reply clears the marks on screen, and the reply's data is not read;
        // toast text from either call goes to showMessage.
        HttpHelper.send(request, new ApiCallBack() {
            @Override
            public void onOk(ApiResponse response) {
                view.clearUnreadMarks();
            }

            @Override
            public void onToast(String text) {
                view.showMessage(text);
            }
        });
    }
}
