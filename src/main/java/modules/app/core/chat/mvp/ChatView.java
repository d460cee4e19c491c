package modules.app.core.chat.mvp;

import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.ArticleCommentResponse;
import com.sky.sea.net.response.GetNewArticleCommendListResponse;

/** An article's comments screen, answered by ChatPresenter. */
public interface ChatView {
    /** The user's own comment (the first step of the load chain). */
    void onHotCommentsLoaded(GetNewArticleCommendListResponse response);

    /** The hot comments (the second step). */
    void onCommentsPageLoaded(GetNewArticleCommendListResponse response);

    /** A page of the new comments. */
    void onNewCommentsLoaded(GetNewArticleCommendListResponse response, int pageIndex);

    void onCommentsLoadFailed(int pageIndex);

    void onCommentSent(ArticleCommentResponse response, ArticleCommentResponse subComment, int groupPosition);

    void onCommentDeleted(ArticleCommentResponse comment, int groupPosition);

    void setCanSendReply(boolean canSendReply);

    void resetSendState();

    void onRetry();

    void onRetryComments();

    void onFinishRefresh();

    void onZanResult(UpdateCommendZanRequest request, boolean isSubFloor, int position, int subPosition);

    void showToast(String message);
}
