/*
 * Loads the followed topics with one request and reports the outcome to TopicListCallback.
 * finishRefresh comes first on every outcome. A reply with code 1000 is parsed and shown. Any
 * other outcome ends in onLoadFailed, after a toast when the message is "1|text".
 */
package core.app.module.presenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sky.sea.net.request.GetAttentionTopicListRequest;
import com.sky.sea.net.response.GetAttentionTopicListResponse;

import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import core.app.module.presenter.contract.TopicListCallback;

/**
 * The topics the user follows (getAttentionTopicList). A reply that fails or does not parse shows the retry view;
 * a "1|text" message is shown as a toast.
 */
public class TopicPresenter {
    public TopicListCallback view;

    public TopicPresenter(TopicListCallback view) {
        this.view = view;
    }

    public void getAttentionTopicList(GetAttentionTopicListRequest request) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Called before the reply is parsed, so refreshing stops even when the reply is
                // rejected.
                view.finishRefresh();
                ApiResponse response = ApiResponse.parse(responseInfo.result);
                // Both an unparsable reply and any code other than 1000 take this branch, but only
                // a parsed reply can carry a toast.
                if (response == null || response.getCode() != 1000) {
                    if (response != null) {
                        String[] msgs = response.getMessage().split("\\|");
                        if (msgs.length > 1 && "1".equals(msgs[0])) {
                            view.showToast(msgs[1]);
                        }
                    }
                    view.onLoadFailed();
                    return;
                }
                // Reached only with code 1000; getData goes to the parser as it is.
                view.showTopics(GetAttentionTopicListResponse.getclazz2(response.getData()));
            }

            @Override
            public void onFailure(HttpException e, String s) {
                view.finishRefresh();
                view.onLoadFailed();
            }
        });
    }
}
