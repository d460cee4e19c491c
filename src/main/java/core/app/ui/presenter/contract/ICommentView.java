package core.app.ui.presenter.contract;

import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.ArticleCommentResponse;
import com.sky.sea.net.response.GetNewArticleCommendListResponse;

/** The replies to the user's comments, answered by ICommentPresenter. */
public interface ICommentView {
    void showToast(String message);

    void removeComment(ArticleCommentResponse response, int position);

    /** A request has ended: loading and refreshing stop. */
    void onReloadRequested();

    /** A page of replies (null when it failed). */
    void onCommentsLoaded(GetNewArticleCommendListResponse response, int page);

    void onZanUpdated(UpdateCommendZanRequest request, boolean isSubDetail, int position, int secondPosition);

    void onCommentUpdated(ArticleCommentResponse updateCommentResponse, ArticleCommentResponse sourceRequest, int position);

    void onSendSucceeded();
}
