package app.main.core.presenter.contract;

import com.sky.sea.net.request.UserArticleFavoritesDealItemRequest;
import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;

import java.util.List;

/** What the saved list shows of its presenter's replies. */
public interface FavoritesView {
    void showToast(String toast);

    /** A favourites call came back, whatever its result. */
    void onLoadFinished();

    /** A favourites call failed. */
    void onDataEmpty();

    void onPageLoaded(List<ArticleNewPageListResponse> pageArticles, boolean isLoadMore);

    /** The channels and their JSON, which the list keeps as its cache. */
    void onShareInfoLoaded(List<GetShareInfoResponse> shareInfoResponses, String json);

    void onFavoritesDealt(UserArticleFavoritesDealItemRequest request);
}
