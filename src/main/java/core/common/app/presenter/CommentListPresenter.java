/*
 * Fetches one page of a book's comments through PostEngine and reports to a CommentListView: the
 * list from onSuccess, an error from onFail, and onLoadComplete from done().
 * GetNovelCommendListReq is the request body, naming the getNovelCommendList method and carrying
 * the paging fields and the user id.
 */
package core.common.app.presenter;

import android.content.Context;

import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.sea.net.response.ArticleCommentResponse;

import java.util.List;

import app.core.net.account.UserAccount;
import app.core.net.base.BaseRequest;

/** The book comment list's presenter: loads a page of a book's comments (getNovelCommendList) for the view. */
public class CommentListPresenter {
    private final Context context;
    /**
     * The only receiver of results; the presenter keeps no list of its own.
     */
    private final CommentListView view;

    public CommentListPresenter(Context context, CommentListView view) {
        this.context = context;
        this.view = view;
    }

    /** One page of comments after the comment {@code lastCommendId} ("0" for the first page). */
    public void getCommentList(String novelId, String lastCommendId, String pageIndex, String pageSize) {
        PostEngine.request(new GetNovelCommendListReq(novelId, lastCommendId, pageIndex, pageSize), context,
                new RtReqCallBack<List<ArticleCommentResponse>>() {
                    @Override
                    public void onSuccess(List<ArticleCommentResponse> result) {
                        // The page goes to the view as received, so joining it to earlier pages is
                        // left to the view.
                        view.onCommentsLoaded(result);
                    }

                    @Override
                    public void onFail() {
                        // The failure carries no text; the view gets an empty string.
                        view.onError("");
                    }

                    @Override
                    public void done() {
                        view.onLoadComplete();
                    }
                });
    }

    /**
     * The fields are the request's parameters; userId is read from UserAccount when the object is
     * built, so each request takes the user signed in at that moment.
     */
    static class GetNovelCommendListReq extends BaseRequest {
        String userId = UserAccount.getUserId();
        String novelId;
        String lastCommendId;
        String pageIndex;
        String pageSize;

        GetNovelCommendListReq(String novelId, String lastCommendId, String pageIndex, String pageSize) {
            // Names the server method and its version; the paging values are strings, e.g. "0" as
            // lastCommendId for the first page.
            super("getNovelCommendList", "1.0");
            this.novelId = novelId;
            this.lastCommendId = lastCommendId;
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
        }
    }
}
