/*
 * Shows a task-centre web page in a WebView, with a title bar, a pull-to-refresh layout and an
 * error-state view, and links the page to native actions through a JavaScript bridge. onCreate
 * reads the link and options from the launching intent, sets up the WebView, then posts message 1
 * to the main-thread handler. That message builds the title bar and loads the page, either as
 * given or with account, version, locale and device parameters appended. Page script calls arrive
 * off the UI thread, so they reach views through handler messages or runOnUiThread. The back key
 * and the title-bar back follow much the same order: tell the page, close a page popup, then go
 * back in history or finish.
 */
package com.sky.sea.home;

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

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.luckchoudog.utils.StringUtils;
import com.pointsculture.finovel.R;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.net.MyWebViewDownLoadListener;
import com.sky.sea.net.TaskContreJavascriptInterfaceSuperclass;
import com.sky.sea.usermanager.UserInfo;

import common.lib.core.utils.SharedPrefs;
import toolkit.core.support.common.device.PackageHelper;
import common.widget.view.titlebar.TitleBar;
import app.core.net.account.UserAccount;
import common.app.core.util.view.PageStateView;
import com.jalvilia.page.h5.FileChooserWebChromeClient;
import appcore.shared.core.utils.locale.LanguageUtils;
import toolkit.android.common.util.network.NetworkUtils;
import com.jalvilia.util.SoundPlayer;
import com.jalvilia.util.ToastUtils;

/**
 * Hosts the task centre web page in a WebView.
 */

public class TaskContreHorizontalVerticalActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.fl_content)
    public FrameLayout contentFrame;
    /**
     * Every load, client and bridge goes through this view. onDestroy destroys it and sets it to
     * null, so nothing may use it after that.
     */
    @ViewInject(R.id.view_login_fragment_phone)
    public WebView webView;
    /**
     * Sent as the articlegold query value, and only in the logged-in URL. It stays empty unless
     * the intent carries an articlegold extra.
     */
    public String articleGold = "";
    /**
     * Taken from the linkUrlTaskCentre extra. buildTaskUrl appends pairs straight after it, so
     * they join correctly only if it already ends with ? or &. Its host also decides which links
     * stay inside the WebView.
     */
    public String linkUrl;
    /**
     * URL for parameter mode. buildTaskUrl rebuilds it from linkUrl before each load, and loadPage
     * then extends it.
     */
    public String url;
    public JsInterface jsInterface;
    /**
     * Set in onStop unless the file chooser is open, and cleared in onRestart.
     */
    public boolean stopped = false;
    /**
     * While true, onRestart leaves stopped set.
     */
    public boolean keepAlive = false;
    public FileChooserWebChromeClient chromeClient;
    /**
     * When non-empty, the back key and the title-bar back run the page's popupWindow script
     * instead of navigating.
     */
    public String popupText = "";
    /**
     * Any non-empty value means the page has opened a file chooser, so onStop does not mark the
     * activity stopped while the picker is on top. Back or the title-bar back clears it again.
     */
    public String chooserTag = "";
    /**
     * Launch source. Dont_Add_Param switches to skip mode, and app_get_vip_share_channel makes
     * every resume reload the page.
     */
    public String fromType;
    public String title;
    @ViewInject(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefresh;
    public String token;
    public UserInfo userInfo;
    @ViewInject(R.id.progressBar1)
    public ProgressBar progressBar;
    public PageStateView stateView;
    public TitleBar titleBar;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //Init Title
                    initTitleBar();
                    // The title bar must exist before any load, because onPageFinished and the
                    // title callback write to it. Skip mode loads linkUrl unchanged; otherwise
                    // buildTaskUrl rebuilds url and calls loadPage itself.
                    if (skipParams) {
                        loadPage(skipParams);
                    } else {
                        buildTaskUrl();
                    }
                    break;
                case 2:
                    if (titleBar != null) {
                        titleBar.titleText.setText(title);
                    }
                    break;
                case 3:
                    // Relies on the title bar that message 1 created.
                    titleBar.rightText.setVisibility(View.VISIBLE);
                    titleBar.rightText.setText(R.string.close);
                    titleBar.rightText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            finish();
                        }
                    });
                    break;
                case 4:
                    titleBar.rightText.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Creates the launch intent
     *
     * @param context Context Instance
     * @param param   Task centre link
     * @return Intent Instance
     */
    public static Intent newIntent(final Context context, final String param) {
        // Without fromType the page opens in parameter mode, because onCreate maps a missing
        // fromType to the empty string.
        final Intent intent = new Intent(context, TaskContreHorizontalVerticalActivity.class);
        // Task centre link
        intent.putExtra("linkUrlTaskCentre", param);
        return intent;
    }

    /**
     * Passing Dont_Add_Param as fromType opens linkUrl untouched and makes back close the screen
     * instead of walking history.
     */
    public static Intent newIntentWithType(final Context context, final String param, final String fromType) {
        final Intent intent = new Intent(context, TaskContreHorizontalVerticalActivity.class);
        // Task centre link
        intent.putExtra("linkUrlTaskCentre", param);
        intent.putExtra("fromType", fromType);
        return intent;
    }

    /**
     * Skip mode, chosen in onCreate from fromType. It bypasses every appended query pair and
     * history navigation on back.
     */
    public boolean skipParams = false;

    /**
     * Execute WebView' Js Popup Script
     */
    public final void runPopupScript() {
        // evaluateJavascript exists from KitKat and its result is discarded here. Older versions
        // run the same call by loading a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:popupWindow()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(final String value) {
                }
            });
        } else {
            webView.loadUrl("javascript:popupWindow()");
        }
    }

    /**
     * Init Indicator
     */
    public final void initProgressBar() {
        // Matches the 0 to 100 range that onProgressChanged passes to setProgress.
        progressBar.setMax(100);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Load Page
     */
    public void loadPage(final boolean isSKip) {
        // Skip mode ignores url completely.
        if (isSKip) {
            webView.loadUrl(linkUrl);
        } else {
            // Extends url in place, so buildTaskUrl must rebuild it right before each call; a
            // second call without that would append every pair twice. Appends the language, the
            // URL-encoded stored country, the encoded app name and the package name.
            url = url + "&lang=" + LanguageUtils.getLanguage() + "&country=" + Uri.encode(SharedPrefs.getString("country", "")) + "&appName=" + Uri.encode(getResources().getString(com.jph.takephoto.R.string.app_name)) + "&packageName=" + PackageHelper.getPackageName(this);
            // A nickname is added only when the intent carried a UserInfo with a non-empty
            // nickname.
            if (userInfo != null && userInfo.getNickname() != null && !TextUtils.isEmpty(userInfo.getNickname())) {
                url = url + "&nickName=" + Uri.encode(userInfo.getNickname());
            }
            // The stored boolean is written as true or false; with nothing stored the pairs end in
            // googleadid=&adtrackingenabled=false.
            url = url + "&googleadid=" + SharedPrefs.getString("googleadid", "")
                    + "&adtrackingenabled=" + SharedPrefs.getBoolean("adtrackingenabled", false);
            webView.loadUrl(url);
        }
    }

    /**
     * Build Task Url
     */
    public final void buildTaskUrl() {
        // Three cases give two URL shapes. No user id, or no token, sends the anonymous pairs
        // ending in appso=0; a user with a token sends userid, token and articlegold. Example with
        // linkUrl L?, user 7, token t, app version 3.1 and an empty articleGold:
        // L?userid=7&token=t&infversionApp=3.1&judge=1&articlegold=.
        if (UserAccount.getUserId().isEmpty()) {
            // No user: load without credentials
            url = linkUrl + "infversionApp=" + NetworkUtils.getAppVersion(this) + "&judge=1&appso=0";
            loadPage(skipParams);
        } else if (UserAccount.getToken() != null && !TextUtils.isEmpty(UserAccount.getToken())) {
            token = UserAccount.getToken();
            //Logined Info
            url = linkUrl + "userid=" + UserAccount.getUserId() + "&token=" + token + "&" + "infversionApp=" + NetworkUtils.getAppVersion(this) + "&judge=1&articlegold=" + articleGold;
            loadPage(skipParams);
        } else {
            //UnLogin Info
            url = linkUrl + "infversionApp=" + NetworkUtils.getAppVersion(this) + "&judge=1&appso=0";
            loadPage(skipParams);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its request code, is passed on to chromeClient once it
        // exists.
        if (chromeClient != null) {
            chromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.state_inspect_layout);
        // Fills the @ViewInject fields that every later step uses, so it must come right after
        // setContentView.
        ViewUtils.inject(this);

        initProgressBar();

        // Retry on the error view hides it and resends message 1, which rebuilds the title bar and
        // reloads from the start.
        stateView = new PageStateView(this, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                stateView.hide();
                handler.sendEmptyMessage(1);
            }
        });

        stateView.build();
        // The state view sits hidden inside contentFrame until a WebView error calls showError.
        contentFrame.addView(stateView.getView());
        stateView.setVisible(false);

        // Clients and the bridge are attached before any load. The first load starts only when
        // message 1 is handled, after onCreate returns.
        configWebView();

        if (getIntent().hasExtra("articlegold")) {
            articleGold = getIntent().getStringExtra("articlegold");
        }

        if (getIntent() != null && getIntent().hasExtra("UserInfo")) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("UserInfo");
        }

        linkUrl = getIntent().getStringExtra("linkUrlTaskCentre");
        // A missing fromType becomes empty, so the equals checks here and in onResume never see
        // null.
        if (getIntent().getStringExtra("fromType") == null) {
            fromType = "";
        } else {
            fromType = getIntent().getStringExtra("fromType");
        }

        swipeRefresh.setColorSchemeResources(R.color.invite_code, R.color.price_b, R.color.exchange_text, R.color.red_f3);
        swipeRefresh.setOnRefreshListener(this);
        // The pull gesture is turned off, so the user cannot trigger onRefresh here even though
        // the listener and colours are set.
        swipeRefresh.setEnabled(false);

        if (fromType.equals("Dont_Add_Param")) {
            skipParams = true;
        }

        // Loading is deferred to the handler so that it runs after onCreate finishes.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bridge is released before the WebView is destroyed.
        if (jsInterface != null) {
            jsInterface.destroy();
        }

        if (webView != null) {
            webView.destroy();
            webView = null;
        }

        // Dropping queued messages keeps a pending load or title-bar message from running against
        // the destroyed view.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // On back-key down the page is told first through clickLeftBtn, whatever happens next.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (jsInterface != null) {
                jsInterface.clickLeftBtn();
            }
        }
        // Clearing the chooser tag lets a later onStop mark the activity stopped again.
        if (chooserTag != null && !TextUtils.equals("", chooserTag)) {
            chooserTag = "";
        }
        // Close Popup Window
        if (popupText != null && !TextUtils.equals("", popupText)) {
            // An open page popup consumes the key: popupWindow runs and nothing else happens.
            runPopupScript();
            return true;
        }
        // Webview Go Back
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack() && !skipParams) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // The spinner is turned off again in onPageFinished.
        swipeRefresh.setRefreshing(true);
        webView.reload();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Clears stopped on return only when keepAlive is off and no file chooser is pending.
        if (!keepAlive && TextUtils.equals("", chooserTag) && stopped) {
            stopped = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume while fromType is this value.
        if (fromType != null && fromType.equals("app_get_vip_share_channel")) {
            webView.reload();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A stop while the file chooser is open is not recorded.
        if (TextUtils.equals("", chooserTag)) {
            stopped = true;
        }
    }

    /**
     * Config WebView Setting
     */
    public final void configWebView() {
        final WebSettings settings = webView.getSettings();
        // The taskCentre bridge and the popupWindow script both depend on JavaScript.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);
        settings.setTextZoom(100);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(true);
        // Set Appcache Size
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        // Set Appcache Path
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        // Enable Appcache
        settings.setAppCacheEnabled(true);

        // Allow Open Multi Windows
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Auto Load Images
        settings.setLoadsImagesAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Per-WebView third-party cookie control exists only from Lollipop, hence the version
            // check.
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Add Js Interface
        jsInterface = new JsInterface(this, webView);
        // Page script reaches the bridge as window.taskCentre.
        webView.addJavascriptInterface(jsInterface, "taskCentre");
        // Add Web View Client
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                // Ends any pull-to-refresh, then shows the document title. This needs titleBar,
                // which message 1 creates before it loads.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                titleBar.titleText.setText(view.getTitle());
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Only main-frame failures show the error view; a failing image or script
                    // leaves the page visible.
                    if (request.isForMainFrame()) {
                        stateView.showError();
                    }
                }
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // a page of another host than the one the app opened goes to the browser, away from the bridge
                if (!TextUtils.equals(Uri.parse(url).getHost(), linkUrl == null ? null : Uri.parse(linkUrl).getHost())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                    }
                    // Returning true keeps the other page out of the WebView even when no app can
                    // open it and the exception is swallowed.
                    return true;
                }
                // Same-host links load in place. TextUtils.equals counts two null hosts as equal.
                return super.shouldOverrideUrlLoading(view, url);
            }

            /**
             * Lower Version Support
             */
            @Override
            public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From M the request-based callback above reports errors. This older one shows the
                // error view only below M, where it has no frame information.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                stateView.showError();
            }
        });

        // Add Chrome Client For Web View
        chromeClient = new FileChooserWebChromeClient(this, new FileChooserWebChromeClient.ChromeCallback() {
            @Override
            public void onReceivedTitle(final WebView view, final String title) {
                // Empty titles are ignored, keeping the title set earlier.
                if (!StringUtils.isEmpty(title)) {
                    titleBar.titleText.setText(title);
                }
            }

            @Override
            public void onOpenFileChooser() {
                // Only whether the tag is empty is ever checked, never its text.
                chooserTag = "Image Chooser";
            }
        }) {
            @Override
            public void onProgressChanged(final WebView view, final int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress goes straight into the bar, whose maximum is 100.
                progressBar.setProgress(newProgress);
            }
        };
        webView.setWebChromeClient(chromeClient);
        // Add Webview Download Listener
        webView.setDownloadListener(new MyWebViewDownLoadListener(this));
    }

    /**
     * Init TitleBar
     */
    public final void initTitleBar() {
        // Each message 1, including a retry, makes a fresh TitleBar with its own click handler.
        titleBar = new TitleBar(this);
        titleBar.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Follows the back-key order, except that skip mode always finishes here, even
                // when history exists.
                if (jsInterface != null) {
                    jsInterface.clickLeftBtn();
                }
                if (popupText != null && !TextUtils.equals("", popupText)) {
                    runPopupScript();
                } else {
                    if (chooserTag != null && !TextUtils.equals("", chooserTag)) {
                        chooserTag = "";
                    }
                    if (skipParams) {
                        finish();
                    } else {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            finish();
                        }
                    }
                }
            }
        });
        titleBar.leftButton.setImageResource(R.drawable.back);
        titleBar.leftButton.setVisibility(View.VISIBLE);
        titleBar.titleText.setText("");
    }

    /**
     * Js Interface
     */
    public class JsInterface extends TaskContreJavascriptInterfaceSuperclass {
        /**
         * Created once in configWebView and bound to this activity and its WebView. Most calls
         * pass straight to the superclass.
         */
        public JsInterface(final FragmentActivity mActivity, final WebView mWebView) {
            super(mActivity, mWebView);
        }

        @Override
        @JavascriptInterface
        public void closeRootVC() {
            super.closeRootVC();
        }

        @Override
        @JavascriptInterface
        public void loginOut() {
            super.loginOut();
        }

        @Override
        @JavascriptInterface
        public void loginApp() {
            super.loginApp();
        }

        @Override
        @JavascriptInterface
        public void shareChannel(final String shareUrl,
                                 final String shareType,
                                 final String redId,
                                 final String contentId) {
            super.shareChannel(shareUrl, shareType, redId, contentId);
        }

        @Override
        @JavascriptInterface
        public void jumpView(final String paramDic) {
            super.jumpView(paramDic);
        }

        @Override
        @JavascriptInterface
        public void callService() {
        }

        @Override
        @JavascriptInterface
        public void changeTitle(final String title) {
            // Empty titles are dropped. The value is parked in the activity field and message 2
            // applies it on the main thread, because bridge calls arrive on another thread.
            if (!"".equals(title)) {
                TaskContreHorizontalVerticalActivity.this.title = title;
                handler.sendEmptyMessage(2);
            }
        }

        @Override
        @JavascriptInterface
        public void copyCode(String code) {
            // Copies the code as a plain-text clip with no label, then confirms with a toast.
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(null, code);
            cm.setPrimaryClip(clipData);
            ToastUtils.showToast(TaskContreHorizontalVerticalActivity.this, R.string.copy_success);
        }

        @Override
        @JavascriptInterface
        public void goldVoice() {
            // Plays the sound resource once on each call.
            SoundPlayer.create(TaskContreHorizontalVerticalActivity.this, R.raw.transferdropgold).start();
        }

        @Override
        @JavascriptInterface
        public void refreshWindow() {
            view_login_fragment_phone.reload();
        }

        @Override
        @JavascriptInterface
        public void showCloseBtn(final String type) {
            // Only yes and no are acted on; any other value is ignored. The view changes go
            // through messages 3 and 4 so that they run on the main thread.
            if (type.equals("yes")) {
                handler.sendEmptyMessage(3);
            } else if (type.equals("no")) {
                handler.sendEmptyMessage(4);
            }
        }

        @Override
        @JavascriptInterface
        public void watchVideo() {
            super.watchVideo();
        }

        @Override
        @JavascriptInterface
        public void jumpWay(final String way, final String param) {
            super.jumpWay(way, param);
        }

        @Override
        @JavascriptInterface
        public void showLeftBtn(String type) {
            // The left button is left unchanged on this page
        }

        @Override
        @JavascriptInterface
        public void jumpRightBtn(String title, String Param_dic, String type) {
            // Bridge calls run off the UI thread, so goJumpRightBtn, which receives the title bar,
            // is posted to the UI thread together with the title, the parameters and the type.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    goJumpRightBtn(title, Param_dic, type, TaskContreHorizontalVerticalActivity.this.titleBar,
                            TaskContreHorizontalVerticalActivity.this.analytics);
                }
            });
        }
    }
}
