package common.app.core.topic;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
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

import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import common.app.core.topic.view.TopicView;

/**
 * A topic's requests: its detail, its discussion pages, its vote (and voting), following it and liking a post.
 * A "1|text" message is shown as a toast.
 */
public class TopicPresenter {
    public TopicView view;

    public TopicPresenter(TopicView view) {
        this.view = view;
    }

    /** The reply's data when its code is 1000, else null. */
    public final String data(ResponseInfo<String> responseInfo) {
        ApiResponse response = ApiResponse.parse(responseInfo.result);
        if (response == null) {
            return null;
        }
        String[] msgs = response.getMessage().split("\\|");
        if (msgs.length > 1 && "1".equals(msgs[0])) {
            view.showToast(msgs[1]);
        }
        return response.getCode() == 1000 ? (response.getData() == null ? "" : response.getData()) : null;
    }

    /** Sends the request; onData gets the reply's data, or null when it failed. */
    public final void send(Object request, final Result onData) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                onData.done(data(responseInfo));
            }

            @Override
            public void onFailure(HttpException e, String s) {
                onData.done(null);
            }
        });
    }

    public interface Result {
        void done(String data);
    }

    public void loadTopicDetail(GetArticleTopicDetailRequest request) {
        send(request, data -> view.showTopicDetail(data == null ? null : GetArticleTopicDetailResponse.getclazz(data)));
    }

    public void loadDiscussList(GetTopicHotDiscussListlRequest request, final boolean isLoadMore) {
        send(request, data -> {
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
