package app.main.core.presenter.contract;

import com.sky.sea.net.request.FavoritesListRequest;
import com.sky.sea.net.request.GetArticleShareInfoRequest;
import com.sky.sea.net.request.UserArticleFavoritesDealItemRequest;

/** The saved list's calls: a page of favourites, deleting some, and the share channels. */
public interface FavoritesPresenter {
    void loadFavorites(FavoritesListRequest request, boolean isLoadMore);

    void deleteFavorites(UserArticleFavoritesDealItemRequest request);

    void loadShareInfo(GetArticleShareInfoRequest request);
}
