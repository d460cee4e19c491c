/*
 * Sends each topic request through one helper and maps its reply, or null on failure, to a view
 * callback. Parsed replies refresh the topic, list or vote views. Vote, cancel and follow calls
 * report back only on success, and the like call ignores its reply.
 */
package common.app.core.topic;

import com.sky.sea.net.request.CancelHuatiVoteRequest;
import com.sky.sea.net.request.CommitHuatiVoteRequest;
import com.sky.sea.net.request.GetArticleTopicDetailRequest;
import com.sky.sea.net.request.GetHuatiVoteInfoRequest;
import com.sky.sea.net.request.GetTopicHotDiscussListlRequest;
import com.sky.sea.net.request.SaveAttentionTopicRequest;
import com.sky.sea.net.request.UpdateArticleZanRequest;
import com.sky.sea.net.response.GetArticleTopicDetailResponse;
import com.sky.sea.net.response.GetHuatiVoteInfoResponse;
import com.sky.sea.net.response.GetTopicHotDiscussListResponse;

import java.util.function.Consumer;

import common.app.core.topic.view.TopicView;
import modules.app.core.chat.ChatPresenterImpl;

/**
 * A topic's requests: its detail, its discussion pages, its vote (and voting), following it and liking a post.
 * A "1|text" message is shown as a toast.
 */
public class TopicPresenter {
    public TopicView view;

    public TopicPresenter(TopicView view) {
        this.view = view;
    }

    /** Sends the request (see ChatPresenterImpl.send); onData gets the reply's data, or null when it failed. */
    public final void send(Object request, Consumer<String> onData) {
        // Server messages reach the view as toasts through the shared helper, so every call here
        // shows them the same way.
        ChatPresenterImpl.send(request, view::showToast, onData);
    }

    public void loadTopicDetail(GetArticleTopicDetailRequest request) {
        // A failed call passes null to showTopicDetail, so the view must handle a missing detail.
        send(request, data -> view.showTopicDetail(data == null ? null : GetArticleTopicDetailResponse.getclazz(data)));
    }

    public void loadDiscussList(GetTopicHotDiscussListlRequest request, final boolean isLoadMore) {
        send(request, data -> {
            // The view first hears that a reply came. It then gets either the empty notice on
            // failure or the parsed page, along with whether that page adds to the current list.
            view.onReloadRequested();
            if (data == null) {
                view.onLoadEmpty();
            } else {
                view.onTopicListLoaded(GetTopicHotDiscussListResponse.getclazz(data), isLoadMore);
            }
        });
    }

    public void loadVoteInfo(GetHuatiVoteInfoRequest request) {
        send(request, data -> view.showVoteInfo(data == null ? null : GetHuatiVoteInfoResponse.getclazz(data)));
    }

    public void commitVote(CommitHuatiVoteRequest request, final int position) {
        send(request, data -> {
            if (data != null) {
                // The tapped position comes back unchanged and only on success; a failed vote
                // leaves the view untouched.
                view.onVoteOptionSelected(position);
            }
        });
    }

    public void cancelVote(CancelHuatiVoteRequest request, final int position) {
        send(request, data -> {
            if (data != null) {
                view.onCancelVoteSuccess(position);
            }
        });
    }

    public void saveAttention(final SaveAttentionTopicRequest request) {
        send(request, data -> {
            if (data != null) {
                // The view gets the option that was sent in the request, not a value from the
                // reply.
                view.onFollowStateChanged(request.getOption());
            }
        });
    }

    /** The screen shows the like at once; the reply changes nothing more. */
    public void updateZan(UpdateArticleZanRequest request) {
        send(request, data -> {
        });
    }
}
