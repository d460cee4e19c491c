/*
 * Sends the saved list's three requests through HttpHelper.send and forwards each reply to the
 * FavoritesView through an ApiCallBack. Only loadFavorites overrides onFail. deleteFavorites and
 * loadShareInfo keep whatever ApiCallBack does for the methods they leave out, and loadShareInfo
 * also has no toast override. The view is the presenter's only state.
 */
package app.main.core.presenter;

import com.sky.sea.net.request.FavoritesListRequest;
import com.sky.sea.net.request.GetArticleShareInfoRequest;
import com.sky.sea.net.request.UserArticleFavoritesDealItemRequest;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;

import app.core.common.http.ApiCallBack;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.main.core.presenter.contract.FavoritesPresenter;
import app.main.core.presenter.contract.FavoritesView;

/** The saved list's presenter: sends GetFavoritesList, UserArticleFavoritesDealItem and GetAticleShareInfo. */
public class FavoritesPresenterImpl implements FavoritesPresenter {
    public FavoritesView view;

    public FavoritesPresenterImpl(FavoritesView view) {
        this.view = view;
    }

    @Override
    public void loadFavorites(FavoritesListRequest request, final boolean isLoadMore) {
        HttpHelper.send(request, new ApiCallBack() {
            @Override
            public void onOk(ApiResponse response) {
                // onLoadFinished comes first on success and failure alike, so any loading state
                // the view holds ends before the page or the empty state is shown.
                view.onLoadFinished();
                view.onPageLoaded(ArticleNewPageListResponse.getclazz2(response.getData()), isLoadMore);
            }

            @Override
            public void onFail() {
                view.onLoadFinished();
                view.onDataEmpty();
            }

            @Override
            public void onToast(String text) {
                view.showToast(text);
            }
        });
    }

    @Override
    public void deleteFavorites(final UserArticleFavoritesDealItemRequest request) {
        HttpHelper.send(request, new ApiCallBack() {
            @Override
            public void onOk(ApiResponse response) {
                // The view gets the request back rather than reply data, since the request is what
                // names the items that were dealt with.
                view.onFavoritesDealt(request);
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
                // The same data string is parsed once into channels and also passed on raw.
                view.onShareInfoLoaded(GetShareInfoResponse.getclazz2(response.getData()), response.getData());
            }
        });
    }
}
