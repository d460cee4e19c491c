/*
 * Sends two requests through PostEngine and reports their results to the ReadHistoryView given at
 * construction. loadData fetches one page of history for the current user and hands the requested
 * page number back with the list. addBookshelf posts an addToMyCollect operation and reports only
 * its success.
 */
package shared.module.data.history;

import android.content.Context;

import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.GetMyReadHistoryReq;
import com.sky.novel.net.request.OperationMyCollectReq;
import com.sky.novel.pojo.MyReadHistoryBean;

import java.util.List;

import app.core.net.account.UserAccount;

/** The read history screen's presenter: pages of the user's history (getMyReadHistory), and adding a book to the shelf. */
public class ReadHistoryPresenter {
    private final Context context;
    private final ReadHistoryView view;

    public ReadHistoryPresenter(Context context, ReadHistoryView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * page and pageSize go into the request unchanged, and the user id is read from UserAccount at
     * call time.
     */
    public void loadData(int page, int pageSize) {
        PostEngine.request(new GetMyReadHistoryReq(UserAccount.getUserId(), page, pageSize), context,
                new RtReqCallBack<List<MyReadHistoryBean>>() {
                    @Override
                    public void onSuccess(List<MyReadHistoryBean> result) {
                        view.onDataLoaded(result, page);
                    }

                    @Override
                    public void onFail() {
                        view.onLoadFailed();
                    }

                    @Override
                    public void done() {
                        view.onLoadFinished();
                    }
                });
    }

    /**
     * Uses the context argument rather than the stored one. onFail and done are not overridden
     * here, so the view hears only of success, with the novel id passed in.
     */
    public void addBookshelf(Context context, String userId, String novelId) {
        PostEngine.request(new OperationMyCollectReq("addToMyCollect", userId, novelId), context, new RtReqCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                view.onBookCollected(novelId);
            }
        });
    }
}
