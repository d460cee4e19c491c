package common.business.base.presenter.article;

import com.sky.sea.net.request.ArticleListHotRequest;
import com.sky.sea.net.request.GetArticleShareInfoRequest;

/** The hot-article screen's calls: a page of the ranking and the share channels. */
public interface HotArticlePresenter {
    void loadArticles(ArticleListHotRequest request, boolean isLoadMore);

    void getShareInfo(GetArticleShareInfoRequest request);
}
