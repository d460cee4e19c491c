package common.business.base.presenter.article;

import com.sky.sea.net.response.ArticleListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;

import java.util.List;

/** What the hot-article screen shows of its presenter's replies. */
public interface ArticleView {
    void onArticleListLoaded(ArticleListResponse response, boolean isLoadMore);

    /** A ranking call came back, whatever its result. */
    void onLoadFinished();

    void onLoadFailed();

    void showToast(String msg);

    /** The channels and their JSON, which the screen keeps as its cache. */
    void onShareInfoLoaded(List<GetShareInfoResponse> shareInfo, String json);
}
