/*
 * Sends each comment request through ChatPresenterImpl.send, with the view's toast as the error
 * sink and a lambda that turns the reply data into a view call. Listing parses the data with
 * ChatPresenterImpl.list; praising reports back with the positions it was given; deleting and
 * replying act only when the reply data is non-null.
 */
package app.core.module.presenter;

import com.google.gson.Gson;
import com.sky.sea.net.request.DeleteMessageRequest;
import com.sky.sea.net.request.GetArticleCommendListRequest;
import com.sky.sea.net.request.SendChatMessageRequest;
import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.ArticleCommentResponse;

import app.core.module.presenter.contract.CommentPresenter;
import app.core.module.presenter.contract.CommentView;
import modules.app.core.chat.ChatPresenterImpl;

/** The user's own comments over the older front end's protocol (replies read as ChatPresenterImpl reads them). */
public class CommentPresenterImpl implements CommentPresenter {
    public CommentView view;

    public CommentPresenterImpl(CommentView view) {
        this.view = view;
    }

    @Override
    public void requestCommentList(GetArticleCommendListRequest request) {
        ChatPresenterImpl.send(request, view::showToast, data -> {
            view.hideLoading();
            // The page index comes from the request, not the reply, so the view learns which page
            // this data fills.
            view.onCommentsLoaded(ChatPresenterImpl.list(data), request.getPageIndex());
        });
    }

    @Override
    public void praiseComment(UpdateCommendZanRequest request, boolean isSubComment, int position, int subPosition) {
        ChatPresenterImpl.send(request, view::showToast, data -> view.onPraiseDone(request, isSubComment, position, subPosition));
    }

    @Override
    public void deleteComment(DeleteMessageRequest request, ArticleCommentResponse comment, int position) {
        ChatPresenterImpl.send(request, view::showToast, data -> {
            if (data != null) {
                view.removeComment(comment, position);
            }
        });
    }

    @Override
    public void sendComment(SendChatMessageRequest request, ArticleCommentResponse comment, int position) {
        ChatPresenterImpl.send(request, view::showToast, data -> {
            if (data != null) {
                // The reply data is parsed as the new reply and passed with the comment it
                // answers, so the view can update the row at position.
                view.onCommentUpdated(new Gson().fromJson(data, ArticleCommentResponse.class), comment, position);
            }
        });
    }
}
