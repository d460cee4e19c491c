/*
 * Declares the requests a comment-reply screen sends: a page of replies, a like toggle, a reply
 * and a delete. The last three carry the list position and the comment, which ICommentView's
 * removeComment and onCommentUpdated take back to update that row.
 */
package core.app.ui.presenter.contract;

import com.sky.sea.net.request.DeleteMessageRequest;
import com.sky.sea.net.request.GetReplyArticleCommendListRequest;
import com.sky.sea.net.request.SendChatMessageRequest;
import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.ArticleCommentResponse;

/** The requests of the replies to the user's comments. */
public interface ICommentPresenter {
    void loadRepliedComments(GetReplyArticleCommendListRequest request);

    void updateZan(UpdateCommendZanRequest request, boolean isSubDetail, int position, int secondPosition);

    void sendReply(SendChatMessageRequest request, ArticleCommentResponse comment, int position);

    void deleteComment(DeleteMessageRequest request, ArticleCommentResponse comment, int position);
}
