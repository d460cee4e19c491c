/*
 * Declares the comment screen's requests. Each call is asynchronous, and its result arrives later
 * through the matching ChatView callback.
 */
package modules.app.core.chat.mvp;

import com.sky.sea.net.request.DeleteMessageRequest;
import com.sky.sea.net.request.GetArticleHotCommendRequest;
import com.sky.sea.net.request.GetMyArticleCommendListRequest;
import com.sky.sea.net.request.GetNewArticleCommendListRequest;
import com.sky.sea.net.request.SendChatMessageRequest;
import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.ArticleCommentResponse;

/** The requests of an article's comments screen. */
public interface ChatPresenter {
    void loadMyComments(GetMyArticleCommendListRequest request);

    void loadHotComments(GetArticleHotCommendRequest request);

    void loadNewComments(GetNewArticleCommendListRequest request);

    /** subComment: the comment replied to (null for a new comment), at groupPosition. */
    void sendMessage(SendChatMessageRequest request, ArticleCommentResponse subComment, int groupPosition);

    /**
     * comment and groupPosition identify the row to drop once the server confirms.
     */
    void deleteMessage(DeleteMessageRequest request, ArticleCommentResponse comment, int groupPosition);

    /**
     * isSubFloor, position and subPosition are passed back unchanged to onZanResult, along with
     * the request.
     */
    void updateZan(UpdateCommendZanRequest request, boolean isSubFloor, int position, int subPosition);
}
