/*
 * Declares the four comment requests; each takes its request object and, where needed, the comment
 * and list positions the view needs when the reply returns.
 */
package app.core.module.presenter.contract;

import com.sky.sea.net.request.DeleteMessageRequest;
import com.sky.sea.net.request.GetArticleCommendListRequest;
import com.sky.sea.net.request.SendChatMessageRequest;
import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.ArticleCommentResponse;

/** The requests of the user's own comments. */
public interface CommentPresenter {
    void requestCommentList(GetArticleCommendListRequest request);

    /**
     * The positions are not sent; the implementation hands them back to the view with the reply.
     */
    void praiseComment(UpdateCommendZanRequest request, boolean isSubComment, int position, int subPosition);

    void deleteComment(DeleteMessageRequest request, ArticleCommentResponse comment, int position);

    void sendComment(SendChatMessageRequest request, ArticleCommentResponse comment, int position);
}
