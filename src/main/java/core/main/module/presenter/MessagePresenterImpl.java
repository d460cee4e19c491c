package core.main.module.presenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sky.sea.net.request.EmptyMessageInfoRequest;
import com.sky.sea.net.request.MessageListRequest;
import com.sky.sea.net.request.UpdateMessageInfoRequest;
import com.sky.sea.net.response.MessageListResponse;

import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import core.main.module.presenter.contract.MessageListView;
import core.main.module.presenter.contract.MessagePresenter;

/**
 * The message list's requests (MessageList, UpdateMessageInfo, EmptyMessageInfo), each answered to its view
 * method; a "1|text" message is shown as a toast.
 */
public class MessagePresenterImpl implements MessagePresenter {
    public MessageListView view;

    public MessagePresenterImpl(MessageListView view) {
        this.view = view;
    }

    /** The reply's data ("" when it has none) when its code is 1000, else null. */
    public final String data(ResponseInfo<String> responseInfo) {
        ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
        if (apiResponse == null) {
            return null;
        }
        String[] msgs = apiResponse.getMessage().split("\\|");
        if (msgs.length > 1 && "1".equals(msgs[0])) {
            view.showToast(msgs[1]);
        }
        if (apiResponse.getCode() != 1000) {
            return null;
        }
        return apiResponse.getData() == null ? "" : apiResponse.getData();
    }

    @Override
    public void requestMessages(MessageListRequest request, final boolean isLoadMore) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                view.dismissLoading();
                String data = data(responseInfo);
                if (data == null) {
                    view.onLoadFinished();
                } else {
                    view.onMessagesLoaded(MessageListResponse.getclazz2(data), isLoadMore);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                view.dismissLoading();
                view.onLoadFinished();
            }
        });
    }

    @Override
    public void requestMarkRead(UpdateMessageInfoRequest request, final int position) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (data(responseInfo) != null) {
                    view.markAsRead(position);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    @Override
    public void requestClearAll(EmptyMessageInfoRequest request) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                view.dismissLoading();
                if (data(responseInfo) != null) {
                    view.showEmptyState();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                view.dismissLoading();
            }
        });
    }
}
