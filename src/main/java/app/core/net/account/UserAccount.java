package app.core.net.account;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.sky.sea.usermanager.UserInfo;

import common.lib.core.utils.SharedPrefs;

/**
 * The older front end's signed-in account: user id, app token and the last user info, kept in the preference
 * store so they survive a restart, and cleared by logout.
 */
public class UserAccount {
    public static final String KEY_USER_ID = "sky_userid";
    public static final String KEY_TOKEN = "sky_user_app_token";
    public static final String KEY_USER_INFO = "sky_user_info";

    public static String getUserId() {
        return SharedPrefs.getString(KEY_USER_ID, "");
    }

    public static String getToken() {
        return SharedPrefs.getString(KEY_TOKEN, "");
    }

    public static void setUserId(String userId) {
        SharedPrefs.putString(KEY_USER_ID, userId);
    }

    public static void setToken(String token) {
        SharedPrefs.putString(KEY_TOKEN, token);
    }

    public static void setAppToken(String token) {
        setToken(token);
    }

    public static void setUserAppToken(String token) {
        setToken(token);
    }

    public static void saveAppToken(String token) {
        setToken(token);
    }

    public static void saveUserId(String userId) {
        setUserId(userId);
    }

    public static void saveUserInfo(Context context, UserInfo userInfo) {
        SharedPrefs.putString(KEY_USER_INFO, userInfo == null ? null : new Gson().toJson(userInfo));
    }

    public static UserInfo getUserInfo() {
        return UserInfo.getclazz(SharedPrefs.getString(KEY_USER_INFO, null));
    }

    /** Takes the app token back from the saved user info when only the user id is left. */
    public static void refresh(Context context) {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null && userInfo.getUserAppToken() != null) {
            setToken(userInfo.getUserAppToken());
        }
    }

    public static void logout(Context context) {
        setUserId(null);
        setToken(null);
        saveUserInfo(context, null);
    }

    /** Opens the restricted-account page (StateInspectActivity) for the saved user, or brings up the one showing. */
    public static void openRestrictPage(Context context) {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, "com.sky.sea.home.StateInspectActivity")
                .putExtra("state_url", userInfo.getRestricturl() + "?userid=" + getUserId())
                .putExtra("restrict_state", userInfo.getRestrictstate())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
