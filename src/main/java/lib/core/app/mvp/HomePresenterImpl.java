/*
 * Each request method sends one call and reports to the shared view field from its callback.
 * attach uses PostEngine's typed callback; the others use HttpHelper string callbacks whose body
 * goes through data(). data() yields a payload only for a parsed reply with code 1000, and each
 * caller then parses that payload with its response type's getclazz or getclazz2. The gold box and
 * task guide are given null on failure or missing data, while task state and the first-task dialog
 * are simply skipped.
 */
package lib.core.app.mvp;

import android.app.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pointsculture.finovel.R;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.GetLastTimeReadFlagReq;
import com.sky.novel.net.response.GetLastTimeReadFlagResp;
import com.sky.sea.MainApplication;
import com.sky.sea.net.request.ArticleTypeListRequest;
import com.sky.sea.net.request.GetAppTaskStateRequest;
import com.sky.sea.net.request.GetHomePageFloatInfoRequest;
import com.sky.sea.net.request.GetUserFirstTaskInfoRequest;
import com.sky.sea.net.request.GetUserIsRewardWaitReceiveRequest;
import com.sky.sea.net.response.ArticleTypeListResponse;
import com.sky.sea.net.response.GetAppTaskStateResponse;
import com.sky.sea.net.response.GetHomePageFloatInfoResponse;
import com.sky.sea.net.response.GetUserFirstTaskInfoResponse;
import com.sky.sea.net.response.GetUserIsRewardWaitReceiveResponse;

import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import lib.core.app.mvp.home.HomePresenter;
import lib.core.app.mvp.home.HomeView;

/**
 * The home tab's requests, each answered to its HomeView method. A "1|text" message is shown as a toast; a reply
 * that fails or does not parse leaves the view as it is, except the category list, whose failure shows the empty
 * state.
 */
public class HomePresenterImpl implements HomePresenter {
    public HomeView view;

    public HomePresenterImpl(HomeView view) {
        this.view = view;
    }

    /** The reply's data when its code is 1000, else null; a message flagged "1" is shown first. */
    public final String data(ResponseInfo<String> responseInfo) {
        // When the body cannot be parsed there is no message to show, and the caller gets null.
        ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
        if (apiResponse == null) {
            return null;
        }
        // split takes a regex, so the bar is escaped; a bare "|" would split between every
        // character. Example: "1|Saved" shows "Saved", while "0|Saved" and "Saved" show nothing.
        String[] msgs = apiResponse.getMessage().split("\\|");
        if (msgs.length > 1 && "1".equals(msgs[0])) {
            view.showToast(msgs[1]);
        }
        // A message can be shown and null still returned, as when the code is not 1000.
        return apiResponse.getCode() == 1000 ? apiResponse.getData() : null;
    }

    @Override
    public void attach(Activity activity) {
        PostEngine.request(new GetLastTimeReadFlagReq(), activity, new RtReqCallBack<GetLastTimeReadFlagResp>() {
            @Override
            public void onSuccess(GetLastTimeReadFlagResp result) {
                // A reply without a positive novelId, such as 0, is passed on as null, the same as
                // no reply.
                view.onLastReadClicked(result != null && result.getNovelId() > 0 ? result : null);
            }
        });
    }

    @Override
    public void requestArticleTypes(ArticleTypeListRequest request) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String data = data(responseInfo);
                // The view gets both the parsed list and the raw data string; on failure both are
                // null.
                view.onArticleTypesLoaded(data == null ? null : ArticleTypeListResponse.getclazz2(data), data);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                view.onArticleTypesLoaded(null, null);
            }
        });
    }

    @Override
    public void requestAppTaskState(GetAppTaskStateRequest request) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String data = data(responseInfo);
                if (data != null) {
                    // Without data the red point keeps its current state.
                    view.updateTaskRedPoint(GetAppTaskStateResponse.getclazz2(data));
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    @Override
    public void requestRewardWaitState(GetUserIsRewardWaitReceiveRequest request) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String data = data(responseInfo);
                // The view is called even without data, with null, just as it is from onFailure.
                view.updateGoldBox(data == null ? null : GetUserIsRewardWaitReceiveResponse.getclazz(data));
            }

            @Override
            public void onFailure(HttpException e, String s) {
                view.updateGoldBox(null);
            }
        });
    }

    @Override
    public void requestHomePageFloatInfo(GetHomePageFloatInfoRequest request) {
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String data = data(responseInfo);
                // Same rule as the gold box: null on missing data and on failure.
                view.updateTaskGuide(data == null ? null : GetHomePageFloatInfoResponse.getclazz(data));
            }

            @Override
            public void onFailure(HttpException e, String s) {
                view.updateTaskGuide(null);
            }
        });
    }

    @Override
    public void requestFirstTaskInfo(GetUserFirstTaskInfoRequest request, final boolean userStarted) {
        // Only a user-started request shows the loading message, and only then is dismissProgress
        // called on either outcome, so a background check never touches the progress.
        if (userStarted) {
            view.showMessage(MainApplication.getInstance2().getString(R.string.loading));
        }
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (userStarted) {
                    view.dismissProgress();
                }
                String data = data(responseInfo);
                if (data != null) {
                    view.showFirstTaskDialog(GetUserFirstTaskInfoResponse.getclazz(data));
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (userStarted) {
                    view.dismissProgress();
                    // A failed background request stays silent; the failure toast is only for
                    // user-started ones.
                    view.showToast(MainApplication.getInstance2().getString(R.string.net_request_failure));
                }
            }
        });
    }
}
