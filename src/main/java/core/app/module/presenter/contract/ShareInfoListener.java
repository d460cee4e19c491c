package core.app.module.presenter.contract;

import com.sky.sea.net.response.ArticleListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;
import com.sky.sea.net.response.RecommendNewsListResponse;

import java.util.List;

/**
 * A catalog's article list as its presenter sees it.
 */
public interface ShareInfoListener {
    void showToast(String msg);

    /** The share channels and the reply's raw data, for the preference cache. */
    void onShareInfoLoaded(List<GetShareInfoResponse> resp, String jsonContent);

    /** The hot block's articles; null or empty when there are none. */
    void onRecommendLoaded(List<RecommendNewsListResponse> data);

    void onRecommendError();

    void onArticleListLoaded(ArticleListResponse resp, boolean isLoadMore);

    /** A page failed: the list shows what it holds, or its empty state. */
    void updateListState();

    /** Called after every page request. */
    void finishRefreshing();
}
