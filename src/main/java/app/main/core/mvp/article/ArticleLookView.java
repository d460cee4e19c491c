package app.main.core.mvp.article;

import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.ArticleCommentResponse;
import com.sky.sea.net.response.GetNewArticleCommendListResponse;
import com.sky.sea.net.response.GetTopicArticleRecommendResponse;

/** An article's content tab, answered by ArticlePresenter. */
public interface ArticleLookView {
    void showToast(String message);

    void removeComment(ArticleCommentResponse comment, int position);

    /** The theme article's topic block (null when it failed); the hot comments follow. */
    void onTopicRecommendLoaded(GetTopicArticleRecommendResponse response);

    void onCommentListLoaded(GetNewArticleCommendListResponse response);

    void hideLoading();

    void refreshHotComments();

    void onCommentInput(String content);

    void onCommentZanRequest(UpdateCommendZanRequest request, boolean isSubFloor, int position, int subPosition);
}
