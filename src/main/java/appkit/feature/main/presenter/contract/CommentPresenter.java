/*
 * Requests for one topic viewpoint screen: loading, liking and deleting the post, paging its
 * comments, and sending, liking and deleting comments. CommentPresenterImpl does not send the
 * arguments other than the request; it hands them back unchanged to CommentListCallback.
 */
package appkit.feature.main.presenter.contract;

import com.sky.sea.net.request.DeleteArticleListRequest;
import com.sky.sea.net.request.DeleteMessageRequest;
import com.sky.sea.net.request.GetNewArticleCommendListRequest;
import com.sky.sea.net.request.GetTopicViewPointArticleDetailRequest;
import com.sky.sea.net.request.SendChatMessageRequest;
import com.sky.sea.net.request.UpdateArticleZanRequest;
import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.ArticleCommentResponse;

/** A topic viewpoint's requests: the post, its like and deletion, and its comments. */
public interface CommentPresenter {
    void loadTopicDetail(GetTopicViewPointArticleDetailRequest request);

    void updateArticleZan(UpdateArticleZanRequest request);

    void deleteArticle(DeleteArticleListRequest request);

    void loadComments(GetNewArticleCommendListRequest request);

    /**
     * commentMain and position come back with the new comment in onCommentSent.
     */
    void sendMessage(SendChatMessageRequest request, ArticleCommentResponse commentMain, int position);

    /**
     * isChildCommend, position and segmentPosition are returned as given through onZanRequested,
     * and only after the like succeeded.
     */
    void updateCommendZan(UpdateCommendZanRequest request, boolean isChildCommend, int position, int segmentPosition);

    /**
     * comment and position come back through onCommentDeleted, and only after the deletion
     * succeeded.
     */
    void deleteMessage(DeleteMessageRequest request, ArticleCommentResponse comment, int position);
}
