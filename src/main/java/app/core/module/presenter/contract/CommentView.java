package app.core.module.presenter.contract;

import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.ArticleCommentResponse;
import com.sky.sea.net.response.GetNewArticleCommendListResponse;

/** The user's own comments, answered by CommentPresenter. */
public interface CommentView {
    void onPraiseDone(UpdateCommendZanRequest request, boolean isSubComment, int position, int subPosition);

    /** A page of comments (null when it failed). */
    void onCommentsLoaded(GetNewArticleCommendListResponse data, int page);

    void removeComment(ArticleCommentResponse comment, int position);

    /** A reply was sent to oldComment: updateComment is the reply. */
    void onCommentUpdated(ArticleCommentResponse updateComment, ArticleCommentResponse oldComment, int position);

    void showLoading();

    void hideLoading();

    void showToast(String message);
}
