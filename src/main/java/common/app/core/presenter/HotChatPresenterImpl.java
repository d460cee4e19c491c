/*
 * Sends the trending-articles request and turns each callback into calls on the hot-chat view.
 */
package common.app.core.presenter;

import com.sky.sea.net.request.GetTrendArticleListRequest;
import com.sky.sea.net.response.GetTrendArticleListResponse;

import app.core.common.http.ApiCallBack;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import common.app.core.presenter.contract.HotChatView;
import common.app.core.presenter.contract.HotChatPresenter;

/** The hot-chat tab's presenter: getTrendArticleList. */
public class HotChatPresenterImpl implements HotChatPresenter {
    public HotChatView view;

    public HotChatPresenterImpl(HotChatView view) {
        this.view = view;
    }

    @Override
    public void request(GetTrendArticleListRequest request, final boolean isLoadMore) {
        HttpHelper.send(request, new ApiCallBack() {
            @Override
            public void onOk(ApiResponse response) {
                // On success the view first hears that the call returned. It then gets the list
                // parsed from the reply's data, along with whether that list extends the current
                // one.
                view.onRequestFailed();
                view.onDataLoaded(GetTrendArticleListResponse.getclazz2(response.getData()), isLoadMore);
            }

            @Override
            public void onFail() {
                // On failure the view hears the same return signal, followed by the failure
                // notice.
                view.onRequestFailed();
                view.onDataEmpty();
            }

            @Override
            public void onToast(String text) {
                view.showToast(text);
            }
        });
    }
}
