package common.app.core.presenter.contract;

import com.sky.sea.net.request.GetTrendArticleListRequest;

/** The hot-chat tab's call: the trending articles. */
public interface HotChatPresenter {
    void request(GetTrendArticleListRequest request, boolean isLoadMore);
}
