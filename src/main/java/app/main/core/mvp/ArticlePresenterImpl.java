/*
 * Implements ArticlePresenter by handing each request to ChatPresenterImpl.send. The view's
 * showToast is passed as the message callback, and a lambda turns the reply data into one view
 * callback. The presenter keeps no state beyond the view.
 */
package app.main.core.mvp;

import com.sky.sea.net.request.DeleteMessageRequest;
import com.sky.sea.net.request.GetArticleHotCommendFromDetailRequest;
import com.sky.sea.net.request.GetTopicArticleRecommendRequest;
import com.sky.sea.net.request.UpdateArticleZanRequest;
import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.ArticleCommentResponse;
import com.sky.sea.net.response.GetTopicArticleRecommendResponse;

import app.main.core.mvp.article.ArticleLookView;
import app.main.core.mvp.article.ArticlePresenter;
import modules.app.core.chat.ChatPresenterImpl;

/** An article's content tab over the older front end's protocol (replies read as ChatPresenterImpl reads them). */
public class ArticlePresenterImpl implements ArticlePresenter {
    public ArticleLookView view;

    public ArticlePresenterImpl(ArticleLookView view) {
        this.view = view;
    }

    @Override
    public void getTopicRecommend(GetTopicArticleRecommendRequest request) {
        // A null reply reaches the view unparsed as null. Any other reply is parsed with
        // GetTopicArticleRecommendResponse.getclazz before it is delivered.
        ChatPresenterImpl.send(request, view::showToast, data ->
                view.onTopicRecommendLoaded(data == null ? null : GetTopicArticleRecommendResponse.getclazz(data)));
    }

    @Override
    public void getHotComments(GetArticleHotCommendFromDetailRequest request) {
        // The reply goes through ChatPresenterImpl.list before it reaches the view, with no null
        // check here.
        ChatPresenterImpl.send(request, view::showToast, data -> view.onCommentListLoaded(ChatPresenterImpl.list(data)));
    }

    @Override
    public void updateArticleZan(UpdateArticleZanRequest request) {
        // The reply's data is ignored; any reply only ends the view's loading state.
        ChatPresenterImpl.send(request, view::showToast, data -> view.hideLoading());
    }

    @Override
    public void updateCommendZan(UpdateCommendZanRequest request, boolean isSubFloor, int position, int subPosition) {
        // The request and both positions go back to the view unchanged, so it can find the comment
        // or sub-floor entry the like was for.
        ChatPresenterImpl.send(request, view::showToast, data -> view.onCommentZanRequest(request, isSubFloor, position, subPosition));
    }

    @Override
    public void deleteComment(DeleteMessageRequest request, ArticleCommentResponse comment, int position) {
        ChatPresenterImpl.send(request, view::showToast, data -> {
            // Only a reply with data removes the comment; a null reply leaves the list as it is.
            if (data != null) {
                view.removeComment(comment, position);
            }
        });
    }
}
