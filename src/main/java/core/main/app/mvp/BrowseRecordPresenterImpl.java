/*
 * Sends the article-history requests through HttpHelper and turns each answer into calls on a
 * BrowseRecordView. Loading and clearing both call onRequestFinished on success and on failure,
 * then report the outcome: the parsed page with its isLoadMore flag, onLoadNoMore, or
 * clearArticleList. The share-info request reports only on success, giving the view both the
 * parsed channels and the raw JSON. Server messages for the first two calls go to showToast.
 */
package core.main.app.mvp;

import com.sky.sea.net.request.EmptyArticleBrowesRecordRequest;
import com.sky.sea.net.request.GetArticleShareInfoRequest;
import com.sky.sea.net.request.GetUserArticleBrowesRecordRequest;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;

import app.core.common.http.ApiCallBack;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import core.main.app.mvp.contract.BrowseRecordPresenter;
import core.main.app.mvp.contract.BrowseRecordView;

/** The article history's presenter: GetUserArticleBrowesRecord, EmptyArticleBrowesRecord and GetAticleShareInfo. */
public class BrowseRecordPresenterImpl implements BrowseRecordPresenter {
    /**
     * Set once in the constructor and written to by every callback below.
     */
    public BrowseRecordView view;

    public BrowseRecordPresenterImpl(BrowseRecordView view) {
        this.view = view;
    }

    @Override
    public void getBrowseRecord(GetUserArticleBrowesRecordRequest request, final boolean isLoadMore) {
        // isLoadMore is final so the anonymous callback can capture it; it is handed back
        // unchanged with the page.
        HttpHelper.send(request, new ApiCallBack() {
            @Override
            public void onOk(ApiResponse response) {
                view.onRequestFinished();
                // getclazz2 turns the data payload into the article list the view expects.
                view.onArticlesLoaded(ArticleNewPageListResponse.getclazz2(response.getData()), isLoadMore);
            }

            @Override
            public void onFail() {
                view.onRequestFinished();
                // A failed page reaches the view only as onLoadNoMore, with no list.
                view.onLoadNoMore();
            }

            @Override
            public void onToast(String text) {
                view.showToast(text);
            }
        });
    }

    @Override
    public void emptyBrowseRecord(EmptyArticleBrowesRecordRequest request) {
        HttpHelper.send(request, new ApiCallBack() {
            @Override
            public void onOk(ApiResponse response) {
                view.onRequestFinished();
                // The list is emptied only after the server confirms the clear.
                view.clearArticleList();
            }

            @Override
            public void onFail() {
                view.onRequestFinished();
            }

            @Override
            public void onToast(String text) {
                view.showToast(text);
            }
        });
    }

    @Override
    public void getArticleShareInfo(GetArticleShareInfoRequest request) {
        HttpHelper.send(request, new ApiCallBack() {
            @Override
            public void onOk(ApiResponse response) {
                // The raw data string goes along with the parsed list, so the view can keep it as
                // its cache.
                view.onShareInfoLoaded(GetShareInfoResponse.getclazz2(response.getData()), response.getData());
            }
        });
    }
}
