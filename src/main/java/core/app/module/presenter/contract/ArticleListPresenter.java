/*
 * The three calls a list screen makes. Each answers later through the view's callbacks, not
 * through a return value.
 */
package core.app.module.presenter.contract;

import com.sky.sea.net.request.ArticleListRequest;
import com.sky.sea.net.request.GetArticleShareInfoRequest;
import com.sky.sea.net.request.RecommendNewsListRequest;

/**
 * A catalog's article list's requests.
 */
public interface ArticleListPresenter {
    void loadShareInfo(GetArticleShareInfoRequest request);

    void loadRecommend(RecommendNewsListRequest request);

    /**
     * isLoadMore travels back with the page.
     */
    void loadArticleList(ArticleListRequest request, boolean isLoadMore);
}
