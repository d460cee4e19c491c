/*
 * Hosts a web task-centre page in a WebView and ties it to native controls: the title bar, a
 * reward countdown, rewarded ads, pull-to-refresh and a JavaScript bridge named "taskCentre".
 * onCreate reads the launch extras and posts message 1 to the handler, which builds the title bar
 * and then loads either the bare base URL or a URL that buildTaskUrl and loadPage extend with
 * account, locale and device parameters. Bridge calls from the page reach the UI through the
 * handler's message codes or runOnUiThread. For the activity-centre source, onResume fetches the
 * task state, and that state drives a countdown whose end makes the reward ad available. The
 * fields are shared by the lifecycle methods, the handler and the bridge.
 */
package com.sky.sea.home;

import common.lib.core.utils.SharedPrefs;
import base.common.core.data.util.AppUtils;
import toolkit.android.common.util.network.NetworkUtils;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.luckchoudog.utils.StringUtils;
import com.pointsculture.finovel.R;
import com.sky.sea.MainApplication;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.net.MyWebViewDownLoadListener;
import com.sky.sea.net.TaskContreJavascriptInterfaceSuperclass;
import com.sky.sea.net.request.GetAppTaskStateRequest;
import com.sky.sea.net.response.AdListPositionResponse;
import com.sky.sea.net.response.GetAppTaskStateResponse;
import com.sky.sea.usermanager.UserInfo;

import common.widget.view.titlebar.TitleBar;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.core.net.account.UserAccount;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.XPopup;
import common.app.core.util.view.PageStateView;
import app.module.main.utils.AdManager;
import app.module.main.utils.AdPositionCache;
import app.module.main.utils.AppVersionUtils;
import com.jalvilia.page.h5.FileChooserWebChromeClient;
import com.jalvilia.util.SoundPlayer;
import com.jalvilia.util.CountDownTimerHelper;
import com.jalvilia.util.ToastUtils;
import common.app.core.util.dialog.LoginDialog;
import app.module.main.utils.dialog.Subscribe;
import appcore.shared.core.utils.locale.LanguageUtils;

public class TaskContreActivity extends BaseActivity
implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.swipe_refresh_layout) public SwipeRefreshLayout swipeRefresh;

    @ViewInject(R.id.title_ll_right_countdown) public RelativeLayout countDownLayout;
    @ViewInject(R.id.title_tv_right_text_count_down) public TextView countDownText;
    @ViewInject(R.id.progressBar1) public ProgressBar progressBar;
    @ViewInject(R.id.view_login_fragment_phone) public WebView webView;
    @ViewInject(R.id.fl_content) public FrameLayout contentLayout;

    /**
     * Registered on the WebView under the name "taskCentre" in setupWebView; both back paths call
     * its clickLeftBtn before doing their own navigation.
     */
    public JavascriptBridge jsBridge;
    public TitleBar titleBar;
    public PageStateView stateView;
    /**
     * Taken from the "linkUrlTaskCentre" extra. Its host also decides which links stay inside the
     * WebView in shouldOverrideUrlLoading.
     */
    public String baseUrl;
    /**
     * Starts as the base URL plus query parameters from buildTaskUrl, and loadPage then appends
     * more. In noParamMode it is never set and stays "".
     */
    public String fullUrl = "";
    public String title;
    public UserInfo userInfo;
    public String token;
    /**
     * Set in onStop and cleared in onRestart, and in both cases only while no file chooser is open
     * (chooserTag empty).
     */
    public boolean wasStopped = false;
    public boolean restartGuard = false;
    /**
     * Defaults to "" when the extra is absent. "Dont_Add_Param" turns on noParamMode, and
     * "app_get_vip_share_channel" and "app_h5_activity_center" each change what onResume does.
     */
    public String fromType;
    public FileChooserWebChromeClient fileChooser;
    /**
     * When this holds text, both back paths run the page's popupWindow() function instead of
     * navigating or closing.
     */
    public String popupMessage = "";
    /**
     * Set to "Image Chooser" when the page opens a file chooser and cleared on the next back key
     * or left-button press. While it is set, onStop and onRestart leave wasStopped alone.
     */
    public String chooserTag = "";
    public AdManager adManager;
    public AdManager.AdCallback adCallback;
    public CountDownTimerHelper countDownTimer;
    /**
     * Last successful task-state reply. It supplies the countdown length and the gold amount shown
     * on the countdown and in the Subscribe popup.
     */
    public GetAppTaskStateResponse taskState;
    /**
     * Read from the "articlegold" extra. It is sent only in the logged-in URL built by
     * buildTaskUrl.
     */
    public String articleGold = "";
    /**
     * False while the countdown is ticking and true once it finishes. onCountDownClick shows the
     * ad when this is true and the Subscribe popup otherwise.
     */
    public boolean rewardReady;
    /**
     * When true, loadPage logs and toasts the final URL, buildTaskUrl logs the base URL, and
     * WebView contents debugging is turned on.
     */
    public boolean debugMode = false;
    // 1: set up title bar and load page, 2: update title, 3/4: show/hide close button, 5: show reward popup
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Bridge methods run off the main thread, so they send these codes here and the UI
            // work runs on the handler's thread. Messages are handled in order, so message 1 from
            // onCreate builds titleBar before any later code 3 or 4 uses it.
            int what = message.what;
            if (what == 1) {
                setupTitleBar();
                // noParamMode is already set by the time this runs, because onCreate sets it
                // before posting message 1.
                if (noParamMode) {
                    loadPage(noParamMode);
                } else {
                    buildTaskUrl();
                }
            } else if (what == 2) {
                if (titleBar != null) {
                    titleBar.titleText.setText(title);
                }
            } else if (what == 3) {
                titleBar.rightText.setVisibility(0);
                titleBar.rightText.setText(R.string.close);
                titleBar.rightText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TaskContreActivity.this.finish();
                    }
                });
            } else if (what == 4) {
                titleBar.rightText.setVisibility(8);
            } else if (what == 5 && taskState != null && !TaskContreActivity.this.isFinishing()) {
                XPopup.Builder popupManager = new XPopup.Builder(TaskContreActivity.this);
                BasePopupView subscribe = new Subscribe(TaskContreActivity.this, taskState.getAdcolonyGold(), false);
                popupManager.asCustom(subscribe);
                subscribe.show();
                // Starts the countdown again after a reward, so the next ad becomes available only
                // when this new countdown finishes.
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
            }
        }
    };
    /**
     * True only for fromType "Dont_Add_Param". The page is then loaded without added parameters,
     * and the left button always closes the activity instead of going back in history.
     */
    public boolean noParamMode = false;

    /**
     * Click handler for the countdown area in the title bar. It logs an analytics event, asks a
     * guest (empty user id) to log in, and otherwise shows the rewarded ad if the countdown has
     * finished, or the Subscribe popup with the task's gold amount.
     */
    private void onCountDownClick(View view) {
        analytics.logEvent("Action", MainApplication.createActionBundle("analy_todo"));
        if (UserAccount.getUserId().isEmpty()) {
            new LoginDialog().show(this);
            return;
        }
        if (rewardReady) {
            if (adManager != null) {
                adManager.show(adCallback, true);
            }
        } else if (taskState != null) {
            XPopup.Builder popupManager = new XPopup.Builder(this);
            BasePopupView subscribe = new Subscribe(this, taskState.getAdcolonyGold(), true);
            popupManager.asCustom(subscribe);
            subscribe.show();
        }
    }

    /**
     * Every builder stores the page address under "linkUrlTaskCentre", the key onCreate reads as
     * baseUrl. With no "fromType" extra, the page gets the default mode with parameters added.
     */
    public static Intent buildIntent(Context context, String url) {
        Intent intent = new Intent(context, TaskContreActivity.class);
        intent.putExtra("linkUrlTaskCentre", url);
        return intent;
    }

    /**
     * Same result as buildIntent. Like buildIntentWithType(Context, String), it adds no fromType.
     */
    public static Intent createIntent(Context context, String url) {
        return buildIntent(context, url);
    }

    public static Intent buildIntentWithType(Context context, String url) {
        return buildIntent(context, url);
    }

    /**
     * Delegates to the three-argument buildIntentWithType, so type becomes the "fromType" extra.
     */
    public static Intent buildIntentWithKey(Context context, String url, String type) {
        return buildIntentWithType(context, url, type);
    }

    /**
     * Same extras as buildIntent plus a fixed flag value. Note that the context comes second in
     * this builder.
     */
    public static Intent buildIntentNewTask(String url, Context context) {
        Intent intent = new Intent(context, TaskContreActivity.class);
        intent.putExtra("linkUrlTaskCentre", url);
        intent.setFlags(268435456);
        return intent;
    }

    /**
     * The gold value reaches articleGold and is sent only when a logged-in user's URL is built.
     */
    public static Intent buildIntentWithGold(Context context, String url, String type, String gold) {
        Intent intent = new Intent(context, TaskContreActivity.class);
        intent.putExtra("linkUrlTaskCentre", url);
        intent.putExtra("fromType", type);
        intent.putExtra("articlegold", gold);
        return intent;
    }

    public static Intent buildIntentWithType(Context context, String url, String type) {
        Intent intent = new Intent(context, TaskContreActivity.class);
        intent.putExtra("linkUrlTaskCentre", url);
        intent.putExtra("fromType", type);
        return intent;
    }

    /**
     * userInfo travels as a Serializable extra. Its nickname, if non-empty, is appended to the
     * page URL in loadPage.
     */
    public static Intent buildIntentWithUser(Context context, String url, String type, UserInfo userInfo) {
        Intent intent = new Intent(context, TaskContreActivity.class);
        intent.putExtra("linkUrlTaskCentre", url);
        intent.putExtra("fromType", type);
        intent.putExtra("UserInfo", userInfo);
        return intent;
    }

    /**
     * Calls the page's popupWindow() function. From SDK 19 it uses evaluateJavascript and ignores
     * the returned value, and on older versions it loads a javascript: URL.
     */
    public final void showPopupWindow() {
        if (Build.VERSION.SDK_INT >= 19) {
            this.webView.evaluateJavascript("javascript:popupWindow()", new ValueCallback<String>(){

                @Override
                public void onReceiveValue(String value) {
                }
            });
        } else {
            this.webView.loadUrl("javascript:popupWindow()");
        }
    }

    /**
     * Loads baseUrl unchanged in noParamMode. Otherwise it appends to fullUrl, which buildTaskUrl
     * must have set first, because each addition here starts with "&".
     */
    public void loadPage(boolean noParamMode) {
        if (noParamMode) {
            this.webView.loadUrl(this.baseUrl);
        } else {
            this.fullUrl = this.fullUrl + "&lang=" + LanguageUtils.getLanguage()
            + "&country=" + Uri.encode(SharedPrefs.getString("country", ""))
            + "&appName=" + Uri.encode(this.getResources().getString(com.jph.takephoto.R.string.app_name))
            + "&packageName=" + AppUtils.getPackageName(this);
            // Adds the nickname only when the launch intent carried a UserInfo with a non-empty
            // nickname.
            if (this.userInfo != null && this.userInfo.getNickname() != null && !TextUtils.isEmpty(this.userInfo.getNickname())) {
                this.fullUrl = this.fullUrl + "&nickName=" + Uri.encode(this.userInfo.getNickname());
            }
            this.fullUrl = this.fullUrl + "&googleadid=" + SharedPrefs.getString("googleadid", "")
            + "&adtrackingenabled=" + SharedPrefs.getBoolean("adtrackingenabled", false);
            String string = this.fullUrl;
            this.webView.loadUrl(string);
        }
        if (this.debugMode) {
            Log.d("TaskContreActivity", this.fullUrl);
            ToastUtils.showLong(this, this.fullUrl);
        }
    }

    /**
     * Fetches the user's task state and sets up the countdown from it. With no network it shows a
     * toast and sends no request. It runs on every onResume for the activity-centre source, so
     * each resume replaces the previous timer.
     */
    public final void requestTaskState() {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showToast(this, R.string.net_no_networks_found);
            return;
        }
        HttpHelper.post(new GetAppTaskStateRequest(UserAccount.getUserId()), new RequestCallBack<String>(){

            @Override
            public void onFailure(HttpException e, String string) {
                ToastUtils.showToast(TaskContreActivity.this, R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ApiResponse apiResponse = ApiResponse.parse(responseInfo.result);
                // A reply that cannot be parsed is ignored, which leaves the countdown as it was.
                if (apiResponse == null) {
                    return;
                }
                String message = apiResponse.getMessage();
                // The message field can carry a toast. For example, "1|Saved" splits into
                // ["1","Saved"] and shows "Saved", while "0|Saved" or a message with no "|" shows
                // nothing.
                String[] messages = message.split("\\|");
                if (messages.length > 1 && "1".equals(messages[0])) {
                    ToastUtils.showMessage(TaskContreActivity.this, "" + messages[1]);
                }
                // Only code 1000 with a parsable state and adcolony flag "1" shows the countdown.
                // Every other outcome hides it.
                if (apiResponse.getCode() == 1000) {
                    TaskContreActivity.this.taskState = GetAppTaskStateResponse.getclazz2(apiResponse.getData());
                    if (TaskContreActivity.this.taskState != null) {
                        if (TaskContreActivity.this.taskState.getAdcolonyFlag().equals("1")) {
                            TaskContreActivity.this.countDownLayout.setVisibility(0);
                            // The timer being replaced gets onFinish called on it before a new one
                            // is built from the fresh ttl.
                            if (TaskContreActivity.this.countDownTimer != null) {
                                TaskContreActivity.this.countDownTimer.onFinish();
                            }
                            // ttl is given in seconds
                            TaskContreActivity.this.countDownTimer = new CountDownTimerHelper(Long.parseLong(TaskContreActivity.this.taskState.getTtl()) * 1000L, 1000L, new CountDownTimerHelper.CountDownListener(){

                                // Called about once a second as the timer counts down in 1000 ms
                                // steps. For a ttl of "90" the timer starts at 90000 ms.
                                @Override
                                public void everySecond(long millisUntilFinished) {
                                    String time;
                                    // Formats the remaining time. For example, 5000 gives second 5
                                    // and "00:05", and 75000 gives minute 1, second 15 and "1:15".
                                    // At 3600000 or more the text is left empty.
                                    if (millisUntilFinished < 60000L) {
                                        long second = millisUntilFinished % 60000L / 1000L;
                                        time = second < 10L ? "00:0" + second : "00:" + second;
                                    } else if (millisUntilFinished < 3600000L) {
                                        long second = millisUntilFinished % 60000L / 1000L;
                                        long minute = millisUntilFinished % 3600000L / 60000L;
                                        time = second < 10L ? minute + ":0" + second : minute + ":" + second;
                                    } else {
                                        time = "";
                                    }
                                    TaskContreActivity.this.countDownText.setText(time);
                                    // Any tick marks the reward as not ready, so a tap during the
                                    // countdown shows the popup and not the ad.
                                    TaskContreActivity.this.rewardReady = false;
                                }

                                @Override
                                public void finish() {
                                    // When the countdown ends, the area shows "+" and the gold
                                    // amount, and the next tap shows the ad.
                                    TaskContreActivity.this.countDownText.setText("+" + TaskContreActivity.this.taskState.getAdcolonyGold());
                                    TaskContreActivity.this.rewardReady = true;
                                }
                            });
                            // An isViewTime of "1" starts the countdown. Any other value makes the
                            // reward ready at once and shows the gold amount.
                            if (TaskContreActivity.this.taskState.getIsViewTime().equals("1")) {
                                TaskContreActivity.this.rewardReady = false;
                                TaskContreActivity.this.countDownTimer.start();
                            } else {
                                TaskContreActivity.this.rewardReady = true;
                                if (TaskContreActivity.this.countDownTimer != null) {
                                    TaskContreActivity.this.countDownTimer.onFinish();
                                }
                                TaskContreActivity.this.countDownText.setText("+" + TaskContreActivity.this.taskState.getAdcolonyGold());
                            }
                        } else {
                            TaskContreActivity.this.rewardReady = false;
                            TaskContreActivity.this.countDownLayout.setVisibility(8);
                        }
                    } else {
                        TaskContreActivity.this.countDownLayout.setVisibility(8);
                    }
                } else {
                    TaskContreActivity.this.countDownLayout.setVisibility(8);
                }
            }
        });
    }

    /**
     * Turns baseUrl into fullUrl and then calls loadPage. Guests and users without a token get the
     * same guest parameters, including appso=0. Users with a token get their user id, token and
     * articlegold. Parameters are appended directly after baseUrl, so it must already end with "?"
     * or "&".
     */
    public final void buildTaskUrl() {
        if (this.debugMode) {
            Log.d("TaskContreActivity", "baseUrl " + this.baseUrl);
        }
        if (UserAccount.getUserId().isEmpty()) {
            this.fullUrl = this.baseUrl + "infversionApp=" + AppVersionUtils.getVersionName(this) + "&judge=" + 1 + "&appso=" + 0;
            this.loadPage(this.noParamMode);
        } else if (UserAccount.getToken() == null || TextUtils.isEmpty(UserAccount.getToken())) {
            this.fullUrl = this.baseUrl + "infversionApp=" + AppVersionUtils.getVersionName(this) + "&judge=" + 1 + "&appso=" + 0;
            this.loadPage(this.noParamMode);
        } else {
            this.token = UserAccount.getToken();
            this.fullUrl = this.baseUrl + "userid=" + UserAccount.getUserId() + "&token=" + this.token + "&infversionApp=" + AppVersionUtils.getVersionName(this) + "&judge=" + 1 + "&articlegold=" + this.articleGold;
            this.loadPage(this.noParamMode);
        }
    }

    /**
     * Creates the title bar and wires its back button and the countdown click. It runs from
     * handler message 1, before any page load, so the WebView callbacks that set titleText find it
     * in place.
     */
    public final void setupTitleBar() {
        this.titleBar = new TitleBar(this);
        this.titleBar.leftButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if (TaskContreActivity.this.jsBridge != null) {
                    TaskContreActivity.this.jsBridge.clickLeftBtn();
                }
                // The order matches onKeyDown: the bridge is notified first, then any pending
                // popup message takes priority over navigation.
                if (TaskContreActivity.this.popupMessage != null && !TextUtils.equals("", TaskContreActivity.this.popupMessage)) {
                    TaskContreActivity.this.showPopupWindow();
                } else {
                    if (TaskContreActivity.this.chooserTag != null && !TextUtils.equals("", TaskContreActivity.this.chooserTag)) {
                        TaskContreActivity.this.chooserTag = "";
                    }
                    if (TaskContreActivity.this.noParamMode) {
                        TaskContreActivity.this.finish();
                    } else if (TaskContreActivity.this.webView.canGoBack()) {
                        TaskContreActivity.this.webView.goBack();
                    } else {
                        TaskContreActivity.this.finish();
                    }
                }
            }
        });
        this.countDownLayout.setOnClickListener(view -> this.onCountDownClick(view));
        this.titleBar.leftButton.setImageResource(R.drawable.back);
        this.titleBar.leftButton.setVisibility(0);
        this.titleBar.titleText.setText("");
    }

    /**
     * A maximum of 100 matches the 0–100 progress that onProgressChanged passes to setProgress.
     * The bar is shown and hidden by onPageStarted and onPageFinished.
     */
    public final void setupProgressBar() {
        this.progressBar.setMax(100);
        this.progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.color_progressbar));
        this.progressBar.setVisibility(8);
    }

    /**
     * Only prepares an ad when AdPositionCache has a position for the key; otherwise adManager
     * keeps its earlier value. A successful result sends code 5, which shows the reward popup and
     * restarts the countdown.
     */
    public final void loadAdList(String adKey) {
        if (!AdPositionCache.hasPosition(adKey)) {
            return;
        }
        AdListPositionResponse adInfo = AdPositionCache.getPosition(adKey);
        this.adCallback = new AdManager.AdCallback(){

            @Override
            public void onResult(boolean isSuccess, String errorMsg, String code, String message, String requestId, String advId) {
                if (isSuccess) {
                    TaskContreActivity.this.handler.sendEmptyMessage(5);
                }
            }
        };
        this.adManager = new AdManager(this, adInfo, true, this.adCallback);
        this.adManager.load(this.adCallback);
    }

    /**
     * Passes the result on to the file chooser so that it can return the picked file to the page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (this.fileChooser != null) {
            this.fileChooser.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * setupWebView runs before the extras are read, but no page loads until message 1 is handled.
     * That only happens after onCreate has set baseUrl, fromType and noParamMode.
     */
    @Override
    @SuppressLint(value={"SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.state_inspect_layout);
        ViewUtils.inject(this);
        this.setupProgressBar();
        // The retry button on the error view resets it and runs the same message 1 setup again,
        // which rebuilds the title bar and reloads the page.
        this.stateView = new PageStateView(this, new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                TaskContreActivity.this.stateView.reset();
                TaskContreActivity.this.handler.sendEmptyMessage(1);
            }
        });
        this.stateView.init();
        this.contentLayout.addView(this.stateView.getView());
        this.stateView.setVisible(false);
        this.setupWebView();
        if (this.getIntent().hasExtra("articlegold")) {
            this.articleGold = this.getIntent().getStringExtra("articlegold");
        }
        if (this.getIntent() != null && this.getIntent().hasExtra("UserInfo")) {
            this.userInfo = (UserInfo)this.getIntent().getSerializableExtra("UserInfo");
        }
        this.baseUrl = this.getIntent().getStringExtra("linkUrlTaskCentre");
        // fromType is never null after this line, so the equals check below cannot fail on a
        // missing extra.
        this.fromType = this.getIntent().getStringExtra("fromType") == null ? "" : this.getIntent().getStringExtra("fromType");
        this.swipeRefresh.setColorSchemeResources(R.color.invite_code, R.color.price_b, R.color.exchange_text, R.color.red_f3);
        this.swipeRefresh.setOnRefreshListener(this);
        if (this.fromType.equals("Dont_Add_Param")) {
            this.noParamMode = true;
        }
        this.handler.sendEmptyMessage(1);
    }

    /**
     * Releases the bridge, the ad manager and the WebView. The WebView field is set to null after
     * destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.jsBridge != null) {
            this.jsBridge.destroy();
        }
        if (this.adManager != null) {
            this.adManager.destroy();
        }
        if (this.webView != null) {
            this.webView.destroy();
            this.webView = null;
        }
        // Drops any pending handler messages, for example a queued code 1 that would otherwise run
        // loadPage on the now-null WebView.
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Key code 4 on key-down tells the bridge first. After that, an open popup message takes the
     * key and calls popupWindow(). Otherwise the WebView goes back in its history, except in
     * noParamMode, and the rest goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4 && event.getAction() == 0 && this.jsBridge != null) {
            this.jsBridge.clickLeftBtn();
        }
        // This runs for every key, not just code 4, so any key press clears the file-chooser
        // marker.
        if (this.chooserTag != null && !TextUtils.equals("", this.chooserTag)) {
            this.chooserTag = "";
        }
        if (this.popupMessage != null && !TextUtils.equals("", this.popupMessage)) {
            this.showPopupWindow();
            return true;
        }
        if (keyCode == 4 && this.webView.canGoBack() && !this.noParamMode) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The spinner set here is cleared in onPageFinished when the reload completes.
     */
    @Override
    public void onRefresh() {
        this.swipeRefresh.setRefreshing(true);
        this.webView.reload();
    }

    /**
     * wasStopped is cleared only when restartGuard is false and no file chooser is open.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (!this.restartGuard && TextUtils.equals("", this.chooserTag) && this.wasStopped) {
            this.wasStopped = false;
        }
    }

    /**
     * The VIP share source reloads the page on every resume. The activity-centre source prepares
     * the "active_top_reward" ad, refreshes the task state, and for logged-in users calls the
     * page's toActivityCenter().
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.fromType != null && this.fromType.equals("app_get_vip_share_channel")) {
            this.webView.reload();
        } else if (this.fromType != null && this.fromType.equals("app_h5_activity_center")) {
            this.loadAdList("active_top_reward");
            this.requestTaskState();
            if (!StringUtils.isEmpty(UserAccount.getUserId())) {
                this.webView.loadUrl("javascript:toActivityCenter()");
            }
        }
    }

    /**
     * Leaving to a file chooser does not count as a stop, because the chooser sets chooserTag
     * before the activity stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (TextUtils.equals("", this.chooserTag)) {
            this.wasStopped = true;
        }
    }

    /**
     * Sets up the WebView settings, cookies, the JavaScript bridge, the page client and the chrome
     * client. It must run before any page loads, and it needs the injected views and swipeRefresh
     * because the callbacks use them.
     */
    public final void setupWebView() {
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);
        settings.setTextZoom(100);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setCacheMode(-1);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(8388608L);
        settings.setAppCachePath(this.getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        if (this.debugMode && Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        }
        // The page reaches the bridge methods as functions on window.taskCentre.
        this.jsBridge = new JavascriptBridge(this, this.webView);
        this.webView.addJavascriptInterface(this.jsBridge, "taskCentre");
        this.webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                // Ends pull-to-refresh, shows the page's document title, and hides the progress
                // bar once a load completes.
                if (TaskContreActivity.this.swipeRefresh.isRefreshing()) {
                    TaskContreActivity.this.swipeRefresh.setRefreshing(false);
                }
                TaskContreActivity.this.titleBar.titleText.setText(view.getTitle());
                TaskContreActivity.this.progressBar.setVisibility(8);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                TaskContreActivity.this.progressBar.setVisibility(0);
            }

            // Only main-frame failures show the error view. Failed sub-resources such as images
            // leave the page visible.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (Build.VERSION.SDK_INT >= 21) {
                    if (request.isForMainFrame()) {
                        TaskContreActivity.this.stateView.showError();
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT >= 23) {
                    return;
                }
                TaskContreActivity.this.stateView.showError();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // a page of another host than the one the app opened goes to the browser, away from the bridge
                if (!TextUtils.equals(Uri.parse(url).getHost(), TaskContreActivity.this.baseUrl == null ? null : Uri.parse(TaskContreActivity.this.baseUrl).getHost())) {
                    try {
                        TaskContreActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                    }
                    return true;
                }
                // Links on the same host as baseUrl load inside the WebView as usual.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The chrome client shows page titles, marks file-chooser use through chooserTag, and
        // feeds load progress to the progress bar. onActivityResult passes chooser results back to
        // it.
        this.fileChooser = new FileChooserWebChromeClient(this, new FileChooserWebChromeClient.ChromeCallback(){

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!StringUtils.isEmpty(title)) {
                    TaskContreActivity.this.titleBar.titleText.setText(title);
                }
            }

            @Override
            public void onOpenFileChooser() {
                TaskContreActivity.this.chooserTag = "Image Chooser";
            }
        }){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                TaskContreActivity.this.progressBar.setProgress(newProgress);
            }
        };
        this.webView.setWebChromeClient(this.fileChooser);
        // Downloads started by the page go to MyWebViewDownLoadListener rather than the WebView
        // itself.
        this.webView.setDownloadListener(new MyWebViewDownLoadListener(this));
    }

    /**
     * Bridge methods exposed to the page. They are called off the main thread, so UI changes go
     * through the activity's handler codes or runOnUiThread, and several methods only pass the
     * call to the superclass.
     */
    public class JavascriptBridge
    extends TaskContreJavascriptInterfaceSuperclass {
        public JavascriptBridge(FragmentActivity activity, WebView webView) {
            super(activity, webView);
        }

        @Override
        @JavascriptInterface
        public void callService() {
        }

        @Override
        @JavascriptInterface
        public void changeTitle(String title) {
            // An empty title is ignored. Any other title is stored in the field that handler code
            // 2 copies into the title bar.
            if (!"".equals(title)) {
                TaskContreActivity.this.title = title;
                TaskContreActivity.this.handler.sendEmptyMessage(2);
            }
        }

        @Override
        @JavascriptInterface
        public void closeRootVC() {
            TaskContreActivity.this.finish();
        }

        /**
         * Puts the code on the clipboard as unlabelled plain text and confirms with a toast.
         */
        @Override
        @JavascriptInterface
        public void copyCode(String code) {
            ((ClipboardManager)TaskContreActivity.this.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, code));
            ToastUtils.showToast(TaskContreActivity.this, R.string.copy_success);
        }

        @Override
        @JavascriptInterface
        public void goldVoice() {
            // Plays the gold sound each time the page calls it.
            SoundPlayer.create(TaskContreActivity.this, R.raw.transferdropgold).play();
        }

        @Override
        @JavascriptInterface
        public void jumpRightBtn(String title, String icon, String link) {
            // goJumpRightBtn works on the title bar, so it is run on the UI thread.
            TaskContreActivity.this.runOnUiThread(new Runnable(){

                @Override
                public void run() {
                    JavascriptBridge.this.goJumpRightBtn(title, icon, link, TaskContreActivity.this.titleBar, TaskContreActivity.this.analytics);
                }
            });
        }

        @Override
        @JavascriptInterface
        public void jumpView(String type) {
            super.jumpView(type);
        }

        @Override
        @JavascriptInterface
        public void jumpWay(String type, String param) {
            super.jumpWay(type, param);
        }

        @Override
        @JavascriptInterface
        public void loginApp() {
            super.loginApp();
        }

        @Override
        @JavascriptInterface
        public void loginOut() {
            super.loginOut();
        }

        @Override
        @JavascriptInterface
        public void refreshWindow() {
            view_login_fragment_phone.reload();
        }

        @Override
        @JavascriptInterface
        public void shareChannel(String context, String title, String content, String url) {
            super.shareChannel(context, title, content, url);
        }

        @Override
        @JavascriptInterface
        public void showCloseBtn(String isShow) {
            // Only "yes" and "no" have an effect. "yes" shows a close button that finishes the
            // activity, and "no" hides it.
            if (isShow.equals("yes")) {
                TaskContreActivity.this.handler.sendEmptyMessage(3);
            } else if (isShow.equals("no")) {
                TaskContreActivity.this.handler.sendEmptyMessage(4);
            }
        }

        @Override
        @JavascriptInterface
        public void showLeftBtn(String fontColor) {
        }

        @Override
        @JavascriptInterface
        public void watchVideo() {
            super.watchVideo();
        }
    }

}
