package shared.module.data.history;

import com.sky.novel.pojo.MyReadHistoryBean;

import java.util.List;

/** What the read history screen hears back from its presenter ({@link ReadHistoryPresenter}). */
public interface ReadHistoryView {
    void onDataLoaded(List<MyReadHistoryBean> list, int page);

    void onLoadFailed();

    void onLoadFinished();

    void onBookCollected(String bookId);
}
