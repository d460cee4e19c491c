/*
 * Sends the hot ranking and share-channel requests through HttpHelper and turns each reply into
 * calls on the ArticleView passed in; the isLoadMore flag is captured per request and handed back
 * with that page's result.
 */
package common.business.base.presenter;

import com.sky.sea.net.request.ArticleListHotRequest;
import com.sky.sea.net.request.GetArticleShareInfoRequest;
import com.sky.sea.net.response.ArticleListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;

import app.core.common.http.ApiCallBack;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import common.business.base.presenter.article.ArticleView;
import common.business.base.presenter.article.HotArticlePresenter;

/** The hot-article screen's presenter: ArticleListHot and GetAticleShareInfo. */
public class HotArticlePresenterImpl implements HotArticlePresenter {
    public ArticleView view;

    public HotArticlePresenterImpl(ArticleView view) {
        this.view = view;
    }

    @Override
    public void loadArticles(ArticleListHotRequest request, final boolean isLoadMore) {
        HttpHelper.send(request, new ApiCallBack() {
            @Override
            public void onOk(ApiResponse response) {
                // onLoadFinished comes before the list or the failure, so the screen's loading
                // state ends on either outcome.
                view.onLoadFinished();
                view.onArticleListLoaded(ArticleListResponse.getclazz(response.getData()), isLoadMore);
            }

            @Override
            public void onFail() {
                view.onLoadFinished();
                view.onLoadFailed();
            }

            @Override
            public void onToast(String text) {
                view.showToast(text);
            }
        });
    }

    @Override
    public void getShareInfo(GetArticleShareInfoRequest request) {
        HttpHelper.send(request, new ApiCallBack() {
            @Override
            public void onOk(ApiResponse response) {
                // The same data string is both parsed into the channel list and passed on raw;
                // only a successful reply reaches the view here.
                view.onShareInfoLoaded(GetShareInfoResponse.getclazz2(response.getData()), response.getData());
            }
        });
    }
}
