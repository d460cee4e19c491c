package common.app.core.presenter.contract;

import com.sky.sea.net.response.GetTrendArticleListResponse;

import java.util.List;

/** What the hot-chat tab shows of its presenter's replies. */
public interface HotChatView {
    void showToast(String message);

    void onDataLoaded(List<GetTrendArticleListResponse> responses, boolean isLoadMore);

    /** The call failed. */
    void onDataEmpty();

    /** The call came back, whatever its result. */
    void onRequestFailed();
}
