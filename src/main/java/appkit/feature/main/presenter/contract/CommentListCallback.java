/*
 * The callbacks a comment screen implements for CommentPresenterImpl. Each one receives a parsed
 * response (null after a failed request) or the values the presenter was given with the request.
 */
package appkit.feature.main.presenter.contract;

import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.ArticleCommentResponse;
import com.sky.sea.net.response.GetNewArticleCommendListResponse;
import com.sky.sea.net.response.GetTopicViewPointArticleDetailResponse;

/** A topic viewpoint and its comments, as CommentPresenterImpl answers them. */
public interface CommentListCallback {
    void showToast(String toast);

    void onTopicDetailLoaded(GetTopicViewPointArticleDetailResponse response);

    void onCommentListLoaded(GetNewArticleCommendListResponse response, int pageIndex);

    /**
     * response is null when Gson could not parse the reply. commentMain and position are the
     * values passed to sendMessage.
     */
    void onCommentSent(ArticleCommentResponse response, ArticleCommentResponse commentMain, int position);

    void onSendReady();

    void onCommentDeleted(ArticleCommentResponse comment, int position);

    void onArticleDeleted();

    void onZanRequested(UpdateCommendZanRequest request, boolean isChildCommend, int position, int segmentPosition);

    void setCanComment(boolean isCanComment);

    /**
     * CommentPresenterImpl passes 0 after a failed detail load and 1 after a successful one.
     */
    void onStateChanged(int status);

    void onReloadRequested();

    void onReset();
}
