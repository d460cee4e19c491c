package core.common.app.presenter;

import com.sky.sea.net.response.ArticleCommentResponse;

import java.util.List;

/** What the book comment list hears back from its presenter ({@link CommentListPresenter}). */
public interface CommentListView {
    void onCommentsLoaded(List<ArticleCommentResponse> data);

    void onError(String msg);

    void onLoadComplete();
}
