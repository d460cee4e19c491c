/*
 * launch sends GetWapPageMenu with the user's token and type "2". A code-1000 reply whose data
 * parses into menu items is stored whole through RemoteConfig, and the first item whose menucode
 * matches then opens in the task-centre page. Every other outcome ends without feedback.
 */
package app.main.core.util;

import android.app.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.net.request.GetWapPageMenuRequest;
import com.sky.sea.net.response.GetMyPageMenuItemBean;

import java.util.List;

import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.core.net.account.UserAccount;
import common.app.core.util.RemoteConfig;

/**
 * Opens the H5 page of a menu code whose link is not saved yet: fetches the page menu (GetWapPageMenu), saves it,
 * and opens the code's link in the task-centre page.
 */
public class H5Launcher {
    public static void launch(final String menuCode, final Activity activity) {
        HttpHelper.send(new GetWapPageMenuRequest(UserAccount.getToken(), "2"), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ApiResponse response = ApiResponse.parse(responseInfo.result);
                // Checking isFinishing drops a reply that arrives after the activity started
                // closing, so no page is started from it.
                if (response == null || response.getCode() != 1000 || activity.isFinishing()) {
                    return;
                }
                List<GetMyPageMenuItemBean> items = GetMyPageMenuItemBean.getclazz2(response.getData());
                // Data that does not parse into menu items is not saved here, so it does not reach
                // RemoteConfig.
                if (items == null) {
                    return;
                }
                RemoteConfig.saveConfig(response.getData());
                for (GetMyPageMenuItemBean item : items) {
                    // menuCode must not be null; items with a null menucode simply fail to match.
                    if (menuCode.equals(item.getMenucode())) {
                        activity.startActivity(TaskContreActivity.buildIntentWithType(activity, item.getLinkurl(), menuCode));
                        // Returning after the first match means duplicates later in the menu are
                        // never opened.
                        return;
                    }
                }
            }

            // A failed request is dropped: no toast and no page.
            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }
}
