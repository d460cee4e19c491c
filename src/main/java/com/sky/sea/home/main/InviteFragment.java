/*
 * Shows the invite or share-money web page inside a tab, with a title bar whose two icons open
 * other web pages and carry unread and task dots. createRootView builds the views and posts
 * message 1. That message requests a QR code and resolves the page link from RemoteConfig,
 * fetching the menu config first when the link is missing. It then adds user, token, version,
 * locale and ad parameters to the URL and loads it in the WebView. Login events only set
 * needsReload, and onVisible acts on that flag. Page JavaScript reaches the app through the bridge
 * registered as "taskCentre".
 */
package com.sky.sea.home.main;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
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
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.luckchoudog.badgeview.Badge;
import com.luckchoudog.badgeview.QBadgeView;
import com.pointsculture.finovel.R;
import com.sky.novel.MyApplication;
import com.sky.novel.ui.activity.NovelMainActivity;
import com.sky.sea.MainApplication;
import com.sky.sea.base.BaseBackHandledFragment;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.net.MyWebViewDownLoadListener;
import com.sky.sea.net.TaskContreJavascriptInterfaceSuperclass;
import com.sky.sea.net.request.GetAppTaskStateRequest;
import com.sky.sea.net.request.GetQRcodeRequest;
import com.sky.sea.net.request.GetWapPageMenuRequest;
import com.sky.sea.net.response.GetAppTaskStateResponse;
import com.sky.sea.net.response.GetMyApprenticeNumResponse;
import com.sky.sea.net.response.GetMyPageMenuResponse;
import com.sky.sea.net.response.GetQRcodeResponse;

import org.greenrobot.eventbus.ThreadMode;

import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.DialogUtils;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import common.app.core.MessageType;
import app.core.net.account.UserAccount;
import common.app.core.util.view.PageStateView;
import common.app.core.util.RemoteConfig;
import common.app.core.util.ClickUtils;
import app.module.main.utils.AppVersionUtils;
import common.app.core.util.dialog.LoginDialog;
import com.jalvilia.util.ToastUtils;
import com.jalvilia.page.h5.FileChooserWebChromeClient;
import appcore.shared.core.utils.locale.LanguageUtils;
import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;
import framework.core.app.util.AppInfoUtils;

public class InviteFragment extends BaseBackHandledFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Kept as a field so onActivityResult can pass file chooser results back to the page.
     */
    public FileChooserWebChromeClient webChromeClient;
    public String chooserTitle;

    @ViewInject(R.id.progressBar1)
    public ProgressBar progressBar;
    @ViewInject(R.id.view_login_fragment_phone)
    public WebView webView;
    @ViewInject(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(R.id.fl_content)
    public FrameLayout contentFrame;

    /**
     * Created in setupWebView, so it is null until then; onBackPressed and onDestroy check for
     * null before using it.
     */
    public TaskCentreBridge jsInterface;
    public PageStateView placeholderView;
    /**
     * Set by a login update event and cleared in onVisible after the reload is scheduled, so a
     * login that happens while another tab is showing reloads this page once it becomes visible.
     */
    public boolean needsReload;
    public TitleBar tabHolder;
    /**
     * url is built in stages: a method sets it from baseUrl, then loadUrlWithParams appends more
     * parameters to it. Each load must therefore reassign url first, or the parameters would be
     * appended twice.
     */
    public String baseUrl, url,token;
    /**
     * With QBadgeView, a negative number draws a plain dot and 0 hides the badge; this fragment
     * uses only those two values.
     */
    public Badge badge;

    /**
     * Message 1 rebuilds the page URL and loads it; message 2 reloads whatever page the WebView is
     * currently showing.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Requests the QR code and then resolves the share link; these two steps run
                    // independently of each other.
                    loadQrCode(getCurrentActivity());
                    loadShareMoneyLink();
                    break;
                case 2:
                    // Guarded because a delayed message can arrive when no WebView was injected.
                    if(webView != null){
                        webView.reload();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Adds userid and version to baseUrl, plus token when one exists, then hands off to
     * loadUrlWithParams. An empty baseUrl shows the retry placeholder instead of loading. baseUrl
     * must already end in a query separator, because "userid=" is appended directly to it.
     */
    public final void buildUrl() {
        if (UserAccount.getToken() == null || TextUtils.isEmpty(UserAccount.getToken())) {
            if (this.baseUrl == null || this.baseUrl.isEmpty()) {
                this.placeholderView.show();
            } else {
                this.url = this.baseUrl +
                        "userid=" + UserAccount.getUserId() +
                        "&infversionApp=" + AppVersionUtils.getVersionName(MainApplication.getInstance2());
                loadUrlWithParams();
            }
        } else {
            // Cached token retrieval
            token = UserAccount.getToken();

            // URL composition logic
            if (this.baseUrl == null || this.baseUrl.isEmpty()) {
                placeholderView.show();
            } else {
                // For example, a baseUrl ending in "?", userId 42, token abc and version 1.2 give
                // "...?userid=42&token=abc&infversionApp=1.2".
                url = this.baseUrl +
                        "userid=" + UserAccount.getUserId() +
                        "&token=" + token +
                        "&infversionApp=" + AppVersionUtils.getVersionName(MainApplication.getInstance2());
                loadUrlWithParams();
            }
        }
    }

    //初始化顶部的控件
    public final void setupTabs() {
        // TitleBar looks its views up in rootView, so this must run after the layout is inflated.
        tabHolder = new TitleBar(rootView);
        tabHolder.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before the fast-click check, so rapid repeat taps are
                // counted but do not open the page again.
                analytics.logEvent("Invite", MainApplication.createActionBundle("invite_top_friend"));
                if(ClickUtils.isFastClick()){
                    return;
                }
                if(UserAccount.getUserId().isEmpty()){
                    new LoginDialog().show(getCurrentActivity());
                    return;
                }
                //点击了邀请好友运营活动
                startActivity(TaskContreActivity.buildIntent(getCurrentActivity(), RemoteConfig.getConfig("app_h5_invitefriend").getLinkurl()));
                // Opening the invite page counts as reading it, so both this dot and the count
                // held by NovelMainActivity are cleared.
                if(badge != null){
                    badge.setBadgeNumber(0);

                    NovelMainActivity.clearBadgeCount();
                }
            }
        });
        tabHolder.leftIcon.setImageResource(R.drawable.icon_friend);
        tabHolder.leftIcon.setVisibility(View.VISIBLE);
        tabHolder.titleView.setText(R.string.invita_tab);
        tabHolder.titleView.setVisibility(View.VISIBLE);
        // The offsets 5 and 2 are in dp because the flag is true; the badge is drawn over the left
        // icon.
        badge = new QBadgeView(getCurrentActivity()).bindTarget(tabHolder.leftIcon).setGravityOffset(5, 2, true);

        // The initial dot follows the unread count shared through NovelMainActivity; later changes
        // arrive through the apprentice count event.
        if(NovelMainActivity.unreadCount > 0){
            badge.setBadgeNumber(-1);
        }else{
            badge.setBadgeNumber(0);
        }


        tabHolder.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("Home", MainApplication.createActionBundle("home_top_offer"));
                if(UserAccount.getUserId().isEmpty()){
                    new LoginDialog().show(getCurrentActivity());
                    return;
                }

                //点击了签到运营活动
                startActivity(
                        TaskContreActivity.buildIntentWithType(getCurrentActivity(), RemoteConfig.getConfig("app_h5_activity_center").getLinkurl(), "app_h5_activity_center"));

                // Opening the activity center clears the red-dot image; refreshTaskRedDot may set
                // it again the next time the tab becomes visible.
                tabHolder.rightIcon.setImageResource(R.drawable.icon_check_in);
            }
        });
        tabHolder.rightIcon.setImageResource(R.drawable.icon_check_in);
        tabHolder.rightIcon.setVisibility(View.VISIBLE);
    }

    public final void setupProgressBar() {
        // A maximum of 100 matches the 0 to 100 progress values the chrome client passes in.
        progressBar.setMax(100);
        Drawable drawable = getCurrentActivity().getResources().getDrawable(R.drawable.color_progressbar);
        progressBar.setProgressDrawable(drawable);
        progressBar.setVisibility(View.GONE);
    }

    //刷新任务红点
    public final void refreshTaskRedDot() {
        // Sets the check-in icon according to the server task state; a failed request leaves the
        // current icon unchanged.
        HttpHelper.send(new GetAppTaskStateRequest(UserAccount.getUserId()), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                ApiResponse response = ApiResponse.parse(json);
                if (response == null) {
                    return;
                }
                // A message of the form "1|text" shows "text" as a toast; any other first field,
                // or a message with no "|", shows nothing.
                String[] msgs = response.getMessage().split("\\|");
                if (msgs.length > 1) {
                    String status = msgs[0];
                    if ("1".equals(status)) {
                        ToastUtils.showToast(getCurrentActivity(), "" + msgs[1]);
                    }
                }

                // Code 1000 marks success; with any other code the icon is left as it is.
                if (response.getCode() == 1000) {
                    GetAppTaskStateResponse userInfo = GetAppTaskStateResponse.getclazz2(response.getData());

                    String type = userInfo.getTaskRedPointState();
                    // Only the state "1" shows the red dot; every other value shows the plain
                    // icon.
                    if(type.equals("1")){
                        tabHolder.rightIcon.setImageResource(R.drawable.icon_check_in_red_dot);
                    }else{
                        tabHolder.rightIcon.setImageResource(R.drawable.icon_check_in);
                    }

                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }


    // 1 根据userId获取二维码链接---------------------------------------------------------------------------------------------

    public final void loadQrCode(Activity activity) {
        // A blank user id means the user is logged out, so no QR code is requested.
        String  userId = UserAccount.getUserId();
        if ((userId.trim().isEmpty())) {
            return;
        }

        // Dismisses any loading dialog here too, so the dialog does not stay on screen when the
        // request never starts.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showToastRes(getCurrentActivity(), R.string.net_no_networks_found);
            DialogUtils.dismissLoading();
            return;
        }
        GetQRcodeRequest request = new GetQRcodeRequest(userId + "");
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // Both callbacks dismiss the loading dialog before any other handling.
                DialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                DialogUtils.dismissLoading();

                String json = arg0.result;
                ApiResponse response = ApiResponse.parse(json);
                if (response == null) {
                    return;
                }
                String[] msgs = response.getMessage().split("\\|");
                if (msgs.length > 1) {
                    String status = msgs[0];
                    if ("1".equals(status)) {
                        ToastUtils.showToast(getCurrentActivity(), "" + msgs[1]);
                    }
                }

                if (response.getCode() == 1000) {
                    GetQRcodeResponse.getclazz(response.getData());
                }
            }
        });
    }

    /**
     * Fetches the page menu config, stores it in RemoteConfig, and loads the share-money link from
     * it. loadShareMoneyLink calls this when the link is missing. Network failure, a request
     * failure or a non-1000 code shows the placeholder.
     */
    public final void loadPageMenu(String uid) {

        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.showToastRes(getCurrentActivity(), R.string.net_no_networks_found);
            DialogUtils.dismissLoading();
            placeholderView.show();
            return;
        }
        // The app id defaults to "1" when no "appso" preference has been saved.
        String appId = SharedPrefs.getString("appso", "1");
        GetWapPageMenuRequest request = new GetWapPageMenuRequest(uid + "", appId);
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // Showing the placeholder lets the user tap it, which posts message 1 and starts
                // the whole chain again.
                placeholderView.show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                String json = arg0.result;
                ApiResponse response = ApiResponse.parse(json);
                // An unparseable response returns without showing the placeholder, so the page
                // stays blank.
                if (response == null) {
                    return;
                }
                String[] msgs = response.getMessage().split("\\|");
                if (msgs.length > 1) {
                    String status = msgs[0];
                    if ("1".equals(status)) {
                        ToastUtils.showToast(getCurrentActivity(), "" + msgs[1]);
                    }
                }

                if (response.getCode() == 1000) {
                    GetMyPageMenuResponse clazz = GetMyPageMenuResponse.getclazz2(response.getData());
                    if (clazz == null) {
                        return;
                    }
                    // Saves the whole data block, so later RemoteConfig lookups by key, such as
                    // the title bar links, read from this response.
                    RemoteConfig.saveConfig(response.getData());
                    baseUrl = RemoteConfig.getConfig("app_h5_getsharemoney").getLinkurl();

                    // A logged-out user gets no userid or token, and the URL carries judge=1
                    // instead.
                    if (UserAccount.getUserId().isEmpty()) {
                        url = baseUrl +
                                "infversionApp=" + AppVersionUtils.getVersionName(getCurrentActivity())
                                + "&judge=1";
                        loadUrlWithParams();
                    } else {
                        buildUrl();
                    }
                } else {
                    // Any code other than 1000 shows the placeholder so the user can retry.
                    placeholderView.show();
                }
            }
        });
    }

    /**
     * Prefers the link already in RemoteConfig and goes to the network for the menu only when that
     * link is null or empty. When the link is present, the page is loaded from it directly.
     */
    public final void loadShareMoneyLink() {
        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.showToastRes(getCurrentActivity(), R.string.net_no_networks_found);
            placeholderView.show();
            return;
        }
        baseUrl = RemoteConfig.getConfig("app_h5_getsharemoney").getLinkurl();
        // loadPageMenu does not call back into this method, so a link that stays missing cannot
        // cause a request loop.
        if(baseUrl == null || baseUrl.isEmpty()){
            loadPageMenu(UserAccount.getUserId());
        }else{
            if (UserAccount.getUserId().isEmpty()) {
                url = baseUrl + "infversionApp=" + AppVersionUtils.getVersionName(getCurrentActivity()) + "&judge=1";
                loadUrlWithParams();
            } else {
                buildUrl();
            }
        }
    }

    @Override
    public View createRootView(LayoutInflater inflater) {
        // Injection must run before anything else here, because contentFrame, webView, progressBar
        // and swipeRefreshLayout are all null until ViewUtils fills them in.
        rootView = inflater.inflate(R.layout.frg_web_page_sky_layout, null);
        ViewUtils.inject(this, rootView);
        // Registered here and unregistered in onDestroy.
        EventBusManager.getInstance().register(this);
        // Tapping the placeholder hides it and posts message 1, which retries both the QR code and
        // the page load.
        placeholderView = new PageStateView(getCurrentActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeholderView.setVisible(false);
                handler.sendEmptyMessage(1);
            }
        });
        contentFrame.addView(placeholderView.getView());
        placeholderView.setVisible(false);
        setupProgressBar();
        setupWebView();
        setupTabs();
        swipeRefreshLayout.setColorSchemeResources(R.color.invite_code, R.color.price_b, R.color.exchange_text, R.color.red_f3);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The first load is posted rather than called directly, so it runs after createRootView
        // has returned the view.
        handler.sendEmptyMessage(1);
        return rootView;
    }

    //进入该页面时调用一次这个方法。所以我们这里加了刷新，那么在该页面也可以刷新web.reload()
    @Override
    public void onVisible() {
        super.onVisible();
        // An empty url means no load has succeeded yet, so each visit to the tab retries until one
        // does.
        if (url == null || url.isEmpty()) {
            handler.sendEmptyMessage(1);
        }
        if (needsReload) {
            handler.sendEmptyMessage(1);
            // The 500 ms delay lets message 1 start the fresh load before the current page is also
            // reloaded.
            handler.sendEmptyMessageDelayed(2, 500);
            needsReload = false;
        }

        // The task dot is refreshed on each visit while a user is logged in.
        if(!UserAccount.getUserId().isEmpty()){
            refreshTaskRedDot();
        }
    }

    @Override
    public boolean onBackPressed() {
        // The bridge is told about the back press before the WebView history is checked, whether
        // or not the WebView can go back.
        if (jsInterface != null) {
            jsInterface.clickLeftBtn();
        }
        // Returning true consumes the back press; false lets the host handle it.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes file picker results to the chooser client so the page's file input receives the
        // selection.
        if (webChromeClient != null) {
            webChromeClient.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (jsInterface != null) {
            jsInterface.destroy();
        }
        EventBusManager.getInstance().unregister(this);
        // Drops any pending message 1 or delayed message 2, so neither runs after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageType event) {
        // Login updates only mark the page for reload; onVisible performs the reload later.
        if (MessageType.MESSAGELOGINUPDATE == event) {
            needsReload = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped in onPageFinished once the reload completes.
        swipeRefreshLayout.setRefreshing(true);
        webView.reload();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void setupWebView() {
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);//设置WebView属性，运行执行js脚本
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowContentAccess(true);
        // A text zoom of 100 keeps the page text size independent of the system font scale.
        settings.setTextZoom(100);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed content mode exists from API 21, so older devices keep the default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(true);

        // 1024 * 1024 * 8 is 8,388,608 bytes of application cache, stored in the app's cache
        // directory.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getCurrentActivity().getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setLoadsImagesAutomatically(true);

        jsInterface = new TaskCentreBridge((FragmentActivity) getCurrentActivity(), webView);
        // Page scripts reach the bridge's @JavascriptInterface methods through the name
        // "taskCentre".
        webView.addJavascriptInterface(jsInterface, "taskCentre");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Both loading indicators are cleared here, including the pull-to-refresh spinner
                // started by onRefresh.
                progressBar.setVisibility(View.GONE);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (!webView.canGoBack()) {
                } else if (webView.getUrl().equals(InviteFragment.this.url)) {
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This variant is called from API 23. It shows the placeholder only for main-frame
                // failures, so a failed image or script does not hide the page.
                if(Build.VERSION.SDK_INT >= 21){
                    if (request.isForMainFrame()) {
                        placeholderView.show();
                    }
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base implementation cancels the load, so a page with a certificate error
                // does not load.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // a page of another host than the one the app opened goes to the browser, away from the bridge
                if (!TextUtils.equals(Uri.parse(url).getHost(), baseUrl == null ? null : Uri.parse(baseUrl).getHost())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                    }
                    // Returns true even when no app can open the link; in that case the exception
                    // is ignored and the tap does nothing.
                    return true;
                }
                // Same-host links fall through to the base implementation, which returns false, so
                // the WebView loads them in place.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From API 23 the request-based onReceivedError handles errors, so this older
                // callback shows the placeholder only on earlier versions, for every error it
                // receives.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                } else {
                    placeholderView.show();
                }

            }
        });
        // The chooser callback records only a title; the title callback leaves the title bar
        // unchanged.
        webChromeClient = new FileChooserWebChromeClient(getCurrentActivity(), new FileChooserWebChromeClient.ChromeCallback() {
            @Override
            public void onOpenFileChooser() {
                chooserTitle = "Image Chooser";
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }
        }) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Forwards page progress directly because the bar's maximum is 100.
                progressBar.setProgress(newProgress);
            }

        };
        webView.setWebChromeClient(webChromeClient);

        // File downloads started by the page are handed to this listener.
        webView.setDownloadListener(new MyWebViewDownLoadListener(getCurrentActivity()));

    }
    //url拼接上语言，国家，应用名，包名，adid
    public void loadUrlWithParams(){
        try {
            // Appends language, country, app name, package name and ad id settings to url. Missing
            // preferences become empty strings, and the tracking flag becomes "true" or "false".
            url = url + "&lang=" + LanguageUtils.getLanguage()
                    + "&country=" + SharedPrefs.getString("country", "")
                    + "&appName=" + MyApplication.getContext().getResources().getString(com.jph.takephoto.R.string.app_name)
                    + "&packageName=" + AppInfoUtils.getPackageName(getContext())
                    + "&googleadid=" + SharedPrefs.getString("googleadid", "")
                    + "&adtrackingenabled=" + SharedPrefs.getBoolean("adtrackingenabled",false);

            // Any exception while building or loading the URL is swallowed, so the page simply
            // does not load.
            webView.loadUrl(url);
        }catch (Exception e){
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetMyApprenticeNumResponse clazz) {
        if (clazz == null) {
            return;
        }
        if(badge != null){
            try{
                // A total that is not a number throws and leaves the badge unchanged; a total
                // above zero shows the dot and any other total hides it.
                int num = Integer.valueOf(clazz.getTotalnum());
                if(num > 0){
                    badge.setBadgeNumber(-1);
                }else{
                    badge.setBadgeNumber(0);
                }
            }catch (Exception e){
            }
        }
    }

    /**
     * Forwards the sharing, navigation, login and view-jump calls to the superclass. Left button,
     * close button, title and right-button requests from the page are ignored here.
     */
    public class TaskCentreBridge extends TaskContreJavascriptInterfaceSuperclass {

        public TaskCentreBridge(FragmentActivity currentActivity, WebView webView) {
            super(currentActivity, webView);
        }

        /**
         * Has an empty body, so the page cannot change the left button.
         */
        @Override
        @JavascriptInterface
        public void showLeftBtn(String img) {

        }

        @Override
        @JavascriptInterface
        public void shareChannel(String t, String d, String i, String u) {
            super.shareChannel(t, d, i, u);
        }

        @Override
        @JavascriptInterface
        public void showCloseBtn(String imagUrl) {

        }

        @Override
        @JavascriptInterface
        public void changeTitle(String title) {

        }

        @Override
        @JavascriptInterface
        public void jumpRightBtn(String alert, String action, String type) {

        }

        @Override
        @JavascriptInterface
        public void closeRootVC() {
            // JavaScript interface methods run on a WebView background thread, so the navigation
            // is posted to the UI thread. Nothing happens when the page has no back history.
            view_login_fragment_phone.post(() -> {
            if (view_login_fragment_phone.canGoBack()) {
                view_login_fragment_phone.goBack();
                NovelMainActivity.getInstance().switchTab(HomeFragment.class.getName());
            }
            });
        }

        @Override
        @JavascriptInterface
        public void copyCode(String code) {
            ClipboardManager clipboard = (ClipboardManager) getCurrentActivity().getSystemService(Activity.CLIPBOARD_SERVICE);
            // The clip is saved as plain text with no label.
            ClipData clipData = ClipData.newPlainText(null, code);
            clipboard.setPrimaryClip(clipData);
            ToastUtils.showToastRes(getCurrentActivity(), R.string.copy_success);
        }

        @Override
        @JavascriptInterface
        public void loginApp() {
            // The login request is passed on only while this fragment's tab is the current one, so
            // a call from this page while another tab is showing is dropped.
            if(NovelMainActivity.currentTag.equals(InviteFragment.class.getName())){
                super.loginApp();
            }
        }

        @Override
        @JavascriptInterface
        public void jumpWay(String way, String pmt) {
            super.jumpWay(way, pmt);
        }

        @Override
        @JavascriptInterface
        public void jumpView(String params) {
            //params 格式 {"className":"goPlayRecord","parm":"na"}
            super.jumpView(params);
        }

    }

}
