/*
 * Declares the callbacks a topic detail screen implements: a toast, the topic's detail and vote
 * info, filling the discussion list (first page or more), the empty and reload states, and vote
 * and follow changes.
 */
package common.app.core.topic.view;

import com.sky.sea.net.response.GetArticleTopicDetailResponse;
import com.sky.sea.net.response.GetHuatiVoteInfoResponse;
import com.sky.sea.net.response.GetTopicHotDiscussListResponse;

/** The topic detail screen, as TopicPresenter answers it. */
public interface TopicView {
    void showToast(String toast);

    void showTopicDetail(GetArticleTopicDetailResponse topicDetail);

    void onTopicListLoaded(GetTopicHotDiscussListResponse response, boolean isLoadMore);

    void onLoadEmpty();

    void onReloadRequested();

    void showVoteInfo(GetHuatiVoteInfoResponse response);

    void onVoteOptionSelected(int position);

    void onCancelVoteSuccess(int position);

    void onFollowStateChanged(String value);
}
