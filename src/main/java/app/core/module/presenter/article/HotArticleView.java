package app.core.module.presenter.article;

import com.sky.sea.net.response.ArticleListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;

import java.util.List;

/** What the hot-article tab shows of its presenter's replies. */
public interface HotArticleView {
    void onArticleListLoaded(ArticleListResponse response, boolean isLoadMore);

    /** A ranking call came back, whatever its result. */
    void onLoadFailed();

    /** A ranking call failed. */
    void onLoadEmpty();

    void showToast(String tip);

    /** The channels and their JSON, which the tab keeps as its cache. */
    void onShareInfoLoaded(List<GetShareInfoResponse> responseList, String json);
}
