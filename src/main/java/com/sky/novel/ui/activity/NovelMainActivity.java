/*
 * Hosts the app's four-tab main screen, swapping fragments into one content frame and recoloring
 * the bottom bar to match the selected tab. onCreate runs the startup work in a fixed order: read
 * a token from the launch URI, show the first tab, check the version, handle the launch intent,
 * load country data, route push extras, maybe ask for storage permission, fetch the install
 * referrer, report the device environment, and report which packages from a server list are
 * installed. Most network calls go through HttpHelper.send with callbacks that parse an
 * ApiResponse, show the text after a "1|" message prefix as a toast, and act on the data only when
 * the code is 1000. Static fields such as instance, badgeView, currentTag, isExiting and
 * unreadCount share state with other classes; they are set in onCreate and released in onDestroy.
 * EventBus messages about login and apprentice counts trigger badge refreshes and user-info
 * reloads.
 */
package com.sky.novel.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.luckchoudog.badgeview.Badge;
import com.luckchoudog.badgeview.QBadgeView;
import com.luckchoudog.utils.StringUtils;
import com.oruit.oruitkey.OruitDES;
import com.oruit.oruitkey.OruitKey;
import com.pointsculture.finovel.R;
import com.sky.business.comm.util.CheckInfoBean;
import com.sky.business.comm.util.CheckResultBean;
import com.sky.business.comm.util.MyEasyProtectorLib;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.GetNovelDetailInfoReq;
import com.sky.novel.net.response.GetNovelDetailInfoResp;
import com.sky.novel.pojo.ChapterBean;
import com.sky.novel.pojo.NovelBean;
import com.sky.novel.ui.fragment.BookrackFragment;
import com.sky.sea.MainApplication;
import com.sky.sea.base.BaseBackHandledFragment;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.home.main.HomeArticleTypeFragment;
import com.sky.sea.home.main.HomeFragment;
import com.sky.sea.home.main.InviteFragment;
import com.sky.sea.net.HotArticlePageBean;
import com.sky.sea.net.request.CheckVersionRequest;
import com.sky.sea.net.request.GetCheatAppListRequest;
import com.sky.sea.net.request.GetMyApprenticeNumRequest;
import com.sky.sea.net.request.GetMyInfoRequest;
import com.sky.sea.net.request.GetWapPageMenuRequest;
import com.sky.sea.net.request.ListOfAvailableCountriesRequest;
import com.sky.sea.net.request.QueryCountryByIpRequest;
import com.sky.sea.net.request.SaveAndroidRunEnvironmentRequest;
import com.sky.sea.net.request.SaveChannelOriginalInfoRequest;
import com.sky.sea.net.request.SaveCheatAppListRequest;
import com.sky.sea.net.request.SaveMyInterestLabelRequest;
import com.sky.sea.net.response.CheckVersionResponse;
import com.sky.sea.net.response.GetCheatAppListResponse;
import com.sky.sea.net.response.GetMyApprenticeNumResponse;
import com.sky.sea.net.response.GetMyPageMenuResponse;
import com.sky.sea.net.response.ListOfAvailableCountriesResponse;
import com.sky.sea.net.response.SaveChannelOriginalInfoResponse;
import com.sky.sea.push.PushMessageResponse;
import com.sky.sea.usermanager.UserInfo;
import com.snail.antifake.jni.EmulatorDetectUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import common.app.core.MessageType;
import app.core.common.http.ApiResponse;
import base.app.common.support.FragmentHost;
import app.core.common.http.HttpHelper;
import app.core.net.account.UserAccount;
import common.app.core.util.ActionRouter;
import base.app.common.util.CacheRefresher;
import base.app.common.util.DeviceChecker;
import base.app.common.util.EnvironmentChecker;
import com.jalvilia.util.FragmentHelper;
import common.app.core.util.RemoteConfig;
import common.app.core.util.StringUtils2;
import com.jalvilia.util.ToastUtils;
import common.app.core.util.dialog.LoginDialog;
import base.app.common.util.dialog.RewardDialog;
import base.app.common.util.locale.LanguagePreference;
import base.app.common.util.locale.LocaleHelper;
import base.app.data.cache.CacheManager;
import common.json.parser.GsonHelper;
import appcore.stats.page.PageTracker;
import app.widget.dialog.loading.LoadingDialog;
import base.widget.dialog.update.UpdateDialog;
import common.lib.core.utils.SharedPrefs;
import common.lib.core.utils.LogUtils;
import common.lib.core.utils.device.DeviceUtils;
import toolkit.android.common.util.network.NetworkUtils;
import common.lib.core.utils.device.PackageUtils;
import common.lib.core.utils.storage.FileUtils;
import common.lib.core.utils.storage.StoragePaths;

@ContentView(R.layout.home_novel_activity_layout)
public class NovelMainActivity extends FragmentActivity implements View.OnClickListener, FragmentHost {

    // Fragment Tag identifiers
    public static final String workFragmentTag = HomeArticleTypeFragment.class.getName();
    /**
     * The four tag strings are full class names. A "classname" launch extra must equal one of them
     * for handleLaunchIntent to switch tabs, and updateTabUi changes nothing for any other value.
     */
    public static final String taskFragmentTag = InviteFragment.class.getName();
    public static final String studentFragmentTag = BookrackFragment.class.getName();
    public static final String homeFragmentTag = HomeFragment.class.getName();

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null while no main screen
     * exists. The refreshUserInfo failure callback checks this before it shows a toast.
     */
    public static NovelMainActivity instance;
    /**
     * Holds the last positive total reported by refreshApprenticeBadge. clearBadgeCount resets it
     * to zero.
     */
    public static int unreadCount;
    /**
     * Set to 0 or 1 by handleLaunchIntent, next to the HotArticlePageBean it posts with the same
     * value.
     */
    public static int hotArticleType;
    /**
     * Set true by a confirmed double back press, by the restrict-page path in handleUserInfo, and
     * by onDestroy itself. onDestroy kills the process only while this is still false, so a normal
     * double-back exit lets the process live.
     */
    public static boolean isExiting = false;
    /**
     * Static, so the selected tab outlives a single activity instance in the same process. onClick
     * compares against it to ignore taps on the tab already shown.
     */
    public static String currentTag = workFragmentTag;
    /**
     * Created in onCreate and bound to taskLayout. Other classes reach it through getBadgeView or
     * clearBadgeCount; refreshApprenticeBadge writes counts, 0 or -1 into it.
     */
    public static Badge badgeView;
    /**
     * Taken from MainApplication in onCreate. The click, update-dialog and cancel handlers all log
     * through it, so it must be set before any of them run.
     */
    public FirebaseAnalytics analytics;

    /**
     * The fragment registered through setBackHandledFragment. onBackPressed offers it each back
     * press before doing its own handling.
     */
    public BaseBackHandledFragment currentFragment;
    /**
     * Starts true and is only ever switched to false in this class. Once a permission check fails,
     * both permission methods treat storage as missing for the rest of this instance's life.
     */
    public boolean storagePermissionGranted = true;
    /**
     * Read through the static isReadingNovel(). When true, reportChannel stores the referrer
     * result instead of opening the novel right away.
     */
    public boolean isReadingNovel;

    // Handler for permission requests
    public Handler permissionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // onCreate sends message 1 when storage permission is missing and the notify interval
            // has passed. Posting it to the main looper runs the request after onCreate has
            // returned.
            if (msg.what == 1) {
                requestStoragePermission();
            }
        }
    };

    /**
     * Set true when a login-update event arrives while a token exists. handleUserInfo posts the
     * login-update event only while this is false, which stops the event and the user-info reload
     * from triggering each other without end.
     */
    public boolean isLoggedIn;
    /**
     * Bound by ViewUtils.inject and used as the anchor view for badgeView, so injection must
     * happen before the badge is created.
     */
    @ViewInject(R.id.ll_home_task)
    public LinearLayout taskLayout;
    /**
     * Wall-clock milliseconds of the last back press that showed the exit toast. It starts at 0,
     * so the first press always shows the toast.
     */
    public long lastBackPressTime = 0L;

    public static Badge getBadgeView() {
        return badgeView;
    }

    /**
     * Resets the apprentice count and clears the badge.
     */
    public static void clearBadgeCount() {
        // Zeroes the stored count, and the visible badge too if the badge has been created.
        unreadCount = 0;
        if (null != badgeView) {
            badgeView.setBadgeNumber(0);
        }
    }

    // Launcher for start activity
    public static Intent createIntent(Context context) {
        // Starts the main screen with no extras, so handleLaunchIntent leaves the current tab as
        // it is.
        return new Intent(context, NovelMainActivity.class);
    }

    public static Intent createIntentWithClassName(Context context, String className) {
        Intent intent = new Intent(context, NovelMainActivity.class);
        // The class name should be one of the four tag constants; handleLaunchIntent passes any
        // non-empty value to switchTab.
        intent.putExtra("classname", className);
        return intent;
    }

    public static Intent createIntentWithState(Context context, String className, String offerwallState) {
        Intent intent = new Intent(context, NovelMainActivity.class);
        intent.putExtra("classname", className);
        // "class_sta" is read differently per tab. With the work tag, "1" opens the offer-wall
        // path. With the task tag, "0" selects hot-article type 0 and any other non-empty value
        // selects type 1.
        intent.putExtra("class_sta", offerwallState);
        return intent;
    }


    public final void requestStoragePermission() {
        // A denied WRITE_EXTERNAL_STORAGE permission clears the flag, and the flag never flips
        // back here, so an earlier denial also counts.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            storagePermissionGranted = false;
        }

        List<String> permissionsToRequest = new ArrayList<>();
        if (!storagePermissionGranted) {
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // Asks only when the list is non-empty; request code 1 is used for the system dialog.
        if (permissionsToRequest.size() > 0) {
            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 1);
        }
    }

    public final boolean isStoragePermissionGranted() {
        // Returns true when WRITE_EXTERNAL_STORAGE is not granted or the flag was already cleared.
        // onCreate treats true as the case that may need a permission prompt.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            storagePermissionGranted = false;
        }

        if (!storagePermissionGranted) {
            return true;
        }
        return false;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context before super so that every resource lookup in this activity uses
        // the language saved in LanguagePreference.
        super.attachBaseContext(LocaleHelper.wrap(base, LanguagePreference.getLanguage(base)));
    }

    @Override
    public void setBackHandledFragment(BaseBackHandledFragment fragment) {
        // Replaces any earlier fragment. Passing null makes back presses skip the fragment step.
        this.currentFragment = fragment;
    }

    /**
     * Handles back button press.
     * Shows double-press-to-exit toast if on root fragment.
     */
    @Override
    public void onBackPressed() {
        // Handled in order: the registered fragment may consume the press; otherwise a non-empty
        // back stack is popped; only on an empty stack does the double-press exit rule apply.
        if (currentFragment == null || !currentFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                long now = System.currentTimeMillis();
                // Example: a press at 10,000 ms shows the toast and stores 10,000. A second press
                // at 11,500 (1,500 ms later, within 2,000) exits. A press at 12,500 instead (2,500
                // ms later) shows the toast again and restarts the window.
                if (now - lastBackPressTime > 2000) {
                    ToastUtils.showToast(this, R.string.press_exit_again);
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    // Marking the exit first makes onDestroy skip killProcess for this
                    // user-initiated close.
                    NovelMainActivity.isExiting = true;
                    super.onBackPressed();
                }
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Reports the emulator, root and hook checks of the device to the server
     */
    public void reportRunEnvironment() {
        // One-element arrays act as mutable holders that both anonymous classes can capture. The
        // io-thread check fills them before onNext, and the main-thread subscriber reads them
        // afterwards.
        final String[] isEmu = {""};
        final String[] tag = {""};
        Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                try {
                    // The emulator check runs on the io scheduler so it does not block the main
                    // thread.
                    CheckResultBean checkResultBean = MyEasyProtectorLib.Companion.checkIsRunningInEmulator(true, NovelMainActivity.this);
                    isEmu[0] = checkResultBean.isEmu() ? "1" : "0";
                    tag[0] = checkResultBean.getTag();
                    subscriber.onNext(0L);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // On failure, the exception text goes into a CheckInfoBean serialized to JSON
                    // as the tag, and isEmu stays empty. The chain still emits, so the report is
                    // sent anyway.
                    CheckInfoBean checkInfoBean = new CheckInfoBean();
                    checkInfoBean.setHardware(e.toString());
                    GsonHelper gsonHelper = new GsonHelper();
                    String json = gsonHelper.toJson(checkInfoBean);
                    tag[0] = json;
                    e.printStackTrace();
                    subscriber.onNext(0L);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {

            @Override
            public void call(Long aLong) {
                // Each device check is sent as "1" or "0", and an empty token is replaced by "0".
                // These checks run here on the main thread, after the io-thread result has
                // arrived.
                SaveAndroidRunEnvironmentRequest saveAndroidRunEnvironmentRequest = new SaveAndroidRunEnvironmentRequest(
                        UserAccount.getToken().isEmpty() ? "0" : UserAccount.getToken(),
                        EmulatorDetectUtil.isEmulator(NovelMainActivity.this) ? "1" : "0",
                        DeviceChecker.isRooted(NovelMainActivity.this) ? "1" : "0",
                        DeviceChecker.isDebugging() ? "1" : "0",
                        DeviceChecker.isVpnActive() ? "1" : "0",
                        DeviceChecker.isAdbEnabled() ? "1" : "0",
                        EnvironmentChecker.isHooked() ? "1" : "0",
                        EnvironmentChecker.isXposed(NovelMainActivity.this) ? "1" : "0",
                        isEmu[0],
                        tag[0]);
                HttpHelper.send(saveAndroidRunEnvironmentRequest, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                        if (null == apiResponse) {
                            return;
                        }
                        // The server message has the form "flag|text". For example, "1|Saved"
                        // splits into ["1","Saved"] and shows "Saved"; "0|Saved" and a message
                        // with no "|" show nothing.
                        String[] msgs = apiResponse.getMessage().split("\\|");
                        if (msgs.length > 1) {
                            if ("1".equals(msgs[0])) {
                                ToastUtils.showToast(NovelMainActivity.this, "" + msgs[1]);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * showToast only controls whether the server's "1|text" message is shown. Update, reward and
     * H5-cache handling happen either way.
     */
    public void checkVersion(final boolean showToast) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, R.string.net_no_networks_found);
            return;
        }
        // Sends the local version code along with the fixed client flag "1" and the channel id.
        String version = StringUtils2.getVersionCode(getApplicationContext());
        String isclientsend = "1";
        String channelId = StringUtils2.getChannelId(this);
        final CheckVersionRequest versionRequest = new CheckVersionRequest(version, isclientsend, channelId);
        HttpHelper.send(versionRequest, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                if (null == apiResponse) {
                    return;
                }
                String[] msgs = apiResponse.getMessage().split("\\|");
                if (msgs.length > 1) {
                    if ("1".equals(msgs[0]) && showToast) {
                        ToastUtils.showToast(NovelMainActivity.this, "" + msgs[1]);
                    }
                }
                // 1000 is the success code. All follow-up work reads fields from the parsed
                // CheckVersionResponse.
                if (apiResponse.getCode() == 1000) {
                    final CheckVersionResponse checkVersionResponse = CheckVersionResponse.getclazz(apiResponse.getData());
                    if (null != checkVersionResponse) {
                        // Both version codes must parse as numbers and are compared numerically;
                        // for example, a server "120" beats a local "119". The dialog appears only
                        // when isShowWindow is also "1".
                        if (Double.parseDouble(checkVersionResponse.code) > Double.parseDouble(StringUtils2.getVersionCode(getApplicationContext()))) {
                            if ("1".equals(checkVersionResponse.isShowWindow)) {
                                showUpdateDialog(checkVersionResponse);
                            }
                        }
                    }

                    if (checkVersionResponse != null) {
                        // The reward dialog is independent of the update check and shows whenever
                        // rewardGold is non-empty.
                        if (checkVersionResponse.rewardGold != null && !TextUtils.isEmpty(checkVersionResponse.rewardGold)) {
                            new RewardDialog(NovelMainActivity.this).show(checkVersionResponse.rewardGold);
                        }
                    }

                    // The H5 version is compared as a float with the value stored under
                    // "h5Version", which defaults to 0. Example: stored 1.2, server 1.3 and clear
                    // state "1" clears the web cache and stores 1.3. With any other clear state
                    // nothing is stored, so the next check compares against 1.2 again.
                    if (checkVersionResponse != null && checkVersionResponse.h5Version != null && !TextUtils.isEmpty(checkVersionResponse.h5Version)) {
                        float h5VersionNew = Float.parseFloat(checkVersionResponse.h5Version);
                        float h5Version = SharedPrefs.getFloat("h5Version", 0f);
                        if (h5VersionNew > h5Version) {
                            if (checkVersionResponse.h5CacheClearState != null && checkVersionResponse.h5CacheClearState.equals("1")) {
                                clearWebCache();
                                SharedPrefs.putFloat("h5Version", h5VersionNew);
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * Shows the update dialog; declining a mandatory update closes the app.
     */
    public void showUpdateDialog(final CheckVersionResponse versionResponse) {
        final UpdateDialog updateDialog = new UpdateDialog(this);
        updateDialog.setTitleText("" + versionResponse.name);
        String intro = versionResponse.intro;
        String cancelText = getResources().getString(R.string.next);
        // A mandatory update ("1") relabels cancel as exit and blocks dismissal by back press or
        // outside touch.
        if ("1".equals(versionResponse.important)) {
            cancelText = getResources().getString(R.string.exit);
            updateDialog.setCancelable(false);
        }
        updateDialog.getMessageView().setText(intro);
        updateDialog.getCancelButton().setText(cancelText);
        updateDialog.getConfirmButton().setText(R.string.download_updates);
        updateDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringUtils2.openDownloadUrl(versionResponse.url, NovelMainActivity.this);
                // Confirm opens the download link but leaves the dialog open.
                analytics.logEvent("Home", MainApplication.createActionBundle("home_list_update"));
            }
        });
        updateDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics.logEvent("Home", MainApplication.createActionBundle("home_list_update_cancel"));
                // Cancelling a mandatory update opens the restrict page and finishes this
                // activity; an optional one just dismisses the dialog.
                if ("1".equals(versionResponse.important)) {
                    UserAccount.openRestrictPage(getApplication());
                    finish();
                } else {
                    updateDialog.dismiss();
                }
            }
        });
        updateDialog.show();
    }

    public void clearWebCache() {
        // Clear WebView cache asynchronously
        Observable.create(new Observable.OnSubscribe<Long>() {
    @Override
    public void call(Subscriber<? super Long> subscriber) {
        try {
            String currentThreadName = Thread.currentThread().getName();
            // CookieSyncManager.createInstance must come before its getInstance call. Everything
            // in this block runs on the io scheduler.
            CookieSyncManager.createInstance(NovelMainActivity.this);
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
            // Deletes the WebView databases, the app cache directory and three StoragePaths
            // directories, in that order.
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
            String cacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
            String appFullPath1 = StoragePaths.BASE_DIR + StoragePaths.SUB_DIR_1;
            String appFullPath2 = StoragePaths.BASE_DIR + StoragePaths.SUB_DIR_2;
            String appFullPath3 = StoragePaths.BASE_DIR + StoragePaths.SUB_DIR_3;
            FileUtils.deleteDir(cacheDir);
            FileUtils.deleteDir(appFullPath1);
            FileUtils.deleteDir(appFullPath2);
            FileUtils.deleteDir(appFullPath3);
            subscriber.onNext(0L);
            subscriber.onCompleted();
        } catch (Exception e) {
            // Errors are swallowed but still emit, so the stream always completes; the main-thread
            // subscriber does nothing.
            subscriber.onNext(0L);
            subscriber.onCompleted();
        }
    }
}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
    @Override
    public void call(Long aLong) {
    }
});
    }

    /**
     * Returns null before onCreate and after onDestroy.
     */
    public static NovelMainActivity getInstance() {
        return instance;
    }

    /**
     * Uploads the names of the installed cheat apps
     */
    public final void uploadCheatAppList(List<String> packageNames) {
        // Sends the user token with the subset of server-listed package names that
        // loadCheatAppList found installed.
        SaveCheatAppListRequest cheatAppListRequest = new SaveCheatAppListRequest(UserAccount.getToken(), packageNames);
        HttpHelper.send(cheatAppListRequest, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                if (null == apiResponse) {
                    return;
                }
                String[] msgs = apiResponse.getMessage().split("\\|");
                if (msgs.length > 1) {
                    if ("1".equals(msgs[0])) {
                        ToastUtils.showToast(NovelMainActivity.this, "" + msgs[1]);
                    }
                }
            }
        });
    }

    /**
     * Requests the server for the list of available countries
     */
    public final void loadAvailableCountries() {
        // Every exit path (no network, failure, success) dismisses the shared LoadingDialog.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, R.string.net_no_networks_found);
            LoadingDialog.dismiss();
            return;
        }
        final ListOfAvailableCountriesRequest countriesRequest = new ListOfAvailableCountriesRequest();
        HttpHelper.send(countriesRequest, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LoadingDialog.dismiss();
                ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                if (null == apiResponse) {
                    return;
                }
                String[] msgs = apiResponse.getMessage().split("\\|");
                if (msgs.length > 1) {
                    if ("1".equals(msgs[0])) {
                        ToastUtils.showToast(NovelMainActivity.this, "" + msgs[1]);
                    }
                }
                if (apiResponse.getCode() == 1000) {
                    List<ListOfAvailableCountriesResponse> countriesResponses = ListOfAvailableCountriesResponse.getclazz2(apiResponse.getData());
                    // The raw data JSON is cached only when it parses into a non-empty list, so an
                    // empty reply keeps any earlier cached value.
                    if (countriesResponses == null || countriesResponses.size() <= 0) {
                        return;
                    }
                    SharedPrefs.putString("ListOfAvailableCountriesResponse", apiResponse.getData());
                }
            }
        });

    }

    /**
     * Queries server for the country based on the requester's IP address
     * Stores the result in SharedPrefs for later use
     */
    public final void loadCountryByIp() {
        // Called from onCreate only when no token exists.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, R.string.net_no_networks_found);
            LoadingDialog.dismiss();
            return;
        }
        QueryCountryByIpRequest request = new QueryCountryByIpRequest();
        HttpHelper.send(request, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException e, String s) {
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LoadingDialog.dismiss();
                ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                if (null == apiResponse) {
                    return;
                }
                String[] msgs = apiResponse.getMessage().split("\\|");
                if (msgs.length > 1) {
                    if ("1".equals(msgs[0])) {
                        ToastUtils.showToast(NovelMainActivity.this, "" + msgs[1]);
                    }
                }
                if (apiResponse.getCode() == 1000) {
                    // The data is checked by parsing it as a single
                    // ListOfAvailableCountriesResponse; only parsable data is stored raw under
                    // "QueryCountryByIpRequest".
                    if (ListOfAvailableCountriesResponse.getclazz(apiResponse.getData()) == null) {
                        return;
                    }
                    SharedPrefs.putString("QueryCountryByIpRequest", apiResponse.getData());

                }
            }
        });
    }

    /**
     * Handles push notification intent
     * Parses the push message and dispatches the action based on type
     */
    public final void handlePushIntent(Intent intent) {
        // A push intent needs both "title" and "body" extras. The body is JSON parsed into
        // PushMessageResponse.
        if (null == intent) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (null != bundle && bundle.containsKey("title") && bundle.containsKey("body")) {
            String messageString = bundle.getString("body");
            PushMessageResponse pushMessage = PushMessageResponse.getclazz(messageString);
            if (null != pushMessage) {
                // The type must be a numeric string, or parseInt throws.
                int type = Integer.parseInt(pushMessage.getType());
                // Types 1 and 2 pass the push URL as the route target; every other type passes the
                // extra twice.
                if (type == 1 || type == 2) {
                    Intent newIntent = ActionRouter.buildIntent(this, type + "", pushMessage.getUrl(), pushMessage.getExtra());
                    startActivity(newIntent);
                } else {
                    Intent newIntent = ActionRouter.buildIntent(this, type + "", pushMessage.getExtra(), pushMessage.getExtra());
                    startActivity(newIntent);
                }

            }
        }
        String scheme = intent.getAction();
        if (scheme != null && Intent.ACTION_VIEW.equals(scheme)) {
            Uri parse = intent.getData();
        }
    }

    /**
     * Switches between the main tabs (Work, Invite, Bookrack, Me).
     *
     * @param tag Fragment tag identifier
     */
    public void switchTab(String tag) {
        // currentTag is updated before the switch so that onClick treats later taps on this tab as
        // no-ops. The fragments are initialized on every call, and then the bar is recolored.
        currentTag = tag;
        FragmentHelper.initFragments(this, workFragmentTag, taskFragmentTag, studentFragmentTag, homeFragmentTag);
        FragmentHelper.switchFragment(this, tag, R.id.content_frame);
        updateTabUi(tag);
    }

    @Override
    @OnClick({R.id.ll_home_work, R.id.ll_home_student, R.id.ll_home_home, R.id.ll_home_task})
    public void onClick(View view) {
        // The work tab logs its analytics event before the already-selected check; the other tabs
        // check first.
        switch (view.getId()) {
            case R.id.ll_home_work:
                analytics.logEvent("Home", MainApplication.createActionBundle("bottom_home_icon"));
                if (currentTag.equals(workFragmentTag)) {
                    return;
                }
                switchTab(workFragmentTag);
                break;
            case R.id.ll_home_task: {
                if (currentTag.equals(taskFragmentTag)) {
                    return;
                }
                analytics.logEvent("Hot_ranking", MainApplication.createActionBundle("bottom_hot_ranking_icon"));
                // Without a token the task tab shows the login dialog and does not switch, so
                // currentTag keeps its old value.
                if (TextUtils.isEmpty(UserAccount.getToken())) {
                    LoginDialog loginDialog = new LoginDialog();
                    loginDialog.show(NovelMainActivity.this);
                } else {
                    switchTab(taskFragmentTag);
                }
            }
            break;
            case R.id.ll_home_student:
                if (currentTag.equals(studentFragmentTag)) {
                    return;
                }
                analytics.logEvent("Invite", MainApplication.createActionBundle("invite_top_bottom_invite"));
                switchTab(studentFragmentTag);
                break;
            case R.id.ll_home_home:
                if (currentTag.equals(homeFragmentTag)) {
                    return;
                }
                analytics.logEvent("Action", MainApplication.createActionBundle("me"));
                switchTab(homeFragmentTag);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration here is paired with unregisterActivity in onDestroy.
        MainApplication.registerActivity(this);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        instance = this;
        // Injection must precede the badge setup, because QBadgeView binds to the injected
        // taskLayout.
        ViewUtils.inject(instance);
        EventBus.getDefault().register(this);
        analytics = MainApplication.getInstance2().getFirebaseAnalytics();

        // Initialize badge for task tab
        badgeView = new QBadgeView(this).bindTarget(taskLayout).setBadgeNumber(0).setGravityOffset(20, 0, true);
        // Runs before any call that reads the token, so a token decoded from the launch URI is
        // already in place when handleIntent decides whether to load user info.
        handleUriParams();
        // The work tab is shown first; handleIntent may then switch to the tab named in the launch
        // extras.
        switchTab(workFragmentTag);
        checkVersion(false);
        handleIntent(getIntent());
        loadAvailableCountries();
        initComponents();
        handlePushIntent(getIntent());
        // The IP country lookup runs only for users without a token.
        if (UserAccount.getToken().isEmpty()) {
            loadCountryByIp();
        }

        // Handle storage permission with periodic check
        if (isStoragePermissionGranted()) {
            // The interval is stored as hours in a string. The default "168" gives 168 × 3600 ×
            // 1000 = 604,800,000 ms, which is seven days. The start time defaults to 0, so the
            // first check on a device always prompts.
            long now = System.currentTimeMillis();
            Long startTime = SharedPrefs.getLong("app_config_permission_notify_interval_time", 0L);
            int interval = Integer.valueOf(SharedPrefs.getString("app_config_permission_notify_interval", "168"));
            if (now - startTime > interval * 3600 * 1000) {
                SharedPrefs.putLong("app_config_permission_notify_interval_time", now);
                permissionHandler.sendEmptyMessage(1);
            }
        }
        // "isfirstmain" becomes true only when reportChannel gets an HTTP success. Until then,
        // every launch fetches the referrer again.
        if (!SharedPrefs.getBoolean("isfirstmain", false)) {
            fetchInstallReferrer();
        }
        // Both reports run on every launch, whether or not a token exists.
        reportRunEnvironment();
        loadCheatAppList();


    }

    public final void fetchInstallReferrer() {
        try {
            final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    // Only an OK setup reads the referrer; an empty referrer is not reported.
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            String referrerUrl = response.getInstallReferrer();
                            if (!TextUtils.isEmpty(referrerUrl)) {
                                reportChannel(referrerUrl);
                            }
                            referrerClient.endConnection();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    // After a disconnect, the same listener restarts the connection.
                    referrerClient.startConnection(this);
                }

            });
        } catch (Exception e) {

        }
    }

    /**
     * Decrypts the "a" and "b" query parameters of the launch URI
     * and stores the result as the user token when no user is logged in
     */
    public final void handleUriParams() {
        // Reads the intent that started this activity. onNewIntent does not call this method, so
        // later intents cannot set a token this way.
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            String a = data.getQueryParameter("a");
            String b = data.getQueryParameter("b");
            // A token is decoded only when none is stored and both "a" and "b" are present. A null
            // result or an exception leaves the token unchanged.
            if (UserAccount.getToken().isEmpty() && a != null && b != null) {
                try {
                    String decrypt = OruitKey.decrypt(a, b);
                    if (null == decrypt) {
                        return;
                    }
                    UserAccount.setToken(decrypt);
                } catch (Exception e) {
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        // Releases the static instance and the EventBus registration and shuts down the
        // application executor before the exit check.
        super.onDestroy();
        MainApplication.unregisterActivity(this);
        instance = null;
        EventBus.getDefault().unregister(this);
        MainApplication.getInstance2().shutdownExecutor();
        // Any destroy not preceded by a double-back exit or the restrict-page path kills the
        // process. Setting the flag first marks the exit as handled.
        if (!isExiting) {
            NovelMainActivity.isExiting = true;
            Process.killProcess(Process.myPid());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageType messageType) {
        // A login update with a token refreshes the badge, user info, caches and pending interest
        // labels; without a token it only zeroes the badge.
        if (MessageType.MESSAGELOGINUPDATE == messageType) {
            if (!UserAccount.getToken().isEmpty()) {
                isLoggedIn = true;
                refreshApprenticeBadge();
                refreshUserInfo();
                CacheRefresher.refresh();
                saveInterestLabel();
            } else {
                if (null != badgeView) {
                    badgeView.setBadgeNumber(0);
                }
            }
        } else if (MessageType.MESSAGEEMPETAPPRENTICENUM == messageType) {
            if (null != badgeView) {
                badgeView.setBadgeNumber(0);
            }
        } else if (MessageType.MESSAGEGETMYAPPRENTICENUM == messageType && !UserAccount.getToken().isEmpty()) {
            refreshApprenticeBadge();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Push extras are routed before the launch extras are applied, as in onCreate.
        handlePushIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // PageTracker pause and resume calls are paired around each visible period.
        PageTracker.onPause(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onResume(this);
        // The badge is refreshed on every resume while logged in.
        if (!UserAccount.getToken().isEmpty()) {
            refreshApprenticeBadge();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Refreshes user info from server
     * Calls handleUserInfo() on success
     */
    public void refreshUserInfo() {
        if (!NetworkUtils.isNetworkAvailable(NovelMainActivity.this)) {
            ToastUtils.showToast(NovelMainActivity.this, R.string.net_no_networks_found);
            LoadingDialog.dismiss();
            return;
        }
        final GetMyInfoRequest infoRequest = new GetMyInfoRequest(UserAccount.getToken());
        HttpHelper.send(infoRequest, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                // The failure toast appears only while a main screen instance is still registered.
                if (null != NovelMainActivity.getInstance())
                ToastUtils.showToast(NovelMainActivity.this, R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                if (null == apiResponse) {
                    return;
                }
                String[] msgs = apiResponse.getMessage().split("\\|");
                if (msgs.length > 1) {
                    if ("1".equals(msgs[0])) {
                        ToastUtils.showToast(NovelMainActivity.this, "" + msgs[1]);
                    }
                }
                if (apiResponse.getCode() == 1000) {
                    handleUserInfo(apiResponse);
                }
            }
        });

    }

    /**
     * Handles successful user info response
     * Updates user state and shows restrict page if needed
     */
    public void handleUserInfo(ApiResponse apiResponse) {
        // An unparsable payload stops here before anything is saved.
        UserInfo userInfo = UserInfo.getclazz(apiResponse.getData());
        if (null == userInfo) {
            return;
        }
        UserAccount.saveUserInfo(this, userInfo);
        SharedPrefs.putString("homeResult", apiResponse.getData());
        // The country is overwritten only by a non-empty value, so an earlier one survives empty
        // replies.
        if (userInfo.getCountry() != null && !userInfo.getCountry().isEmpty())
            SharedPrefs.putString("country", userInfo.getCountry());
        // A restrict state of "-1" or "0" combined with isshowrestrictpage "1" opens the restrict
        // page. isExiting is set so a following onDestroy does not kill the process.
        if (userInfo.getRestrictstate().equals("-1") || userInfo.getRestrictstate().equals("0")) {
            if (userInfo.getIsshowrestrictpage().equals("1")) {
                NovelMainActivity.isExiting = true;
                UserAccount.openRestrictPage(this);
            }
        }
        // Example: a first load posts MESSAGELOGINUPDATE; the handler sets isLoggedIn and calls
        // refreshUserInfo; that second load returns here without posting again.
        if (isLoggedIn) {
            return;
        }
        EventBus.getDefault().post(MessageType.MESSAGELOGINUPDATE);
    }

    public final void loadWapPageMenu() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, R.string.net_no_networks_found);
            LoadingDialog.dismiss();
            return;
        }
        // Requests menu type "2" for the current token.
        final GetWapPageMenuRequest request = new GetWapPageMenuRequest(UserAccount.getToken(), "2");
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LoadingDialog.dismiss();
                ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                if (null == apiResponse) {
                    return;
                }
                String[] msgs = apiResponse.getMessage().split("\\|");
                if (msgs.length > 1) {
                    if ("1".equals(msgs[0])) {
                        ToastUtils.showToast(NovelMainActivity.this, "" + msgs[1]);
                    }
                }
                if (apiResponse.getCode() == 1000) {
                    GetMyPageMenuResponse bean = GetMyPageMenuResponse.getclazz2(apiResponse.getData());
                    // Only data that parses as GetMyPageMenuResponse is handed to
                    // RemoteConfig.saveConfig, which handleIntent and handleLaunchIntent later
                    // read.
                    if (bean == null) {
                        return;
                    }
                    RemoteConfig.saveConfig(apiResponse.getData());
                }
            }
        });
    }

    /**
     * Saves interest labels
     */
    public final void saveInterestLabel() {
        // Labels picked before login are kept under "select_label". A missing value skips the
        // request.
        String labelInfo = SharedPrefs.getString("select_label", "");
        if (TextUtils.isEmpty(labelInfo)) {
            return;
        }
        final SaveMyInterestLabelRequest saveMyInterestLabelRequest = new SaveMyInterestLabelRequest(UserAccount.getToken(), labelInfo);
        HttpHelper.send(saveMyInterestLabelRequest, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                if (null == apiResponse) {
                    return;
                }
                if (apiResponse.getCode() == 1000) {
                    // The stored labels are cleared only after code 1000, so a failed upload is
                    // retried at the next login update.
                    SharedPrefs.putString("select_label", "");
                }
            }
        });
    }

    public final void handleIntent(Intent intent) {
        // Launch extras come first. User info reloads only with a token, and the menu loads only
        // while RemoteConfig has no cached list.
        handleLaunchIntent(intent);
        if (!UserAccount.getToken().isEmpty()) {
            refreshUserInfo();
        }

        if (RemoteConfig.getCachedList() == null || RemoteConfig.getCachedList().size() <= 0) {
            loadWapPageMenu();
        }
    }

    /**
     * Processes launcher intent with class name and offerwall parameters.
     * Opens the offer wall page or posts the hot article page type, then switches to the requested tab.
     */
    public final void handleLaunchIntent(Intent intent) {
        // "offerWallType" defaults to 0, which disables the offer-wall branch.
        String className = intent.getStringExtra("classname");
        String offerwallState = intent.getStringExtra("class_sta");
        int offerwallType = intent.getIntExtra("offerWallType", 0);
        String appId = intent.getStringExtra("offerwallAppid");
        if (className != null && className.equals(workFragmentTag)) {
            if (!TextUtils.isEmpty(offerwallState) && offerwallState.equals("1")) {
                if (!TextUtils.isEmpty(appId)) {
                    // The offer wall opens only when class_sta is "1", an app id is present, the
                    // type is non-zero and the user has a token.
                    if (offerwallType != 0 && !TextUtils.isEmpty(UserAccount.getToken())) {

                        // The configured link is extended with a query pair. Type 1 appends
                        // "offerWallAdType=1&", type 2 appends "offerWallAdType=2&", and any other
                        // type opens nothing.
                        String url = RemoteConfig.getConfig("offerwall_middle_page").getLinkurl();

                        if (!TextUtils.isEmpty(url)) {
                            if (offerwallType == 1) {
                                startActivity(TaskContreActivity.buildIntent(this, url + "offerWallAdType=1&"));
                            } else if (offerwallType == 2) {
                                startActivity(TaskContreActivity.buildIntent(this, url + "offerWallAdType=2&"));
                            }
                        }
                    }
                }
            }
        } else if (className != null && className.equals(taskFragmentTag)) {
            if (!TextUtils.isEmpty(offerwallState)) {
                HotArticlePageBean hotArticlePageBean;
                // "0" selects hot-article type 0; every other non-empty value selects type 1. The
                // value is kept in hotArticleType and posted for listeners.
                if (offerwallState.equals("0")) {
                    hotArticlePageBean = new HotArticlePageBean("0");
                    hotArticleType = 0;
                    EventBus.getDefault().post(hotArticlePageBean);
                } else {
                    hotArticlePageBean = new HotArticlePageBean("1");
                    hotArticleType = 1;
                    EventBus.getDefault().post(hotArticlePageBean);
                }
            }
        }
        // Any non-empty class name switches tabs, including after the offer-wall page has been
        // started.
        if (!TextUtils.isEmpty(className)) {
            switchTab(className);
        }
    }

    /**
     * Reports the install referrer to the server and opens the article it points to.
     */
    public final void reportChannel(String channel) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, R.string.net_no_networks_found);
            LoadingDialog.dismiss();
            return;
        }
        // Sends the device id, the raw referrer string and the fixed flag "1".
        final SaveChannelOriginalInfoRequest requestInfo = new SaveChannelOriginalInfoRequest(DeviceUtils.getDeviceId(this), channel, "1");
        HttpHelper.send(requestInfo, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The first-run flag is set on any HTTP success, before the body is parsed, so
                // onCreate stops fetching the referrer even if the body is unusable.
                SharedPrefs.putBoolean("isfirstmain", true);
                LoadingDialog.dismiss();
                final ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                if (null == apiResponse) {
                    return;
                }
                String[] msgs = apiResponse.getMessage().split("\\|");
                if (msgs.length > 1) {
                    "1".equals(msgs[0]);
                }
                if (apiResponse.getCode() == 1000) {
                    SaveChannelOriginalInfoResponse saveChannelOriginalInfoResponse = SaveChannelOriginalInfoResponse.getclazz(apiResponse.getData());
                    if (saveChannelOriginalInfoResponse == null) {
                        return;
                    }
                    // A non-empty ggc is stored as "invite_code", and a non-empty channel code as
                    // "channelCode".
                    if (saveChannelOriginalInfoResponse.getGgc() != null && !saveChannelOriginalInfoResponse.getGgc().isEmpty())
                        SharedPrefs.putString("invite_code", saveChannelOriginalInfoResponse.getGgc());
                    if (saveChannelOriginalInfoResponse.getChannelCode() != null && !saveChannelOriginalInfoResponse.getChannelCode().isEmpty()) {
                        SharedPrefs.putString("channelCode", saveChannelOriginalInfoResponse.getChannelCode());
                        MainApplication.getChannelId();
                    }
                    if (!TextUtils.isEmpty(saveChannelOriginalInfoResponse.getArticleId())) {
                        String articleId = saveChannelOriginalInfoResponse.getArticleId();
                        String chapterId;
                        // A missing chapter id becomes "0", which makes openNovel show the book's
                        // detail page instead of the reader.
                        if (!TextUtils.isEmpty(saveChannelOriginalInfoResponse.getChapterId())) {
                            chapterId = saveChannelOriginalInfoResponse.getChapterId();
                        } else {
                            chapterId = "0";
                        }


                        // If a novel is being read, the raw data is kept under
                        // "saveChannelOriginalInfoRequest"; otherwise that key is cleared and the
                        // novel opens at once.
                        if (!NovelMainActivity.isReadingNovel(NovelMainActivity.this)){
                            SharedPrefs.putString("saveChannelOriginalInfoRequest", "");
                            NovelMainActivity.launchNovel(NovelMainActivity.this, articleId, chapterId);
                        } else {
                            SharedPrefs.putString("saveChannelOriginalInfoRequest", apiResponse.getData());
                        }

                    }
                }
            }
        });
    }

    /**
     * Loads the list of cheat apps from server
     * Checks which apps are installed and uploads the list
     */
    public final void loadCheatAppList() {
        // Requests the package list with the current token, which may be empty on a first launch.
        GetCheatAppListRequest request = new GetCheatAppListRequest(UserAccount.getToken());
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                if (null == apiResponse) {
                    return;
                }
                String[] msgs = apiResponse.getMessage().split("\\|");
                if (msgs.length > 1) {
                    if ("1".equals(msgs[0])) {
                        ToastUtils.showToast(NovelMainActivity.this, "" + msgs[1]);
                    }
                }
                if (apiResponse.getCode() == 1000) {
                    try {
                        // The data field is DES-decrypted with the key string in this call before
                        // parsing. A parse or decrypt failure is swallowed by the surrounding
                        // catch.
                        final GetCheatAppListResponse getCheatAppListResponse = GetCheatAppListResponse.getclazz(OruitDES.decryptDES(apiResponse.getData(), "DES_KEY_PLACEHOLDER"));
                        if (getCheatAppListResponse == null || getCheatAppListResponse.getPackageName() == null || getCheatAppListResponse.getPackageName().size() <= 0) {
                            return;
                        }

                        // On the io scheduler the response's own list is filtered in place,
                        // dropping every package that is not installed. The remaining list is
                        // uploaded on the main thread, even when it is empty.
                        Observable.create(new Observable.OnSubscribe<List<String>>() {

                            @Override
                            public void call(Subscriber<? super List<String>> subscriber) {
                                List<String> installedPackages = getCheatAppListResponse.getPackageName();
                                Iterator<String> iterator = installedPackages.iterator();
                                while (iterator.hasNext()) {
                                    String packageName = iterator.next();
                                    if (!PackageUtils.isInstalled(NovelMainActivity.this, packageName)) {
                                        iterator.remove();
                                    }
                                }
                                subscriber.onNext(installedPackages);
                                subscriber.onCompleted();
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<String>>() {

                            @Override
                            public void call(List<String> aLong) {
                                uploadCheatAppList(aLong);
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Refreshes the apprentice (invite) count badge on the task tab.
     */
    public final void refreshApprenticeBadge() {
        // Unlike the other loaders, this one does not dismiss the loading dialog.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, R.string.net_no_networks_found);
            return;
        }
        final GetMyApprenticeNumRequest apprenticeNumRequest = new GetMyApprenticeNumRequest(UserAccount.getToken());
        HttpHelper.send(apprenticeNumRequest, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtils.showToast(NovelMainActivity.this, R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                if (null == apiResponse) {
                    return;
                }
                String[] msgs = apiResponse.getMessage().split("\\|");
                if (msgs.length > 1) {
                    if ("1".equals(msgs[0])) {
                        ToastUtils.showToast(NovelMainActivity.this, "" + msgs[1]);
                    }
                }
                if (apiResponse.getCode() == 1000) {
                    final GetMyApprenticeNumResponse getMyApprenticeNumResponse = GetMyApprenticeNumResponse.getclazz(apiResponse.getData());
                    if (null == getMyApprenticeNumResponse) {
                        // A missing payload, a missing token or a non-1000 code all reset the
                        // badge to 0.
                        getBadgeView().setBadgeNumber(0);
                        return;
                    }
                    if (StringUtils.isEmpty(UserAccount.getToken())) {
                        getBadgeView().setBadgeNumber(0);
                        return;
                    }
                    try {
                        // Example: totalnum "3" stores 3, shows 3 and posts the response. totalnum
                        // "0" with isShowRedHot "1" sets -1. Otherwise the badge is set to 0. A
                        // non-numeric total throws, is caught, and leaves the badge unchanged.
                        if (Integer.valueOf(getMyApprenticeNumResponse.getTotalnum()).intValue() > 0) {
                            unreadCount = Integer.valueOf(getMyApprenticeNumResponse.getTotalnum());
                            getBadgeView().setBadgeNumber(unreadCount);
                            EventBus.getDefault().post(getMyApprenticeNumResponse);
                        } else if (getMyApprenticeNumResponse.getIsShowRedHot().equals("1")) {
                            getBadgeView().setBadgeNumber(-1);
                        } else {
                            getBadgeView().setBadgeNumber(0);
                        }
                    } catch (Exception e) {

                    }
                } else {
                    getBadgeView().setBadgeNumber(0);
                }
            }
        });
    }

    public final void initComponents() {
    }

    /**
     * Updates the bottom navigation tab UI to highlight the selected tab.
     *
     * @param tag The fragment tag of the selected tab
     */
    public final void updateTabUi(String tag) {
        int tabId;

        // Maps a fragment tag to its bottom-bar container id. An unknown tag leaves the bar as it
        // is.
        if (workFragmentTag.equals(tag)) {
            tabId = R.id.ll_home_work;
        } else if (taskFragmentTag.equals(tag)) {
            tabId = R.id.ll_home_task;
        } else if (studentFragmentTag.equals(tag)) {
            tabId = R.id.ll_home_student;
        } else if (homeFragmentTag.equals(tag)) {
            tabId = R.id.ll_home_home;
        } else {
            tabId = 0;
        }
        if (tabId == 0) {
            return;
        }

        // Update Work tab
        ImageView ivWork = findViewById(R.id.iv_home_work);
        // Each of the four tabs gets its "show" icon and green text when selected, and its "no"
        // icon and gray text otherwise.
        ivWork.setImageResource(tabId == R.id.ll_home_work ? R.drawable.menu_bookcity_show : R.drawable.menu_bookcity_no);
        TextView tvWork = findViewById(R.id.tv_home_work);
        tvWork.setTextColor(tabId == R.id.ll_home_work ? ContextCompat.getColor(this, R.color.color_009018) : ContextCompat.getColor(this, R.color.color_gray_999999));

        // Update Task tab
        ImageView ivTask = findViewById(R.id.iv_home_task);
        ivTask.setImageResource(tabId == R.id.ll_home_task ? R.drawable.menu_invite_show : R.drawable.menu_invite_no);
        TextView tvTask = findViewById(R.id.tv_home_task);
        tvTask.setTextColor(tabId == R.id.ll_home_task ? ContextCompat.getColor(this, R.color.color_009018) : ContextCompat.getColor(this, R.color.color_gray_999999));

        // Update Student tab
        ImageView ivStudent = findViewById(R.id.iv_home_student);
        ivStudent.setImageResource(tabId == R.id.ll_home_student ? R.drawable.menu_bookshelf_show : R.drawable.menu_bookshelf_no);
        TextView tvStudent = findViewById(R.id.tv_home_student);
        tvStudent.setTextColor(tabId == R.id.ll_home_student ? ContextCompat.getColor(this, R.color.color_009018) : ContextCompat.getColor(this, R.color.color_gray_999999));

        // Update Home tab
        ImageView ivHome = findViewById(R.id.iv_home_home);
        ivHome.setImageResource(tabId == R.id.ll_home_home ? R.drawable.menu_me_show : R.drawable.menu_me_no);
        TextView tvHome = findViewById(R.id.tv_home_home);
        tvHome.setTextColor(tabId == R.id.ll_home_home ? ContextCompat.getColor(this, R.color.color_009018) : ContextCompat.getColor(this, R.color.color_gray_999999));
    }

    public static void launchNovel(NovelMainActivity activity, String novelId, String chapterId) {
        // Static entry used by reportChannel; it only forwards to openNovel.
        activity.openNovel(novelId, chapterId);
    }
    
    public final void openNovel(String novelId, String chapterId) {
        // An empty or "0" chapter opens the detail page with auto-add to the collection. novelId
        // must parse as a long, or the page is silently not opened.
        if (TextUtils.isEmpty(chapterId) || "0".equals(chapterId)) {
            try {
                Intent detailIntent = new Intent(this, PreviewBookDetailActivity.class);
                detailIntent.putExtra("novelId", Long.valueOf(novelId));
                detailIntent.putExtra("isAutoAddToMyCollect", true);
                this.startActivity(detailIntent);
            } catch (Exception e) {
                // Ignore
            }
        } else {
            // Load the chapter list and open the reader
            PostEngine.request(new GetNovelDetailInfoReq("", novelId), this, new RtReqCallBack<GetNovelDetailInfoResp>() {
                @Override
                public void onSuccess(final GetNovelDetailInfoResp rt) {
                    // Otherwise the novel details are fetched. The chapter list is cached under
                    // "chapterBeans" before the reader starts at the requested chapter.
                    List<ChapterBean> chapterList = rt.getChapterList();
                    CacheManager.getInstance().put("chapterBeans", chapterList);
                    NovelBean novelBean = rt.getNovelInfo();
                    ReadActivity.startReadActivityWithChaptersSimple(NovelMainActivity.this, chapterList, novelBean, chapterId);
                }
            });
        }
    }

    public static boolean isReadingNovel(NovelMainActivity activity) {
        // Static accessor for the instance flag, used by reportChannel.
        return activity.isReadingNovel;
    }
}
