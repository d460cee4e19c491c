/*
 * Shows a web page in a WebView for the URL and restrict-state value passed in the launching
 * intent. onCreate posts a message to the handler, which reads the intent extras. When a token
 * exists, it appends the token and app and device parameters to the URL and loads the page. The
 * page can call the "network" JavaScript interface to open the gallery. The picked .jpg or .png is
 * base64-encoded behind a data-URI prefix and posted with the token, and on code 1000 the returned
 * image URL is passed back to the page through setImg.
 */
package com.sky.sea.home;

import common.lib.core.utils.SharedPrefs;
import common.lib.core.utils.LogUtils;
import toolkit.android.common.util.network.NetworkUtils;
import toolkit.core.support.common.device.PackageHelper;
import common.lib.core.utils.storage.FileUtils;
import toolkit.core.support.common.file.PathConstants;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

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
import com.sky.sea.net.request.SavePicRequest;
import com.sky.sea.net.response.SavePicResponse;

import java.io.File;

import framework.core.app.account.TokenManager;
import framework.core.app.http.BaseResponse;
import app.core.common.http.HttpHelper;
import framework.core.app.util.AppInfoUtils;
import framework.core.app.util.Base64Utils;
import com.jalvilia.page.h5.FileChooserWebChromeClient;
import com.jalvilia.util.ToastUtils;
import framework.core.app.util.info.AppVersion;
import app.widget.dialog.loading.LoadingDialog;
import common.widget.view.titlebar.TitleBar;

public class StateInspectActivity extends BaseActivity {

    public TitleBar header;
    public String url;//界面URL
    /**
     * Compared with "0" and "-1" when the page calls goBack.
     */
    public String restrictState;//返回事件

    /**
     * File system path filled in by onActivityResult and read by uploadPicture for base64
     * encoding.
     */
    public String imagePath = "";//照片路径
    public String token;
    /**
     * Set only in the request code 2 branch, so request code 1 uploads with whatever value is left
     * over, or "" at first.
     */
    public String imagePrefix = "";//照片前缀
    /**
     * File name looked up under PathConstants.DIR_PATH + DIR_NAME for request code 1.
     */
    public String imageName;

    public FileChooserWebChromeClient webChromeClient;

    @ViewInject(R.id.view_login_fragment_phone)
    public WebView webView;

    @ViewInject(R.id.progressBar1)
    public ProgressBar progressBar;

    @ViewInject(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The extra keys here must match the ones initFromIntent reads.
     */
    public static Intent createIntent(Context context, String url, String restrictState) {

        Intent intent = new Intent(context, StateInspectActivity.class);
        intent.putExtra("state_url", url);
        intent.putExtra("restrict_state", restrictState);
        return intent;
    }

    public static Intent newIntent(Context context, String url, String restrictState) {
        return createIntent(context, url, restrictState);
    }

    /**
     * Message 1 is posted from onCreate, so reading the intent and loading the page run after
     * onCreate returns, on the thread that created the activity.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {

                // initFromIntent must run first, because applyToken appends to the url it reads
                // from the intent.
                initFromIntent();
                applyToken();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.state_inspect_layout);
        // Injection fills webView, progressBar and swipeRefreshLayout from the layout, so it has
        // to come before any use of them.
        ViewUtils.inject(this);


        setupProgressBar();

        // The pull-to-refresh gesture is turned off for this page.
        swipeRefreshLayout.setEnabled(false);

        handler.sendEmptyMessage(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Exposed to the page under the name "network" in setupWebView; its methods run when the
     * page's script calls them.
     */
    public class JsBridge {

        @JavascriptInterface
        public void goBack() {

            // "0" returns at once; "-1" and any other value also end without any action.
            if (restrictState.equals("0")) {
                return;
            } else if (restrictState.equals("-1")) {
            }
        }

        @JavascriptInterface
        public void openPhoto() {

            // Request code 2 is handled by the gallery branch of onActivityResult.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 2);
        }
    }

    /**
     * 注入图片到H5
     */
    public void injectImage(String url) {
        // A null or empty URL is skipped, so setImg is only called with a value.
        if (url != null && !url.isEmpty()) {
            // 转义后再拼入 js，避免破坏脚本
            String escapedUrl = url.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            // From API 19 the script runs through evaluateJavascript and its result is ignored;
            // older versions load a "javascript:" URL. Either way a value such as a'b reaches the
            // script as 'a\'b'.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript("javascript:setImg('" + escapedUrl + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // 此处为 js 返回的结果
                    }
                });
            } else {
                webView.loadUrl("javascript:setImg('" + escapedUrl + "')");
            }
        }
    }

    public final void applyToken() {

        // With a null or empty token setupWebView is never called, so no page loads.
        if (TokenManager.getToken() != null && !TextUtils.isEmpty(TokenManager.getToken())) {

            token = TokenManager.getToken();
            url = url + "&token=" + token;
            setupWebView();
        }
    }


    public final void setupProgressBar() {

        // 100 matches the 0–100 range that onProgressChanged reports; the bar stays hidden until
        // onPageStarted.
        progressBar.setMax(100);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));
        progressBar.setVisibility(View.GONE);
    }

    public final void uploadPicture() {

        // Dismisses the loading dialog opened in onActivityResult before returning.
        if (!NetworkUtils.isNetworkAvailable(StateInspectActivity.this)) {
            ToastUtils.showToast(StateInspectActivity.this, R.string.net_no_networks_found);
            LoadingDialog.dismiss();
            return;
        }

        // Gives e.g. "data:image/png;base64," followed by the encoded file contents.
        String imageData = imagePrefix + Base64Utils.encodeFile(imagePath);

        SavePicRequest savePicRequest = new SavePicRequest(token, imageData);
        HttpHelper.post(savePicRequest, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                // The failure is only logged; the page receives nothing.
                LoadingDialog.dismiss();
                LogUtils.error(error.getMessage());
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LoadingDialog.dismiss();

                // A response that cannot be parsed is dropped; only code 1000 leads to the image
                // URL being injected.
                BaseResponse baseResponse = BaseResponse.parse(responseInfo.result, false);
                if (baseResponse == null)
                    return;
                if (baseResponse.getCode() == 1000) {

                    SavePicResponse savePicResponse = SavePicResponse.getclazz1(baseResponse.getData());
                    injectImage(savePicResponse.getImageurl());
                }
            }
        });
    }

    /**
     * Starts at 0, so the first back press with no web history always shows the toast.
     */
    public long lastBackPressTime = 0L;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Web history is used up before the exit check.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // Example: a press at 5000 ms stores 5000; a press at 5600 is 600 ms later, not
                // over 1000, so the activity finishes and the app exits; a press at 6200 instead
                // shows the toast again and stores 6200.
                if (System.currentTimeMillis() - lastBackPressTime > 1000) {
                    ToastUtils.showToast(this, R.string.press_exit_again);
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    finish();
                    MainApplication.getInstance2().exitApp();
                }
            }
            // Returning true consumes the key, so the default back handling never runs here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void setupWebView() {

        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);  //支持js
        webSettings.setUseWideViewPort(true);  //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Each load fetches from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 后台拼接url
        url = url + "&lang=" + AppVersion.getVersionCode() + "&country=" + SharedPrefs.getPreference("country", "")
                + "&appName=" + getResources().getString(com.jph.takephoto.R.string.app_name)
                + "&infversionApp=" + AppInfoUtils.getAppVersion(this)
                + "&packageName=" + PackageHelper.getPackageName(this);

        //加载需要显示的网页
        webView.loadUrl(url);
        //注册供 H5 调用的接口
        webView.addJavascriptInterface(new JsBridge(), "network");

        // The parameter url shadows the field, so the activity's own url is reached through
        // StateInspectActivity.this.url; its host is not changed by the appended parameters.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                // a page of another host than the one the app opened goes to the browser, away from the bridge
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(StateInspectActivity.this.url).getHost())) {
                    try {
                        // If no app can handle the link, the exception is swallowed and the
                        // navigation is still cancelled by returning true.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                    }
                    return true;
                }
                // For the same host this falls to the default, and the WebView loads the page
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            //页面开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            //页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                // header already exists, because initFromIntent runs before setupWebView.
                header.titleView.setText(view.getTitle());
                progressBar.setVisibility(View.GONE);
            }
        });


        // Titles arrive here as well as in onPageFinished; empty titles are ignored so the
        // previous one stays.
        webChromeClient = new FileChooserWebChromeClient(this, new FileChooserWebChromeClient.ChromeCallback() {
            @Override
            public void onReceivedTitle(WebView view, String title) {

                if (!StringUtils.isEmpty(title)) {
                    header.titleView.setText(title);
                }
            }

            @Override
            public void onOpenFileChooser() {

            }
        }) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Feeds the bar whose maximum setupProgressBar set to 100.
                progressBar.setProgress(newProgress);
            }
        };

        webView.setWebChromeClient(webChromeClient);
    }

    public final void initFromIntent() {


        // A new TitleBar is made on each call; the handler calls this once, from message 1.
        header = new TitleBar(this);
        url = getIntent().getStringExtra("state_url");
        restrictState = getIntent().getStringExtra("restrict_state");
        getIntent().getStringExtra("is_show_state");

        // Shown with an empty title until the page supplies one.
        header.layout.setVisibility(View.VISIBLE);
        header.titleView.setText("");
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Code 1 handles a file under the PathConstants directory named by imageName; code 2
        // handles a gallery pick started by openPhoto.
        switch (requestCode) {
            case 1:

                File imageFile = new File(PathConstants.DIR_PATH + PathConstants.DIR_NAME, imageName);

                // A missing file ends silently, with no toast and no dialog.
                if (!imageFile.exists())
                    return;

                try {
                    Uri imageUri = Uri.fromFile(new File(PathConstants.DIR_PATH + PathConstants.DIR_NAME, imageName));
                    imagePath = imageUri.toString();
                    imagePath = imagePath.substring(7).toString();

                    String ext = FileUtils.getExtension(imagePath);

                    // Extensions are compared with the dot included and with exact case, so
                    // ".jpeg" or ".JPG" gets the select-jpg toast.
                    if (!".jpg".equals(ext) && !".png".equals(ext)) {
                        ToastUtils.showToast(this, R.string.please_select_jpg);
                    } else {

                        // uploadPicture dismisses this dialog on no network, on failure and on
                        // success.
                        LoadingDialog.show(StateInspectActivity.this, getResources().getString(com.tapjoy.android.R.string.loading), false);

                        uploadPicture();
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(this, R.string.exception_has_occurred);
                }
                break;
            case 2:

                // A null intent comes back when the picker is left without choosing anything.
                if (intent == null) {
                    return;
                }

                try {
                    boolean isFile = TextUtils.equals(intent.getData().toString().substring(0, 4), "file");
                    if (isFile)
                        imagePath = intent.getData().toString().substring(7).toString();
                    else
                        imagePath = FileUtils.getPath(this, intent.getData());

                    String ext = FileUtils.getExtension(imagePath);

                    if (!".jpg".equals(ext) && !".png".equals(ext)) {
                        ToastUtils.showToast(this, R.string.please_select_jpg);
                    } else {

                        LoadingDialog.show(this, getResources().getString(com.tapjoy.android.R.string.loading), false);

                        // Both checks test the same extension, so at most one prefix is set.
                        if (".jpg".equals(FileUtils.getExtension(imagePath))) {
                            imagePrefix = "data:image/jpg;base64,";
                        }
                        if (".png".equals(FileUtils.getExtension(imagePath))) {
                            imagePrefix = "data:image/png;base64,";
                        }

                        uploadPicture();
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(this, R.string.exception_has_occurred);
                }
                break;
            // Other request codes are ignored.
            default:
                break;
        }
    }
}
