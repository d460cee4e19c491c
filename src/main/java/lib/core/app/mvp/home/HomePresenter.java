package lib.core.app.mvp.home;

import android.app.Activity;

import com.sky.sea.net.request.ArticleTypeListRequest;
import com.sky.sea.net.request.GetAppTaskStateRequest;
import com.sky.sea.net.request.GetHomePageFloatInfoRequest;
import com.sky.sea.net.request.GetUserFirstTaskInfoRequest;
import com.sky.sea.net.request.GetUserIsRewardWaitReceiveRequest;

/**
 * The home tab's requests.
 */
public interface HomePresenter {
    /** Asks for the book read last; its reply goes to HomeView.onLastReadClicked. */
    void attach(Activity activity);

    void requestArticleTypes(ArticleTypeListRequest request);

    void requestAppTaskState(GetAppTaskStateRequest request);

    void requestRewardWaitState(GetUserIsRewardWaitReceiveRequest request);

    void requestHomePageFloatInfo(GetHomePageFloatInfoRequest request);

    /** userStarted: the user tapped for it, so a loading dialog shows while it runs. */
    void requestFirstTaskInfo(GetUserFirstTaskInfoRequest request, boolean userStarted);
}
