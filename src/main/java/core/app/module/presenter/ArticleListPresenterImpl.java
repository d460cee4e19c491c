/*
 * Sends a catalog list's three requests through HttpHelper and turns each reply into calls on the
 * ShareInfoListener view. Every successful reply passes through data(), which shows a flagged
 * message and yields the payload only for code 1000. The callbacks then parse that payload with
 * the response type's parser. Share info is reported only when data is not null. The hot list is
 * reported on every successful reply, as null when rejected. Every article page ends in
 * finishRefreshing, whether it loads, is rejected or fails on the network.
 */
package core.app.module.presenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sky.sea.net.request.ArticleListRequest;
import com.sky.sea.net.request.GetArticleShareInfoRequest;
import com.sky.sea.net.request.RecommendNewsListRequest;
import com.sky.sea.net.response.ArticleListResponse;
import com.sky.sea.net.response.GetShareInfoResponse;
import com.sky.sea.net.response.RecommendNewsListResponse;

import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import core.app.module.presenter.contract.ArticleListPresenter;
import core.app.module.presenter.contract.ShareInfoListener;

/**
 * A catalog's article list's requests (GetAticleShareInfo, recommendNewsList, ArticleList), each answered to its
 * view method; a "1|text" message is shown as a toast.
 */
public class ArticleListPresenterImpl implements ArticleListPresenter {
    public ShareInfoListener view;

    public ArticleListPresenterImpl(ShareInfoListener view) {
        this.view = view;
    }

    /** The reply's data when its code is 1000, else null. */
    public final String data(ResponseInfo<String> responseInfo) {
        ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
        if (apiResponse == null) {
            return null;
        }
        // The message has the form "flag|text". For example, "1|Saved" shows "Saved", while
        // "0|Saved" or a message without "|" shows nothing. The toast appears even when the code
        // is not 1000.
        String[] msgs = apiResponse.getMessage().split("\\|");
        if (msgs.length > 1 && "1".equals(msgs[0])) {
            view.showToast(msgs[1]);
        }
        // Any other code, or a reply that ApiResponse cannot parse, gives null, which each caller
        // treats as a rejected reply.
        return apiResponse.getCode() == 1000 ? apiResponse.getData() : null;
    }

    @Override
    public void loadShareInfo(GetArticleShareInfoRequest request) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String data = data(responseInfo);
                if (data != null) {
                    // The parsed list and the raw data string go to the view together.
                    view.onShareInfoLoaded(GetShareInfoResponse.getclazz2(data), data);
                }
            }

            // On a network failure the view is not called, so it keeps whatever share info it
            // already had.
            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    @Override
    public void loadRecommend(RecommendNewsListRequest request) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String data = data(responseInfo);
                // A rejected reply reports null rather than an error, which the view sees as no
                // hot articles. Only a network failure calls onRecommendError.
                view.onRecommendLoaded(data == null ? null : RecommendNewsListResponse.getclazz2(data));
            }

            @Override
            public void onFailure(HttpException e, String s) {
                view.onRecommendError();
            }
        });
    }

    @Override
    public void loadArticleList(ArticleListRequest request, final boolean isLoadMore) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String data = data(responseInfo);
                if (data != null) {
                    // isLoadMore is handed back unchanged, so the view knows whether this page
                    // follows the ones it holds.
                    view.onArticleListLoaded(ArticleListResponse.getclazz(data), isLoadMore);
                } else {
                    view.updateListState();
                }
                // Called after both branches, so refreshing ends even when the page was rejected.
                view.finishRefreshing();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                view.updateListState();
                view.finishRefreshing();
            }
        });
    }
}
