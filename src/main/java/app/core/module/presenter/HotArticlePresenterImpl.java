/*
 * Posts the hot-article ranking and share-info requests through HttpHelper and reports to a
 * HotArticleView via ApiCallBack. A ranking reply is parsed into an ArticleListResponse and passed
 * with isLoadMore, a failure reports an empty list, and server text goes to a toast. Share info is
 * parsed into a channel list.
 */
package app.core.module.presenter;

import com.sky.sea.net.request.ArticleListHotRequest;
import com.sky.sea.net.request.GetArticleShareInfoRequest;
import com.sky.sea.net.response.ArticleListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;

import app.core.common.http.ApiCallBack;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.core.module.presenter.article.ArticlePresenter;
import app.core.module.presenter.article.HotArticleView;

/** The hot-article tab's presenter: ArticleListHot and GetAticleShareInfo. */
public class HotArticlePresenterImpl implements ArticlePresenter {
    public HotArticleView view;

    public HotArticlePresenterImpl(HotArticleView view) {
        this.view = view;
    }

    @Override
    public void loadHotArticles(ArticleListHotRequest request, final boolean isLoadMore) {
        HttpHelper.send(request, new ApiCallBack() {
            @Override
            public void onOk(ApiResponse response) {
                // Per HotArticleView, onLoadFailed marks that a ranking call came back, so it runs
                // on success as well as on failure.
                view.onLoadFailed();
                view.onArticleListLoaded(ArticleListResponse.getclazz(response.getData()), isLoadMore);
            }

            @Override
            public void onFail() {
                view.onLoadFailed();
                view.onLoadEmpty();
            }

            @Override
            public void onToast(String text) {
                view.showToast(text);
            }
        });
    }

    @Override
    public void loadShareInfo(GetArticleShareInfoRequest request) {
        HttpHelper.send(request, new ApiCallBack() {
            @Override
            public void onOk(ApiResponse response) {
                // The raw data is passed too, so the tab can keep it as its cache.
                view.onShareInfoLoaded(GetShareInfoResponse.getclazz2(response.getData()), response.getData());
            }
        });
    }
}
