/*
 * Asks PostEngine for one page of a category's top and new books and reports the outcome to a
 * BookTypeView: the reply with its page number on success, a bare failure otherwise, and a
 * finishing call after either.
 */
package app.core.module.presenter;

import android.content.Context;

import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.GetCategoryTopAndNewListReq;
import com.sky.novel.net.response.GetCategoryTopAndNewListResp;

/**
 * Loads a category's books page by page (getTabBookshop).
 */
public class BookTypePresenter {
    public BookTypeView view;

    public BookTypePresenter(BookTypeView view) {
        this.view = view;
    }

    /**
     * page is final so the callback can hand it back, which lets the view tell page 1 from later
     * pages.
     */
    public void loadCategoryBooks(String catalogId, Context context, final int page, int pageSize) {
        PostEngine.request(new GetCategoryTopAndNewListReq(catalogId, page, pageSize), context,
                new RtReqCallBack<GetCategoryTopAndNewListResp>() {
                    @Override
                    public void onSuccess(GetCategoryTopAndNewListResp result) {
                        view.onBooksLoaded(result, page);
                    }

                    @Override
                    public void onFail() {
                        view.onLoadFailed();
                    }

                    @Override
                    public void done() {
                        view.onRequestFinished();
                    }
                });
    }
}
