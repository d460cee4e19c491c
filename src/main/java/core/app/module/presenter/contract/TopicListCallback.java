package core.app.module.presenter.contract;

import com.sky.sea.net.response.GetAttentionTopicListResponse;

import java.util.List;

/** The followed-topics screen, as TopicPresenter answers it. */
public interface TopicListCallback {
    void showToast(String msg);

    void showTopics(List<GetAttentionTopicListResponse> topics);

    void onLoadFailed();

    void finishRefresh();
}
