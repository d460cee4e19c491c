package lib.core.app.mvp.home;

import com.sky.novel.net.response.GetLastTimeReadFlagResp;
import com.sky.sea.net.response.ArticleTypeListResponse;
import com.sky.sea.net.response.GetAppTaskStateResponse;
import com.sky.sea.net.response.GetHomePageFloatInfoResponse;
import com.sky.sea.net.response.GetUserFirstTaskInfoResponse;
import com.sky.sea.net.response.GetUserIsRewardWaitReceiveResponse;

import java.util.List;

/**
 * The home tab as its presenter sees it: each reply is handed to the method that shows it.
 */
public interface HomeView {
    void showToast(String msg);

    /** A request the user started is under way: the loading dialog with this text. */
    void showMessage(String msg);

    void dismissProgress();

    /** The categories and the reply's raw data, for the cache. */
    void onArticleTypesLoaded(List<ArticleTypeListResponse> articleTypes, String data);

    void updateTaskRedPoint(GetAppTaskStateResponse response);

    void updateGoldBox(GetUserIsRewardWaitReceiveResponse response);

    /** The floating task guide; null hides it. */
    void updateTaskGuide(GetHomePageFloatInfoResponse taskInfo);

    void showFirstTaskDialog(GetUserFirstTaskInfoResponse task);

    /** The book read last, for the continue-reading guide; null hides it. */
    void onLastReadClicked(GetLastTimeReadFlagResp response);
}
