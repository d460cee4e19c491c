package app.core.module.presenter;

import com.sky.novel.net.response.GetCategoryTopAndNewListResp;

/**
 * A category page as its presenter sees it.
 */
public interface BookTypeView {
    /** A page of the category's books: page 1 holds the top books too. */
    void onBooksLoaded(GetCategoryTopAndNewListResp response, int page);

    void onLoadFailed();

    /** Called after every request, loaded or failed. */
    void onRequestFinished();
}
