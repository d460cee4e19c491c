/*
 * Runs a Facebook sign-in as soon as the screen opens and exchanges the resulting profile for an
 * app session. onCreate records the optional country extra and a first-open flag, clears any
 * existing Facebook session, registers a callback with a fresh CallbackManager and starts a
 * read-permission login. onActivityResult feeds the SDK result back into that manager. On SDK
 * success a user request is made whose callback wraps this activity, so the profile arrives in
 * onCompleted and goes to loginWithUser, which posts it to the server and branches on the response
 * code. The country and isFirstOpen fields are set in onCreate and read later inside that server
 * callback, and most outcomes end by finishing the activity.
 */
package com.sky.sea.home;

import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.callback.GetUserCallback;
import com.sky.sea.callback.UserRequest;
import com.sky.sea.net.User;
import com.sky.sea.net.request.FacebookGoogleLoginRequest;
import com.sky.sea.usermanager.UserInfo;
import com.tapjoy.android.R;

import java.util.Arrays;

import common.app.core.MessageType;
import app.core.common.http.ApiResponse;
import app.core.net.base.BaseRequest;
import app.core.common.http.HttpHelper;
import app.core.common.user.UserManager;
import common.lib.core.utils.LogUtils;
import app.core.base.util.CountryCache;
import common.app.core.util.RemoteConfig;
import com.jalvilia.util.ToastUtils;
import app.widget.dialog.loading.LoadingDialog;
import events.bus.core.EventBusManager;

/**
 * Implements IGetUserResponse so that the GetUserCallback built around this activity can deliver
 * the fetched User to onCompleted.
 */
public class FacebookLoginActivity extends BaseActivity implements
        GetUserCallback.IGetUserResponse {
    /**
     * Created in onCreate before the login starts; onActivityResult must route results into it,
     * otherwise no FacebookCallback method runs.
     */
    public CallbackManager callbackManager;
    /**
     * True only on the creation in which the firstopen preference was still unset; read in the
     * server callback to decide whether to open the invite page.
     */
    public boolean isFirstOpen;
    /**
     * Holds the country extra, or stays null; when non-empty it overrides the request's country
     * and, for unhandled response codes, triggers the close-bind-country event.
     */
    public String country;

    public static boolean isFirstOpen(FacebookLoginActivity activity) {
        return activity.isFirstOpen;
    }

    public static String getCountry(FacebookLoginActivity activity) {
        return activity.country;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, FacebookLoginActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pointsculture.finovel.R.layout.facebook_login_activity_layout);
        if (getIntent().hasExtra("country")) {
            country = getIntent().getStringExtra("country");
        }

        // First-run detection: an unset preference reads as false, so the first creation sets
        // isFirstOpen and stores true, and every later creation sees false.
        if (!SharedPrefs.getBoolean("firstopen", false)) {
            isFirstOpen = true;
            SharedPrefs.putBoolean("firstopen", true);
        } else {
            isFirstOpen = false;
        }
        // Clears any current Facebook session first, so the login below starts fresh instead of
        // reusing a cached token.
        LoginManager.getInstance().logOut();
        callbackManager = CallbackManager.Factory.create();
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(
                            LoginResult loginResult) {
                        loginResult.getAccessToken();
                        // The callback wraps this activity, so the profile result comes back
                        // through onCompleted rather than through this anonymous class.
                        UserRequest.makeUserRequest(new GetUserCallback(
                                FacebookLoginActivity.this).getCallback
                                ());
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled or failed Facebook login closes the screen without
                        // contacting the app server; an error is only logged.
                        FacebookLoginActivity.this.finish();
                    }

                    @Override
                    public void onError(
                            FacebookException exception) {
                        FacebookLoginActivity.this.finish();
                        LogUtils.log("facebook:" + exception
                                .toString());
                    }
                });
        // Requests only public_profile and email; loginWithUser tolerates a null email and picture
        // by sending empty strings.
        loginManager.logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the activity result to the SDK so the registered FacebookCallback fires.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCompleted(User user) {
        loginWithUser(user, this);
    }

    public final void loginWithUser(User user, final Activity activity) {
        // The loading dialog is shown before the network check, so each early exit and each HTTP
        // outcome below must dismiss it.
        LoadingDialog.show(this, R.string.loading);
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.show(activity, com.pointsculture.finovel.R.string.net_no_networks_found);
            LoadingDialog.dismiss();
            finish();
            return;
        }
        String countryCode = CountryCache.getCountryCode(activity);
        String openId = user.getId();
        String emali, photoUrl;
        // Null email and picture become "", so the request always carries non-null strings for
        // both.
        if (user.getEmail() != null) {
            emali = user.getEmail();
        } else {
            emali = "";
        }
        Uri picture = user.getPicture();
        if (picture == null) {
            photoUrl = "";
        } else {
            photoUrl = picture.toString();
        }
        final String name = user.getName();
        // Stored push token, or "" when none has been saved.
        String token = SharedPrefs.getString("google_message_token", "");
        final String loginMode = "facebook";
        BaseRequest request = new FacebookGoogleLoginRequest(openId, photoUrl, name, "", countryCode, token, loginMode, emali);
        // An intent-supplied country replaces whatever country the request was built with, but
        // only when it is non-empty.
        if (country != null && !TextUtils.isEmpty(country)) {
            request.country = country;
        }
        final String finalPhotoUrl = photoUrl;
        final String finalEmali = emali;
        HttpHelper.sendRequest(request, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                LoadingDialog.dismiss();
                ToastUtils.show(activity, com.pointsculture.finovel.R.string.net_request_failure);
                FacebookLoginActivity.this.finish();
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                LoadingDialog.dismiss();
                ApiResponse response = ApiResponse.parse(arg0.result);
                if (response == null) {
                    FacebookLoginActivity.this.finish();
                    return;
                }
                // The message may carry a toast prefix: "1|Welcome" splits into ["1","Welcome"]
                // and shows "Welcome"; "0|x" or a message without a pipe shows nothing.
                String[] parts = response.getMessage().split("\\|");
                if (parts.length > 1 && "1".equals(parts[0])) {
                    ToastUtils.showMessage(activity,"" +  parts[1]);
                }
                // Code 1000 means a logged-in user; the user data is saved only when the data
                // string is non-empty and parses into a UserInfo.
                if (response.getCode() == 1000) {
                    UserInfo ui = UserInfo.getclazz(response.getData());
                    if (!TextUtils.isEmpty(response.getData()) && ui != null) {
                        if (ui.getUserAppToken() != null) {
                            UserManager.saveAppToken(ui.getUserAppToken());
                        }
                        // State "0" opens StateInspectActivity with the restrict URL plus
                        // "?userid=" and the id; saveUserId runs first so getUserId returns this
                        // user's id.
                        if (("0").equals(ui.getState())) {
                            UserManager.saveUserInfo(activity, ui);
                            UserManager.saveUserId(ui.getUserid());
                            activity.startActivity(StateInspectActivity.createIntent(activity, ui.getRestricturl() + "?userid=" + (UserManager.getUserId()), ui.getRestrictstate()));
                        } else {
                            UserManager.saveUserInfo(activity, ui);
                            UserManager.saveUserId(ui.getUserid());
                            // The invite page opens only when parentflag is "0", this is the first
                            // open, and the app_h5_invite_code remote config exists.
                            if (ui.getParentflag().equals("0") && isFirstOpen(FacebookLoginActivity.this) && RemoteConfig.getConfig("app_h5_invite_code") != null) {
                                activity
                                        .startActivity(TaskContreActivity
                                                .buildIntent(
                                                        activity,
                                                        RemoteConfig.getConfig("app_h5_invite_code")
                                                                .getLinkurl()));
                            }
                            EventBusManager.getInstance().post
                                    (MessageType.MESSAGELOGINUPDATE);
                        }
                    }
                } else if (response.getCode() == 5002) {
                    activity.startActivity(FacebookGoogleBindCountryActivity.createIntent(activity, openId, finalPhotoUrl, name, "", loginMode, finalEmali));
                } else {
                    // Any other code posts the close-bind-country event only if this activity was
                    // launched with a non-empty country.
                    if (getCountry(FacebookLoginActivity.this) != null && !TextUtils.isEmpty(getCountry(FacebookLoginActivity.this))) {
                        EventBusManager.getInstance().post
                                (MessageType.MESSAGELOGINCLOSEBINDCOUNTRY);
                    }
                }
                // Reached for every parsed response, so the screen closes whichever branch ran.
                FacebookLoginActivity.this.finish();
            }
        });
    }
}
