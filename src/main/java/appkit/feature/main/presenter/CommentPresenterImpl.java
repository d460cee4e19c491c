/*
 * Turns each CommentPresenter call into one request sent through ChatPresenterImpl.send. It maps
 * the reply's data string, null on failure, onto CommentListCallback methods, and messages for the
 * user go through view::showToast. Detail and comment-list data are parsed with the response
 * classes' getclazz; a sent comment is parsed with Gson. Likes and deletions report back only on
 * success, while detail, list and send answer in both cases.
 */
package appkit.feature.main.presenter;

import com.google.gson.Gson;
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

import java.util.function.Consumer;

import appkit.feature.main.presenter.contract.CommentListCallback;
import appkit.feature.main.presenter.contract.CommentPresenter;
import modules.app.core.chat.ChatPresenterImpl;

/**
 * A topic viewpoint's requests, each answered to its CommentListCallback method. A "1|text" message is shown as a
 * toast; a failed reply gives the callback null (or nothing, for likes).
 */
public class CommentPresenterImpl implements CommentPresenter {
    /**
     * Receives every answer; set once in the constructor.
     */
    public CommentListCallback view;

    public CommentPresenterImpl(CommentListCallback view) {
        this.view = view;
    }

    /** Sends the request (see ChatPresenterImpl.send); onData gets the reply's data, or null when it failed. */
    public final void send(Object request, Consumer<String> onData) {
        ChatPresenterImpl.send(request, view::showToast, onData);
    }

    @Override
    public void loadTopicDetail(GetTopicViewPointArticleDetailRequest request) {
        send(request, data -> {
            // State 0 marks a failed load and 1 a loaded one. The detail callback still runs, with
            // null, after a failure.
            view.onStateChanged(data == null ? 0 : 1);
            view.onTopicDetailLoaded(data == null ? null : GetTopicViewPointArticleDetailResponse.getclazz(data));
        });
    }

    @Override
    public void updateArticleZan(UpdateArticleZanRequest request) {
        // An empty handler: the article like gets no callback on either success or failure.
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
            // onReloadRequested runs before the list is delivered, on success and failure alike.
            // The request's page index is passed back with the list, null or not.
            view.onReloadRequested();
            view.onCommentListLoaded(data == null ? null : GetNewArticleCommendListResponse.getclazz(data), request.getPageIndex());
        });
    }

    @Override
    public void sendMessage(SendChatMessageRequest request, final ArticleCommentResponse commentMain, final int position) {
        // Commenting is turned off while the send is in flight and back on as soon as any answer
        // arrives.
        view.setCanComment(false);
        send(request, data -> {
            view.setCanComment(true);
            // On failure onSendReady is called instead of onCommentSent.
            if (data == null) {
                view.onSendReady();
                return;
            }
            ArticleCommentResponse comment = null;
            // A reply Gson cannot parse still reaches onCommentSent, with a null comment.
            // commentMain and position pass through unchanged.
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
                // The request and both positions are handed back only when the like succeeded, so
                // on failure the callback hears nothing.
                view.onZanRequested(request, isChildCommend, position, segmentPosition);
            }
        });
    }

    @Override
    public void deleteMessage(DeleteMessageRequest request, final ArticleCommentResponse comment, final int position) {
        send(request, data -> {
            if (data != null) {
                // The deleted comment and its position come back only on success.
                view.onCommentDeleted(comment, position);
            }
        });
    }
}
