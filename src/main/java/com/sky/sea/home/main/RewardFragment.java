/*
 * Hosts a web activity-center page inside a WebView with swipe-to-refresh, a progress bar and an
 * error/retry overlay. loadPageUrl, run through handler message 1, takes the page link from
 * RemoteConfig; if that link is missing, fetchPageMenu downloads and saves the config first. The
 * final URL is built in one of two ways: guests get version and judge parameters, logged-in users
 * get their user id and token when one exists. appendParamsAndLoad then adds locale and device
 * parameters and loads the URL. A login event sets needRefresh and triggers a load; onVisible
 * loads again and reloads shortly after. JsBridge exposes page callbacks to JavaScript under the
 * name taskCentre.
 */
package com.sky.sea.home.main;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;
import common.lib.core.utils.device.PackageUtils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.luckchoudog.utils.StringUtils;
import com.pointsculture.finovel.R;
import com.sky.novel.ui.activity.NovelMainActivity;
import com.sky.sea.MainApplication;
import com.sky.sea.base.BaseBackHandledFragment;
import com.sky.sea.net.MyWebViewDownLoadListener;
import com.sky.sea.net.TaskContreJavascriptInterfaceSuperclass;
import com.sky.sea.net.request.GetWapPageMenuRequest;
import com.sky.sea.net.response.GetMyPageMenuResponse;

import org.greenrobot.eventbus.ThreadMode;

import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.core.net.account.UserAccount;
import common.app.core.MessageType;
import common.app.core.util.view.PageStateView;
import common.app.core.util.RemoteConfig;
import com.jalvilia.util.ToastUtils;
import com.jalvilia.page.h5.FileChooserWebChromeClient;
import common.app.core.util.StringUtils2;
import common.app.core.util.locale.LocaleUtils;
import app.widget.dialog.loading.LoadingDialog;

public class RewardFragment extends BaseBackHandledFragment implements SwipeRefreshLayout.OnRefreshListener {
    
    /**
     * Hidden until onPageStarted; the chrome client feeds it progress from 0 to 100.
     */
    @ViewInject(R.id.progressBar1)
    public ProgressBar progressBar;
    
    @ViewInject(R.id.view_login_fragment_phone)
    public WebView webView;
    /**
     * Registered with the WebView as the JavaScript object taskCentre and destroyed in onDestroy.
     */
    public JsBridge jsBridge;
    
    /**
     * Kept as a field so onActivityResult can pass file-chooser results back to it.
     */
    public FileChooserWebChromeClient chromeClient;
    public String uploadTitle;
    
    @ViewInject(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    
    /**
     * Page link read from RemoteConfig key app_h5_activity_center; parameters are appended to it
     * with no separator, so the first one joins the link exactly as stored.
     */
    public String baseUrl;
    public String loadUrl;
    public String token;
    /**
     * Set by a login event and consumed once in onVisible.
     */
    public boolean needRefresh;
    
    @ViewInject(R.id.fl_content)
    public FrameLayout contentLayout;
    
    public PageStateView stateView;
    
    /**
     * What 1 rebuilds the URL and loads it; what 2 only reloads the current page. Routing both
     * through here lets onVisible delay the reload, and lets onDestroy drop pending ones.
     */
    public Handler handler = new Handler() {
        
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                
                case 1:
                    loadPageUrl();
                    break;
                case 2:
                    if (webView != null) {
                        webView.reload();//刷新webiew
                    }
                    break;
            }
            
        }
    };
    
    /**
     * 从服务器获取
     */
    public final void fetchPageMenu(String pageId) {
        // With no network it shows a toast, closes any loading dialog and shows the error overlay
        // without sending a request.
        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.showRes(getCurrentActivity(), R.string.net_no_networks_found);
            LoadingDialog.dismiss();
            stateView.showError();
            return;
        }
        
        // The stored value under appso, default "1", is sent with the page id; callers pass the
        // user id as that page id.
        String clazz = SharedPrefs.getString("appso", "1");
        HttpHelper.send(
            new GetWapPageMenuRequest(pageId + "", clazz),
            new RequestCallBack<String>() {
                @Override
                public void onFailure(HttpException error, String msg) {
                    stateView.showError();
                }
                
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    ApiResponse rep = ApiResponse.parse(responseInfo.result);
                    // An unparseable reply returns silently, leaving the overlay in whatever state
                    // it had.
                    if (rep == null) return;
                    
                    // The message is pipe-delimited; when the first field is "1", the second is
                    // toasted. "1|Hi" toasts Hi, while "0|Hi" or plain "Hi" shows nothing.
                    String[] msgs = rep.getMessage().split("\\|");
                    if (msgs.length > 1) {
                        if ("1".equals(msgs[0])) {
                            //弹窗表示
                            ToastUtils.show(getCurrentActivity(), msgs[1] + "");
                        }
                    }
                    
                    // Only code 1000 counts as success; any other code shows the error overlay.
                    if (rep.getCode() == 1000) {
                        GetMyPageMenuResponse mode = GetMyPageMenuResponse.getclazz2(rep.getData());
                        if (mode == null) {
                            return;
                        }
                        
                        // Saving the data lets later calls to loadPageUrl find the link without
                        // fetching again.
                        RemoteConfig.save(rep.getData());
                        baseUrl = RemoteConfig.get("app_h5_activity_center").getLinkurl();
                        
                        // With no user id the guest URL is built, ending in judge=1 and carrying
                        // no userid or token.
                        if (UserAccount.getUserId().isEmpty()) {
                            
                            loadUrl = baseUrl
                                + "infversionApp=" + StringUtils2.getVersionCode(getCurrentActivity())
                                + "&judge=1"; //游客状态
                            appendParamsAndLoad();
                            return;
                        }
                        loadWithLogin();
                        
                    } else {
                        stateView.showError();
                    }
                }
                
            }
        );
    }
    
    /**
     * 若已经登录，则添加用户id和token信息
     */
    public final void loadWithLogin() {
        // Logged-in path. Without a token only userid and infversionApp are added. With one, a
        // base of B? and user 42 with token t gives B?userid=42&token=t&infversionApp=V. An empty
        // base shows the error overlay.
        if (UserAccount.getToken() == null || TextUtils.isEmpty(UserAccount.getToken())) {
            if (baseUrl == null || baseUrl.isEmpty()) {
                stateView.showError();
                return;
            }
            loadUrl = baseUrl
                + "userid=" + UserAccount.getUserId()
                + "&infversionApp=" + StringUtils2.getVersionCode(MainApplication.getInstance2());
            appendParamsAndLoad();
        } else {
            // Cached in the field, though the URL is built from it right here.
            token = UserAccount.getToken();
            if (baseUrl == null || baseUrl.isEmpty()) {
                stateView.showError();
                return;
            } else {
                loadUrl = baseUrl
                    + "userid=" + UserAccount.getUserId()
                    + "&token=" + token
                    + "&infversionApp=" + StringUtils2.getVersionCode(MainApplication.getInstance2());

                appendParamsAndLoad();
            }
        }
    }
    
    public class JsBridge extends TaskContreJavascriptInterfaceSuperclass {
        
        public JsBridge(FragmentActivity activity, WebView webView) {
            super(activity, webView);
        }
        
        @Override
        @JavascriptInterface
        public void closeRootVC() {
            //H5返回
            view_login_fragment_phone.post(() -> {
            // Bridge methods run off the main thread, hence the post. Nothing happens without back
            // history; with history, the WebView steps back and the home tab is selected.
            if (view_login_fragment_phone.canGoBack()) {
                view_login_fragment_phone.goBack();
                NovelMainActivity.getInstance().switchTab(NovelMainActivity.homeFragmentTag);
            }
            });
        }
        
        @Override
        @JavascriptInterface
        public void copyCode(String code) {
            //复制口令码
            ClipboardManager cmb = (ClipboardManager) getCurrentActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Puts the code on the clipboard as plain text with no label, then confirms by toast.
            cmb.setPrimaryClip(ClipData.newPlainText(null, code));
            ToastUtils.showRes(getCurrentActivity(), R.string.copy_success);
        }
        
        @Override
        @JavascriptInterface
        public void changeTitle(String title) {
        
        }
        
        @Override
        @JavascriptInterface
        public void jumpView(String title) {
            super.jumpView(title);
        }
        
        @Override
        @JavascriptInterface
        public void shareChannel(String platform, String link, String text, String img) {
            super.shareChannel(platform, link, text, img);
        }
        
        @Override
        @JavascriptInterface
        public void jumpWay(String id1, String id2) {
            super.jumpWay(id1, id2);
        }
        
        @JavascriptInterface
        @Override
        public void loginApp() {
            super.loginApp();
        }
        
        @Override
        @JavascriptInterface
        public void showLeftBtn(String title) {
        
        }
        
        @Override
        @JavascriptInterface
        public void showCloseBtn(String title) {
        
        }
        
        @Override
        @JavascriptInterface
        public void jumpRightBtn(String right, String currency, String resource) {
        
        }
        
    }
    
    /**
     * Expects loadUrl to already hold at least one parameter, since every addition starts with &.
     * Missing country or ad id become empty values, and the tracking flag defaults to false.
     */
    public void appendParamsAndLoad() {
        loadUrl = loadUrl + "&lang=" + LocaleUtils.getLanguage()
            + "&country=" + SharedPrefs.getString("country", "")
            + "&appName=" + getResources().getString(R.string.app_name)
            + "&packageName=" + PackageUtils.getPackageName(getContext())
            + "&googleadid=" + SharedPrefs.getString("googleadid", "")
            + "&adtrackingenabled=" + SharedPrefs.getBoolean("adtrackingenabled", false);
        webView.loadUrl(loadUrl);
    }
    
    public final void initWebView() {
        //webview  setting
        WebSettings websettings = webView.getSettings();
        websettings.setJavaScriptEnabled(true);
        websettings.setSupportZoom(false);
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true);
        websettings.setAllowContentAccess(true);
        websettings.setTextZoom(100);
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        websettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Mixed http/https content can only be configured from API 21 on.
        if (Build.VERSION.SDK_INT >= 21) {
            websettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);  //设置是否加载http和https混合元素
        }
        websettings.setDomStorageEnabled(true);//开启本地DOM存储
        
        // App cache limit of 8 × 1024 × 1024 = 8,388,608 bytes, stored in the app's cache
        // directory.
        websettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = getCurrentActivity().getApplicationContext().getCacheDir().getAbsolutePath();
        websettings.setAppCachePath(appCacheDir);
        websettings.setAllowFileAccess(true);
        websettings.setAppCacheEnabled(true);
        websettings.setJavaScriptCanOpenWindowsAutomatically(false);
        websettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        
        jsBridge = new JsBridge((FragmentActivity) getCurrentActivity(), webView);
        webView.addJavascriptInterface(jsBridge, "taskCentre");
        
        webView.setWebViewClient(new WebViewClient() {
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                
                // a page of another host than the one the app opened goes to the browser, away from the bridge
                if (!TextUtils.equals(Uri.parse(url).getHost(), baseUrl == null ? null : Uri.parse(baseUrl).getHost())) {
                    // If no app can open the link the exception is swallowed; true is still
                    // returned, so the WebView never loads it.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
            
            @Override
            public void onPageFinished(WebView view, String url) {  //加载完毕
                // The swipe spinner is cleared here, which ends both a swipe refresh and a handler
                // reload.
                progressBar.setVisibility(View.GONE);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (webView.canGoBack()) {
                    if (!webView.getUrl().equals(loadUrl)) {
                    }
                }
            }
            
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {  //加载开始
                super.onPageStarted(view, url, favicon);
                
                progressBar.setVisibility(View.VISIBLE);
            }
            
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the overlay; failed images or scripts leave the
                // page visible.
                if (Build.VERSION.SDK_INT >= 21 && request.isForMainFrame()) {
                    stateView.showError();
                }
                
            }
            
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The request-based callback is delivered from API 23 on, so this older one
                // returns there to avoid handling the error twice, and covers older releases.
                if (Build.VERSION.SDK_INT >= 23) {
                    return;
                }
                stateView.showError();
            }
            
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Defers to the default WebViewClient handling, which cancels the load.
                super.onReceivedSslError(view, handler, error);
            }
        });
        
        
        chromeClient = new FileChooserWebChromeClient(getCurrentActivity(), new FileChooserWebChromeClient.ChromeCallback() {
            @Override
            public void onOpenFileChooser() {
                uploadTitle = "Image Chooser";
            }
            
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        }) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress arrives as 0–100, matching the maximum set in initProgressBar.
                progressBar.setProgress(newProgress);
            }
        };
        webView.setWebChromeClient(chromeClient);
        
        webView.setDownloadListener(new MyWebViewDownLoadListener(getCurrentActivity()));
        
    }
    
    @Override
    public void onRefresh() {
        // Reloads the current page as is, without rebuilding the URL or rereading the login state.
        swipeRefreshLayout.setRefreshing(true);
        webView.reload();
    }
    
    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.frg_web_page_sky_layout, null);
        ViewUtils.inject(this, rootView);
        // Registered before anything can post a login event here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        
        stateView = new PageStateView(getCurrentActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry hides the overlay and reruns the full URL build through message 1.
                stateView.showContent();
                handler.sendEmptyMessage(1);
            }
        });
        stateView.init();
        
        contentLayout.addView(stateView.getView());
        // Hidden at start; the overlay only appears when a load fails.
        stateView.setVisible(false);
        
        initProgressBar();//初始化进度条
        initWebView();
        
        swipeRefreshLayout.setColorSchemeResources(
            R.color.invite_code,
            R.color.price_b,
            R.color.exchange_text,
            R.color.red_f3
        );
        
        swipeRefreshLayout.setOnRefreshListener(this);
        // The first load is posted rather than called, so it runs after the root view has been
        // returned.
        handler.sendEmptyMessage(1);
        
        return rootView;
    }
    
    public final void loadPageUrl() {
        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.showRes(getCurrentActivity(), R.string.net_no_networks_found);
            stateView.showError();
            return;
        }
        // The cached config is tried first; an empty link is fetched from the server, and its
        // callback repeats the same guest-or-login branching.
        baseUrl = RemoteConfig.get("app_h5_activity_center").getLinkurl();
        if (baseUrl == null || baseUrl.isEmpty()) {
            fetchPageMenu(UserAccount.getUserId());
            return;
        }
        if (UserAccount.getUserId().isEmpty()) {
            loadUrl = baseUrl
                + "infversionApp=" + StringUtils2.getVersionCode(getCurrentActivity())
                + "&judge=1"; //游客状态
            appendParamsAndLoad();
        } else {
            loadWithLogin();
        }
    }
    
    
    public final void initProgressBar() {
        progressBar.setMax(100);//最大值为100
        //设置 progressbar 的属性
        Drawable drawable = getCurrentActivity().getResources().getDrawable(R.drawable.color_progressbar);
        progressBar.setProgressDrawable(drawable);
        progressBar.setVisibility(View.GONE); //是否显示进度条
    }
    
    
    @Override//是否自己处理Fragment回退事件
    public boolean onBackPressed() {
        // The bridge is told about the back press every time, even when the WebView then handles
        // it.
        if (jsBridge != null) {
            jsBridge.clickLeftBtn();
        }
        // Returns true to consume back while the page has history; false lets the host handle it.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (chromeClient != null) {
            chromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (jsBridge != null) {
            jsBridge.destroy();
        }
        EventBus.getDefault().unregister(this);
        // Drops pending load or delayed reload messages so none reach views after destruction.
        handler.removeCallbacksAndMessages(null);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageType message) {
        // Loads at once and sets needRefresh, so the next onVisible loads and reloads again.
        if (MessageType.MESSAGELOGINUPDATE == message) {
            needRefresh = true;
            handler.sendEmptyMessage(1);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
    }
    
    @Override
    public void onVisible() {
        super.onVisible();
        // Each time a logged-in user sees the fragment, the page function toActivityCenter is
        // called.
        if (!StringUtils.isEmpty(UserAccount.getUserId())) {
            webView.loadUrl("javascript:toActivityCenter()");
        }
        if (needRefresh) {
            // Message 1 rebuilds and loads the URL, and message 2 reloads 500 ms later; clearing
            // the flag makes this happen once per login event.
            handler.sendEmptyMessage(1);
            handler.sendEmptyMessageDelayed(2, 500);
            needRefresh = false;
        }
    }
    
}
