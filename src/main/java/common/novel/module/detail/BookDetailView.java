package common.novel.module.detail;

import com.sky.novel.net.response.GetNovelDetailInfoResp;
import com.sky.novel.pojo.ChapterBean;

import java.util.List;

/** What the book detail screen hears back from {@link BookDetailPresenter}. */
public interface BookDetailView {
    void onDetailLoaded(GetNovelDetailInfoResp bean);

    void onAddedToShelf(List<String> failedRecordIds, String message);

    void onRemovedFromShelf(List<String> failedRecordIds, String message);

    void onChapterSelected(ChapterBean chapterBean);
}
