/*
 * Declares the five requests an article's content tab sends: the topic block, the hot comments, a
 * like on the article or on a comment, and deleting a comment. In ArticlePresenterImpl, the
 * position arguments are passed back to the view unchanged.
 */
package app.main.core.mvp.article;

import com.sky.sea.net.request.DeleteMessageRequest;
import com.sky.sea.net.request.GetArticleHotCommendFromDetailRequest;
import com.sky.sea.net.request.GetTopicArticleRecommendRequest;
import com.sky.sea.net.request.UpdateArticleZanRequest;
import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.ArticleCommentResponse;

/** The requests of an article's content tab. */
public interface ArticlePresenter {
    void getTopicRecommend(GetTopicArticleRecommendRequest request);

    void getHotComments(GetArticleHotCommendFromDetailRequest request);

    void updateArticleZan(UpdateArticleZanRequest request);

    void updateCommendZan(UpdateCommendZanRequest request, boolean isSubFloor, int position, int subPosition);

    void deleteComment(DeleteMessageRequest request, ArticleCommentResponse comment, int position);
}
