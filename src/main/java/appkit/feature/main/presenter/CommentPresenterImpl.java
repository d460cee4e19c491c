package appkit.feature.main.presenter;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sky.sea.net.request.DeleteArticleListRequest;
import com.sky.sea.net.request.DeleteMessageRequest;
import com.sky.sea.net.request.GetNewArticleCommendListRequest;
import com.sky.sea.net.request.GetTopicViewPointArticleDetailRequest;
import com.sky.sea.net.request.SendChatMessageRequest;
import com.sky.sea.net.request.UpdateArticleZanRequest;
import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.ArticleCommentResponse;
import com.sky.sea.net.response.GetNewArticleCommendListResponse;
import com.sky.sea.net.response.GetTopicViewPointArticleDetailResponse;

import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import appkit.feature.main.presenter.contract.CommentListCallback;
import appkit.feature.main.presenter.contract.CommentPresenter;

/**
 * A topic viewpoint's requests, each answered to its CommentListCallback method. A "1|text" message is shown as a
 * toast; a failed reply gives the callback null (or nothing, for likes).
 */
public class CommentPresenterImpl implements CommentPresenter {
    public CommentListCallback view;

    public CommentPresenterImpl(CommentListCallback view) {
        this.view = view;
    }

    /** The reply's data when its code is 1000 (empty text for none), else null. */
    public final String data(ResponseInfo<String> responseInfo) {
        ApiResponse response = ApiResponse.parse(responseInfo.result);
        if (response == null) {
            return null;
        }
        String[] msgs = response.getMessage().split("\\|");
        if (msgs.length > 1 && "1".equals(msgs[0])) {
            view.showToast(msgs[1]);
        }
        return response.getCode() == 1000 ? (response.getData() == null ? "" : response.getData()) : null;
    }

    public interface Result {
        void done(String data);
    }

    public final void send(Object request, final Result result) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                result.done(data(responseInfo));
            }

            @Override
            public void onFailure(HttpException e, String s) {
                result.done(null);
            }
        });
    }

    @Override
    public void loadTopicDetail(GetTopicViewPointArticleDetailRequest request) {
        send(request, data -> {
            view.onStateChanged(data == null ? 0 : 1);
            view.onTopicDetailLoaded(data == null ? null : GetTopicViewPointArticleDetailResponse.getclazz(data));
        });
    }

    @Override
    public void updateArticleZan(UpdateArticleZanRequest request) {
        send(request, data -> {
        });
    }

    @Override
    public void deleteArticle(DeleteArticleListRequest request) {
        send(request, data -> {
            if (data != null) {
                view.onArticleDeleted();
            }
        });
    }

    @Override
    public void loadComments(final GetNewArticleCommendListRequest request) {
        send(request, data -> {
            view.onReloadRequested();
            view.onCommentListLoaded(data == null ? null : GetNewArticleCommendListResponse.getclazz(data), request.getPageIndex());
        });
    }

    @Override
    public void sendMessage(SendChatMessageRequest request, final ArticleCommentResponse commentMain, final int position) {
        view.setCanComment(false);
        send(request, data -> {
            view.setCanComment(true);
            if (data == null) {
                view.onSendReady();
                return;
            }
            ArticleCommentResponse comment = null;
            try {
                comment = new Gson().fromJson(data, ArticleCommentResponse.class);
            } catch (Exception ignored) {
            }
            view.onCommentSent(comment, commentMain, position);
        });
    }

    @Override
    public void updateCommendZan(final UpdateCommendZanRequest request, final boolean isChildCommend, final int position,
                                 final int segmentPosition) {
        send(request, data -> {
            if (data != null) {
                view.onZanRequested(request, isChildCommend, position, segmentPosition);
            }
        });
    }

    @Override
    public void deleteMessage(DeleteMessageRequest request, final ArticleCommentResponse comment, final int position) {
        send(request, data -> {
            if (data != null) {
                view.onCommentDeleted(comment, position);
            }
        });
    }
}
