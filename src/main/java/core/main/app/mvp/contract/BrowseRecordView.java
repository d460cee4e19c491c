package core.main.app.mvp.contract;

import com.sky.sea.net.response.ArticleNewPageListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;

import java.util.List;

/** What the article history shows of its presenter's replies. */
public interface BrowseRecordView {
    void showToast(String msg);

    /** A history call came back, whatever its result. */
    void onRequestFinished();

    void onArticlesLoaded(List<ArticleNewPageListResponse> articles, boolean isLoadMore);

    /** A page of the history failed. */
    void onLoadNoMore();

    /** The channels and their JSON, which the list keeps as its cache. */
    void onShareInfoLoaded(List<GetShareInfoResponse> shareInfos, String json);

    /** The server cleared the history. */
    void clearArticleList();
}
