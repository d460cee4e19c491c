/*
 * Runs the comment screen's network calls. Each method hands its request to send, which posts it
 * through HttpHelper and reduces the reply to a data string via data. A lambda then maps that
 * string to ChatView callbacks. Null means failure (a transport error, an unparseable body or a
 * code other than 1000), and "" means success with no data. Toasts come only from a reply's
 * message, never from transport failures.
 */
package modules.app.core.chat;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sky.sea.net.request.DeleteMessageRequest;
import com.sky.sea.net.request.GetArticleHotCommendRequest;
import com.sky.sea.net.request.GetMyArticleCommendListRequest;
import com.sky.sea.net.request.GetNewArticleCommendListRequest;
import com.sky.sea.net.request.SendChatMessageRequest;
import com.sky.sea.net.request.UpdateCommendZanRequest;
import com.sky.sea.net.response.ArticleCommentResponse;
import com.sky.sea.net.response.GetNewArticleCommendListResponse;

import java.util.function.Consumer;

import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import modules.app.core.chat.mvp.ChatPresenter;
import modules.app.core.chat.mvp.ChatView;

/**
 * An article's comments over the older front end's protocol. A "1|text" message is shown as a toast; a reply whose
 * code is not 1000 counts as failed.
 */
public class ChatPresenterImpl implements ChatPresenter {
    public ChatView view;

    public ChatPresenterImpl(ChatView view) {
        this.view = view;
    }

    /** The reply's data when its code is 1000, else null; a message flagged "1" goes to the toast first. */
    public static String data(ResponseInfo<String> responseInfo, Consumer<String> toast) {
        ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
        if (apiResponse == null) {
            return null;
        }
        // The message is split on "|": "1|Saved" toasts "Saved", while "0|Saved" or a bare "Saved"
        // shows nothing. A null message becomes "null" and never toasts.
        String[] msgs = String.valueOf(apiResponse.getMessage()).split("\\|");
        if (msgs.length > 1 && "1".equals(msgs[0])) {
            toast.accept(msgs[1]);
        }
        // The toast happens before the code check, so a failed reply can still show its message.
        return apiResponse.getCode() != 1000 ? null : apiResponse.getData() == null ? "" : apiResponse.getData();
    }

    /** Sends the request; the reply's data ("" when it has none, null when it failed) goes to the answer. */
    public static void send(Object request, Consumer<String> toast, Consumer<String> answer) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                answer.accept(data(responseInfo, toast));
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A transport failure reports null, the same as a bad code, with no toast.
                answer.accept(null);
            }
        });
    }

    public static GetNewArticleCommendListResponse list(String data) {
        // Passes null through, so callers see a failure as a null response.
        return data == null ? null : GetNewArticleCommendListResponse.getclazz(data);
    }

    @Override
    public void loadMyComments(GetMyArticleCommendListRequest request) {
        // The user's own comments go to onHotCommentsLoaded, and the hot comments (below) go to
        // onCommentsPageLoaded. A failure reaches either callback as null.
        send(request, view::showToast, data -> view.onHotCommentsLoaded(list(data)));
    }

    @Override
    public void loadHotComments(GetArticleHotCommendRequest request) {
        send(request, view::showToast, data -> view.onCommentsPageLoaded(list(data)));
    }

    @Override
    public void loadNewComments(GetNewArticleCommendListRequest request) {
        send(request, view::showToast, data -> {
            // Refresh ends on every outcome, before the page result. That result carries the
            // request's page index either way.
            view.onFinishRefresh();
            if (data == null) {
                view.onCommentsLoadFailed(request.getPageIndex());
            } else {
                view.onNewCommentsLoaded(list(data), request.getPageIndex());
            }
        });
    }

    @Override
    public void sendMessage(SendChatMessageRequest request, ArticleCommentResponse subComment, int groupPosition) {
        // Sending stays disabled until the reply comes back, success or failure, so a second send
        // cannot start meanwhile.
        view.setCanSendReply(false);
        send(request, view::showToast, data -> {
            view.setCanSendReply(true);
            if (data == null) {
                view.resetSendState();
            } else {
                // The data is the new comment's JSON; subComment and groupPosition come back
                // unchanged to place it.
                view.onCommentSent(new Gson().fromJson(data, ArticleCommentResponse.class), subComment, groupPosition);
            }
        });
    }

    @Override
    public void deleteMessage(DeleteMessageRequest request, ArticleCommentResponse comment, int groupPosition) {
        send(request, view::showToast, data -> {
            // Delete and praise changes update the view only on success; a failure leaves the view
            // as it was, apart from any toast.
            if (data != null) {
                view.onCommentDeleted(comment, groupPosition);
            }
        });
    }

    @Override
    public void updateZan(UpdateCommendZanRequest request, boolean isSubFloor, int position, int subPosition) {
        send(request, view::showToast, data -> {
            if (data != null) {
                view.onZanResult(request, isSubFloor, position, subPosition);
            }
        });
    }
}
