package app.core.module.presenter.article;

import com.sky.sea.net.request.ArticleListHotRequest;
import com.sky.sea.net.request.GetArticleShareInfoRequest;

/** The hot-article tab's calls: a page of the ranking and the share channels. */
public interface ArticlePresenter {
    void loadHotArticles(ArticleListHotRequest request, boolean isLoadMore);

    void loadShareInfo(GetArticleShareInfoRequest request);
}
