package app.main.base.presenter.contract;

import com.jalvilia.net.response.NoticePageListResponse;

import java.util.List;

/** The notice list, as its presenter answers it. */
public interface NoticeListView {
    void showToast(String msg);

    void showNotices(List<NoticePageListResponse> list, boolean isLoadMore);

    void onLoadError();

    void markItemRead(int position);

    void finishLoading();
}
