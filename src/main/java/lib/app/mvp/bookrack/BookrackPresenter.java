/*
 * Sends shelf requests through PostEngine and turns their callbacks into calls on the held view. A
 * page load reports its books or an error, plus onLoadFinished from done; a removal reports only
 * success.
 */
package lib.app.mvp.bookrack;

import android.content.Context;

import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.GetBookrackReq;
import com.sky.novel.net.request.OperationMyCollectReq;
import com.sky.novel.pojo.NovelBean;

import java.util.List;

/**
 * The user's bookshelf on the server: its pages (getBookRack) and taking a book off it (removeMyCollect).
 */
public class BookrackPresenter {
    public BookrackView view;

    public BookrackPresenter(BookrackView view) {
        this.view = view;
    }

    public void loadBookrack(Context context, String userId, final int page, int pageSize) {
        PostEngine.request(new GetBookrackReq(userId, page, pageSize), context, new RtReqCallBack<List<NovelBean>>() {
            @Override
            public void onSuccess(List<NovelBean> result) {
                // The page number comes from the request, not the reply, so the view can tell
                // which page these books belong to.
                view.onBookrackLoaded(result, page);
            }

            @Override
            public void onFail() {
                view.onLoadError();
            }

            @Override
            public void done() {
                view.onLoadFinished();
            }
        });
    }

    public void removeBook(Context context, String userId, final String novelId, final int position) {
        // Only onSuccess is handled, so a failed removal sends nothing to the view; novelId and
        // position are passed back from the call.
        PostEngine.request(new OperationMyCollectReq("removeMyCollect", userId, novelId), context,
                new RtReqCallBack<List<String>>() {
                    @Override
                    public void onSuccess(List<String> result) {
                        view.onBookRemoved(result, novelId, position);
                    }
                });
    }
}
