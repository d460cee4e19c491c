package core.main.app.mvp.contract;

import com.sky.sea.net.request.EmptyArticleBrowesRecordRequest;
import com.sky.sea.net.request.GetArticleShareInfoRequest;
import com.sky.sea.net.request.GetUserArticleBrowesRecordRequest;

/** The article history's calls: a page of it, clearing it, and the share channels. */
public interface BrowseRecordPresenter {
    void getBrowseRecord(GetUserArticleBrowesRecordRequest request, boolean isLoadMore);

    void emptyBrowseRecord(EmptyArticleBrowesRecordRequest request);

    void getArticleShareInfo(GetArticleShareInfoRequest request);
}
