/*
 * Sends each comment request through ChatPresenterImpl.send. Each call passes the view's showToast
 * for messages and a lambda that receives the reply's data. Loading hands the parsed replies to
 * the view for the request's page. Like, reply and delete act only when data is not null, and they
 * hand back the positions the caller gave so the view can update the right row.
 */
package core.app.ui.presenter;

import com.google.gson.Gson;
import com.sky.sea.net.request.DeleteMessageRequest;
import com.sky.sea.net.request.GetReplyArticleCommendListRequest;
import com.sky.sea.net.request.SendChatMessageRequest;
import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.ArticleCommentResponse;

import core.app.ui.presenter.contract.ICommentPresenter;
import core.app.ui.presenter.contract.ICommentView;
import modules.app.core.chat.ChatPresenterImpl;

/** The replies to the user's comments over the older front end's protocol (replies read as ChatPresenterImpl reads them). */
public class CommentPresenter implements ICommentPresenter {
    public ICommentView view;

    public CommentPresenter(ICommentView view) {
        this.view = view;
    }

    @Override
    public void loadRepliedComments(GetReplyArticleCommendListRequest request) {
        // Unlike the other calls, this lambda does not check data. It calls onReloadRequested
        // before handing over the parsed list and the request's page index.
        ChatPresenterImpl.send(request, view::showToast, data -> {
            view.onReloadRequested();
            view.onCommentsLoaded(ChatPresenterImpl.list(data), request.getPageIndex());
        });
    }

    @Override
    public void updateZan(UpdateCommendZanRequest request, boolean isSubDetail, int position, int secondPosition) {
        // isSubDetail, position and secondPosition are only handed back, so the view can find the
        // comment that was liked.
        ChatPresenterImpl.send(request, view::showToast, data -> { if (data != null) view.onZanUpdated(request, isSubDetail, position, secondPosition); });
    }

    @Override
    public void sendReply(SendChatMessageRequest request, ArticleCommentResponse comment, int position) {
        ChatPresenterImpl.send(request, view::showToast, data -> {
            if (data != null) {
                view.onSendSucceeded();
                // A fresh Gson parses the reply's data as the new comment. The view receives it
                // with the comment being replied to and that comment's position.
                view.onCommentUpdated(new Gson().fromJson(data, ArticleCommentResponse.class), comment, position);
            }
        });
    }

    @Override
    public void deleteComment(DeleteMessageRequest request, ArticleCommentResponse comment, int position) {
        ChatPresenterImpl.send(request, view::showToast, data -> {
            if (data != null) {
                // The comment and position come from the caller, not from the reply.
                view.removeComment(comment, position);
            }
        });
    }
}
