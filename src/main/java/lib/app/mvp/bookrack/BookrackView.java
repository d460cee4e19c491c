package lib.app.mvp.bookrack;

import com.sky.novel.pojo.NovelBean;

import java.util.List;

/**
 * The bookshelf tab as its presenter sees it.
 */
public interface BookrackView {
    void onBookrackLoaded(List<NovelBean> books, int page);

    void onLoadError();

    /** The shelf no longer holds novelId; position is the row the delete started from. */
    void onBookRemoved(List<String> result, String novelId, int position);

    /** Called after every shelf request, loaded or failed. */
    void onLoadFinished();
}
