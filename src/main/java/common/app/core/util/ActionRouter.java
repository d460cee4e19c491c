/*
 * Turns a server jump code plus a URL or extra text into an Intent. createIntent switches on the
 * code, and the helpers screen, home, h5 and menuPage build the explicit intents it returns.
 * menuPage reads the page's link from RemoteConfig's stored page list, so codes 5 and 10-14 depend
 * on that list having been saved. route builds the intent and starts it at once.
 */
package common.app.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sky.sea.net.MessageExtraBean;
import com.sky.sea.net.response.GetMyPageMenuItemBean;

import app.core.net.account.UserAccount;

/**
 * Where a push, a message, a notice or an H5 page's jumpWay leads, by the server's jump code: a link in the browser
 * (1), an H5 page (2, 40, and the menu pages 5 and 10-14), the messages (15) or notices (20), an article (19), the
 * account page (22); anything else opens the main screen.
 */
public class ActionRouter {
    public static final int REQUEST_ARTICLE_INFO = 1001;
    public static final int REQUEST_NICKNAME = 1002;

    /**
     * Class name of the H5 host activity; h5 passes the URL to it in the linkUrlTaskCentre extra.
     */
    static final String H5_PAGE = "com.sky.sea.home.TaskContreActivity";

    public static void route(Activity activity, String code, String content) {
        // The content serves as both URL and extra, so one string works whichever the code reads:
        // the link for 1, 2 and 40, the message JSON for 19.
        activity.startActivity(createIntent(activity, code, content, content));
    }

    public static Intent buildIntent(Context context, String code, String url, String extra) {
        return createIntent(context, code, url, extra);
    }

    public static Intent createIntent(Context context, String code, String url, String extra) {
        // A null code becomes "", which matches no case and falls to the main screen; switching on
        // a null String would throw NullPointerException.
        switch (code == null ? "" : code) {
            case "1":
                return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            case "2":
            case "40":
                return h5(context, url, null);
            case "5":
                return menuPage(context, "app_h5_woyaoduihuan", "");
            case "10":
                // Code 10 opens the same page as 11 with chooseType=1& appended straight after the
                // stored link's text, nothing inserted between.
                return menuPage(context, "app_h5_shourumingxi", "chooseType=1&");
            case "11":
                return menuPage(context, "app_h5_shourumingxi", "");
            case "12":
                return menuPage(context, "app_h5_invitefriend", "");
            case "13":
                return menuPage(context, "app_h5_getsharemoney", "");
            case "14":
                return menuPage(context, "app_h5_lucky_wheel", "");
            case "15":
                return screen(context, "com.sky.sea.home.message.MessageAndNoticeActivity").putExtra("showType", "0");
            case "20":
                return screen(context, "com.sky.sea.home.message.MessageAndNoticeActivity").putExtra("showType", "1");
            case "19": {
                // Code 19 reads the article id from the extra's JSON; with no bean or an empty id
                // it opens the main screen instead of an article page with no id.
                MessageExtraBean bean = MessageExtraBean.getclazz(extra);
                if (bean != null && bean.getArticleid() != null && !bean.getArticleid().isEmpty()) {
                    return screen(context, ArticleRouter.ARTICLE_PAGE).putExtra("article_id", bean.getArticleid())
                            .putExtra("recommendFlag", "0");
                }
                return home(context);
            }
            case "22":
                // The account page opens only when a token is stored; with an empty token the
                // reader lands on the main screen.
                return UserAccount.getToken().isEmpty() ? home(context)
                        : screen(context, "com.sky.sea.home.user.UserInfoActivity");
            default:
                return home(context);
        }
    }

    private static Intent screen(Context context, String className) {
        return new Intent().setClassName(context, className);
    }

    private static Intent home(Context context) {
        return screen(context, "com.sky.novel.ui.activity.NovelMainActivity");
    }

    private static Intent h5(Context context, String url, String type) {
        Intent intent = screen(context, H5_PAGE).putExtra("linkUrlTaskCentre", url);
        // Only menu pages pass a type, so fromType carries the menu code; codes 2 and 40 send no
        // fromType.
        return type == null ? intent : intent.putExtra("fromType", type);
    }

    /** An H5 page of the server's page list, by its code; the main screen when the list lacks it. */
    private static Intent menuPage(Context context, String menuCode, String parameters) {
        GetMyPageMenuItemBean page = RemoteConfig.getConfig(menuCode);
        // For example, code 10 with stored link L opens the H5 page at L + "chooseType=1&" with
        // fromType "app_h5_shourumingxi".
        return page == null ? home(context) : h5(context, page.getLinkurl() + parameters, menuCode);
    }
}
