/*
 * Loading a page of notices, with isLoadMore passed back to the view, and marking one notice read.
 */
package app.main.base.presenter.contract;

import com.sky.sea.net.request.ArticleNoticleIsRead;
import com.sky.sea.net.request.NoticePageListRequest;

/** The notice list's requests. */
public interface NoticePresenter {
    void loadNotices(NoticePageListRequest request, boolean isLoadMore);

    void markRead(ArticleNoticleIsRead request, int position);
}
