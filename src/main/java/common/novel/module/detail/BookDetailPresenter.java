/*
 * Each method builds one PostEngine request from the context and ids it is given and, on success,
 * calls back the view held from construction; only onSuccess is handled here. fetchReadRecord
 * loads the book's detail with the language and novel id, and the two shelf calls differ only in
 * the action string, "addToMyCollect" or "removeMyCollect".
 */
package common.novel.module.detail;

import android.content.Context;

import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.DoReadingReq;
import com.sky.novel.net.request.GetNovelDetailInfoReq;
import com.sky.novel.net.request.OperationMyCollectReq;
import com.sky.novel.net.response.GetNovelDetailInfoResp;
import com.sky.novel.pojo.ChapterBean;

import java.util.ArrayList;

/** The book detail screen's requests: the detail, the shelf and the chapter to read; results go to the view. */
public class BookDetailPresenter {
    private final BookDetailView view;

    public BookDetailPresenter(BookDetailView view) {
        this.view = view;
    }

    public void fetchReadRecord(Context context, String language, String novelId) {
        PostEngine.request(new GetNovelDetailInfoReq(language, novelId), context, new RtReqCallBack<GetNovelDetailInfoResp>() {
            @Override
            public void onSuccess(GetNovelDetailInfoResp result) {
                view.onDetailLoaded(result);
            }
        });
    }

    public void addToShelf(Context context, String userId, String novelId) {
        PostEngine.request(new OperationMyCollectReq("addToMyCollect", userId, novelId), context, new RtReqCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                // The reply itself is not read: the view always gets an empty failed-id list and
                // an empty message, so a success means nothing failed.
                view.onAddedToShelf(new ArrayList<>(), "");
            }
        });
    }

    public void removeFromShelf(Context context, String userId, String novelId) {
        PostEngine.request(new OperationMyCollectReq("removeMyCollect", userId, novelId), context, new RtReqCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                // As with adding, an empty list and "" go to the view whatever the server
                // returned.
                view.onRemovedFromShelf(new ArrayList<>(), "");
            }
        });
    }

    /** The chapter to resume (the reading record's), handed to the view to open the reader there. */
    public void readNovel(Context context, String userId, String novelId, String novelChapterId) {
        // The user id, book and chapter go out, and the ChapterBean the server returns, not the id
        // sent, is what reaches the view.
        PostEngine.request(new DoReadingReq(userId, novelId, novelChapterId), context, new RtReqCallBack<ChapterBean>() {
            @Override
            public void onSuccess(ChapterBean result) {
                view.onChapterSelected(result);
            }
        });
    }
}
