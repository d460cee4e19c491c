/*
 * Posts the notice-page and mark-read requests through HttpHelper and reports to a NoticeListView
 * via ApiCallBack overrides. Loading ends the view's loading state on success and on failure, then
 * either passes the parsed page with isLoadMore or signals an error. Marking read tells the view
 * which position to update, and server text from either request goes to a toast.
 */
package app.main.base.presenter;

import com.jalvilia.net.response.NoticePageListResponse;
import com.sky.sea.net.request.ArticleNoticleIsRead;
import com.sky.sea.net.request.NoticePageListRequest;

import app.core.common.http.ApiCallBack;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.main.base.presenter.contract.NoticeListView;
import app.main.base.presenter.contract.NoticePresenter;

/**
 * The notice list's requests (NoticePageList, ArticleNoticleIsRead), each answered to its view method through
 * {@link ApiCallBack}.
 */
public class NoticePresenterImpl implements NoticePresenter {
    public NoticeListView view;

    public NoticePresenterImpl(NoticeListView view) {
        this.view = view;
    }

    @Override
    public void loadNotices(NoticePageListRequest request, final boolean isLoadMore) {
        HttpHelper.send(request, new ApiCallBack() {
            @Override
            public void onOk(ApiResponse response) {
                view.finishLoading();
                // Null data becomes an empty string before parsing.
                view.showNotices(NoticePageListResponse.getclazz2(response.getData() == null ? "" : response.getData()), isLoadMore);
            }

            @Override
            public void onFail() {
                view.finishLoading();
                view.onLoadError();
            }

            @Override
            public void onToast(String text) {
                view.showToast(text);
            }
        });
    }

    /**
     * position is final so the callback can hand it back; the row is marked only in onOk.
     */
    @Override
    public void markRead(ArticleNoticleIsRead request, final int position) {
        HttpHelper.send(request, new ApiCallBack() {
            @Override
            public void onOk(ApiResponse response) {
                view.markItemRead(position);
            }

            @Override
            public void onToast(String text) {
                view.showToast(text);
            }
        });
    }
}
