/*
 * Shows an invite web page in a WebView and lets that page call back into the app. initView reads
 * the base link from the page-menu config and sets up the progress bar, WebView, "taskCentre"
 * bridge and title bar. lazyInitData then posts message 1 to mHandler, which builds the query
 * through initUrl and loadUrl and loads it. Bridge methods run off the main thread, so they reach
 * views through mHandler, webView.post or runOnUiThread. A bus event posts message 1 again to
 * rebuild and reload the page, and onResume sets the right title icon from a task-state request.
 */
package com.jalvilia.page.invite

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import com.example.mvvm.base.BaseFragment
import com.example.mvvm.baseNet.UserInfo
import com.example.mvvm.bus.Bus
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.utils.AppUtils
import com.example.mvvm.utils.LanCodeUtil
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.App
import com.jalvilia.net.J2KCallBackWithT
import com.jalvilia.net.JavaToKotlinNet
import com.jalvilia.net.response.GetAppTaskStateResponse
import com.jalvilia.page.h5.H5Activity
import com.sky.sea.net.MyWebViewDownLoadListener as H5DownloadListener
import java.net.URLEncoder
import com.jalvilia.page.h5.H5JsBridge
import com.jalvilia.page.h5.FileChooserWebChromeClient
import com.jalvilia.page.task.ui.TaskActivity
import com.jalvilia.welnera.databinding.FrgWebPageLayoutBinding
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.LoginUtil
import com.jalvilia.util.MyPageMenuUtil
import com.jalvilia.util.PackageUtil
import com.jalvilia.util.SoundPlayer
import com.jalvilia.util.TitleBarViewHolder
import com.jalvilia.util.ToastUtils
import com.luckchoudog.badgeview.Badge
import com.luckchoudog.badgeview.QBadgeView
import com.belsavan.ad.utils.SPUtils
import com.pointsculture.finovel.R as FinovelR
import com.belsavan.easyad.R as EasyAdR
import com.bytedance.R as BytedanceR

/**
 * The binding supplies webView, progressBar, prlRoot and topTitleView, and every access goes
 * through safe calls because binding may be null.
 */
class InviteFragment : BaseFragment<FrgWebPageLayoutBinding>() {

    /**
     * Stays null until initTitle runs, so the handler, bridge and network callback only touch it
     * through safe calls.
     */
    private var title: TitleBarViewHolder? = null
    /**
     * Assigned in initWebView, so reading it before initView runs would throw.
     */
    private lateinit var taskContreJavascriptInterface: H5JsBridge

    private var fromType = ""
    var myWebChromeClient: FileChooserWebChromeClient? = null
    /**
     * When true, message 1 skips initUrl and loadUrl loads originalUrl with no query; with the
     * default false the full query path is used.
     */
    private var noParameter = false
    /**
     * Each initUrl branch assigns this fresh from originalUrl before loadUrl appends to it, so
     * repeated message 1 posts do not stack suffixes.
     */
    private var classUrl = ""
    /**
     * Written by the bridge's changeTitle on the JavaScript thread and read when message 2 is
     * handled.
     */
    private var titleName: String? = null
    /**
     * Parameters are concatenated straight onto this with no separator, so the stored link must
     * already end in one such as '?' for the query to parse. Its host is also the one
     * shouldOverrideUrlLoading keeps inside the WebView.
     */
    private var originalUrl = ""
    var restrict_token: String? = null
    private var articlegold: String = ""

    // 1: load the page, 2: show titleName in the title bar
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Message 1 either loads the bare link or rebuilds the full query first.
                1 -> if (noParameter) {
                    loadUrl(noParameter)
                } else {
                    initUrl()
                }

                // Message 2 copies titleName into the title bar; before initTitle runs, title is
                // null and the message does nothing.
                2 -> if (title != null) {
                    title?.tvTitle?.text = titleName
                }
            }
        }
    }

    var isBackground: String = ""
    var isTag: String = ""
    private var isCanClick = false

    private var taskStateResponse: GetAppTaskStateResponse? = null
    private var obser = Observer<Any> { }

    /**
     * The range 0..100 matches the values onProgressChanged reports. The bar starts hidden, and
     * onPageFinished hides it again.
     */
    private fun initProgressBar() {
        binding?.progressBar?.max = 100
        binding?.progressBar?.progressDrawable = resources.getDrawable(EasyAdR.drawable.color_progressbar)
        binding?.progressBar?.visibility = View.GONE
    }

    private var mCountbadgeview: Badge? = null
    private var mUserInfo: UserInfo? = null
    /**
     * Sets up the title bar from the fragment's root view and wires both icons. The badge is bound
     * to the left icon here, which is why that icon's click handler can clear it.
     */
    private fun initTitle() {
        title = TitleBarViewHolder(view)
        title!!.ivLeft.setOnClickListener {
            App.fireBaseInstance.logEvent(
                "Invite", App.getAnalyticsBundle(
                    "invite_top_friend"
                )
            )
            // The analytics event is logged before the throttle check, so rapid repeat taps are
            // still logged even though they open nothing.
            if (ClickThrottleUtils.isFastClick()) {
                return@setOnClickListener
            }
            val context = context
            // Copying context into a local keeps it non-null for the rest of the lambda; taps
            // while logged out do nothing.
            if (context == null || !LoginUtil.isLogin(context)) {
                return@setOnClickListener
            }
            val url = MyPageMenuUtil.getWapPageMenuLinkUrl("app_h5_invitefriend")
            val intent = H5Activity.getIntent(context, url)
            startActivity(intent)
            // The badge is cleared only after the invite page has been started.
            mCountbadgeview?.setBadgeNumber(0)
        }
        title!!.ivLeft.setImageResource(FinovelR.drawable.icon_friend)
        title!!.ivLeft.visibility = View.VISIBLE
        title!!.tvTitle.setText(EasyAdR.string.tab_invita)
        title!!.tvTitle.visibility = View.VISIBLE
        // The badge is bound to the left icon with offsets of 5 and 2.
        mCountbadgeview = QBadgeView(activity).bindTarget(title!!.ivLeft).setGravityOffset(5f, 2f, true)
        // Opens the task screen for logged-in users and resets the icon to the plain version,
        // dropping any red dot that onResume set.
        title!!.ivRight.setOnClickListener {
            App.fireBaseInstance.logEvent("Home", App.getAnalyticsBundle("home_top_offer"))
            val context = context
            if (context == null || !LoginUtil.isLogin(context)) {
                return@setOnClickListener
            }
            TaskActivity.start(activity)
            title!!.ivRight.setImageResource(FinovelR.drawable.icon_check_in)
        }
        title!!.ivRight.setImageResource(FinovelR.drawable.icon_check_in)
        // The right icon is hidden when the stored "CheckVesionAppso" value is 1, which is also
        // its default; any other value shows it.
        if (MMKVUtils.getInt("CheckVesionAppso", 1) == 1) {
            title!!.ivRight.visibility = View.GONE
        } else {
            title!!.ivRight.visibility = View.VISIBLE
        }
    }

    /**
     * Chooses the query from the login state. With no user id it builds originalUrl +
     * "infversionApp=<version>&judge=1&appso=0". With a user id and a non-empty token it builds
     * "userid=<id>&token=<token>&infversionApp=<version>&judge=1&articlegold=<articlegold>". A
     * user id with a null or empty token falls back to the guest form. Every branch then calls
     * loadUrl to append the shared parameters.
     */
    private fun initUrl() {
        if (UserSessionUtils.getUserID().isEmpty()) {
            classUrl =
                (originalUrl + "infversionApp=" + AppUtils.appVersionName(requireContext()) + "&judge=" + 1
                        + "&appso=" + 0)
            loadUrl(noParameter)
        } else if (UserSessionUtils.getUserAppToken() != null && !TextUtils.isEmpty(
                UserSessionUtils.getUserAppToken()
            )
        ) {
            // The token is also kept in restrict_token.
            restrict_token = UserSessionUtils.getUserAppToken()
            classUrl = (originalUrl + "userid=" + UserSessionUtils.getUserID() + "&token=" + restrict_token
                        + "&infversionApp=" + AppUtils.appVersionName(requireContext()) + "&judge=" + 1
                        + "&articlegold=" + articlegold)
            loadUrl(noParameter)
        } else {
            classUrl =
                (originalUrl + "infversionApp=" + AppUtils.appVersionName(requireContext()) + "&judge=" + 1
                        + "&appso=" + 0)
            loadUrl(noParameter)
        }
    }

    private fun initObserver() {}


    /**
     * Settings must be applied and the bridge registered before lazyInitData triggers the first
     * load.
     */
    @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
    private fun initWebView() {
        /* ------- WebSettings生效区域开始 -----------------------------------------------------*/
        val set = binding?.webView?.settings
        // JavaScript must be on for the page to reach the "taskCentre" bridge at all.
        set?.javaScriptEnabled = true
        set?.setSupportZoom(false)
        set?.useWideViewPort = true
        set?.loadWithOverviewMode = true
        set?.defaultTextEncodingName = "UTF-8" //设置文本编码
        set?.allowContentAccess = true
        set?.textZoom = 100
        set?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        set?.cacheMode = WebSettings.LOAD_DEFAULT //根据cache-control获取数据。

        // Compatibility mode lets an https page load some http subresources instead of blocking
        // them all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //https与http 加载内容处理
            set?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        set?.domStorageEnabled = true
        set?.allowFileAccess = false
        set?.javaScriptCanOpenWindowsAutomatically = true
        set?.loadsImagesAutomatically = true

        // Third-party cookies are enabled for this WebView only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance()
                .setAcceptThirdPartyCookies(binding?.webView, true)
        }

        // The page reaches the bridge's @JavascriptInterface methods as window.taskCentre.
        taskContreJavascriptInterface = TaskContreJavascriptInterface(this.activity, binding?.webView)
        binding?.webView?.addJavascriptInterface(
            taskContreJavascriptInterface,
            "taskCentre"
        )

        binding?.webView?.webViewClient = object : WebViewClient() {
            // Ends any pull-to-refresh in progress, shows the document title in topTitleView and
            // hides the progress bar.
            override fun onPageFinished(view: WebView, url: String) {
                binding?.prlRoot?.finish()
                binding?.topTitleView?.tvTitle?.text = view.title
                binding?.progressBar?.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Android版本变量
                val version = Build.VERSION.SDK_INT
                if (version >= Build.VERSION_CODES.LOLLIPOP) {
                    if (request.isForMainFrame) {
                    }
                }
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // a page of another host than the one the app opened goes to the browser, away from the bridge
                if (Uri.parse(url).host != Uri.parse(originalUrl).host) {
                    // runCatching absorbs the exception thrown when no app can handle the link.
                    // Returning true either way keeps the WebView from loading it. A scheme with
                    // no host, such as "tel:", gives a null host, which differs from originalUrl's
                    // host and so is also sent out.
                    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                    return true
                }
                // On newer platforms the framework's request-based overload delegates to this
                // String overload by default, so the check also applies there.
                return super.shouldOverrideUrlLoading(view, url)
            }

            // Only on platforms below API 23 (M) does this legacy error callback switch prlRoot to
            // its error state.
            @SuppressLint("ObsoleteSdkInt")
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) { // Android版本变量
                super.onReceivedError(view, errorCode, description, failingUrl)
                val version = Build.VERSION.SDK_INT
                if (version < Build.VERSION_CODES.M) {
                    binding?.prlRoot?.showError()
                }
            }
        }

        // onActivityResult forwards results to this client so the file chooser receives the picked
        // file. onReceivedTitle ignores null or empty titles.
        myWebChromeClient = object : FileChooserWebChromeClient(
            activity,
            object : FileChooserWebChromeClient.ChromeCallback {
                override fun onOpenFileChooser() {
                    isBackground = "Image Chooser"
                }

                override fun onReceivedTitle(view: WebView?, newTitle: String?) {
                    if (!TextUtils.isEmpty(newTitle)) {
                        title?.tvTitle?.text = newTitle
                    }
                }
            }) {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // newProgress runs from 0 to 100, matching the bar's max.
                binding?.progressBar?.progress = newProgress
            }
        }
        binding?.webView?.webChromeClient = myWebChromeClient
        binding?.webView?.setDownloadListener(H5DownloadListener(this.activity))
    }


    /**
     * Calls the page's popupWindow function, using evaluateJavascript from API 19 on and a
     * javascript: URL before that.
     */
    private fun versionJavaScript() {
        if (Build.VERSION.SDK_INT >= 19) {
            binding?.webView?.evaluateJavascript(
                "javascript:popupWindow()"
            ) { }
        } else {
            binding?.webView?.loadUrl("javascript:popupWindow()")
        }
    }

    /**
     * An inner class, so the bridge can reach binding, mHandler and titleName. Its methods run on
     * the WebView's JavaScript thread, not the main thread.
     */
    inner class TaskContreJavascriptInterface(activity: Activity?, webView: WebView?) :
        H5JsBridge(activity, webView) {
        @JavascriptInterface
        override fun showLeftBtn(type: String?) {}

        @JavascriptInterface
        override fun showCloseBtn(Type: String) {
            // Only the exact strings "yes" and "no" send a message; any other value sends nothing.
            if (Type == "yes") {
                mHandler.sendEmptyMessage(3)
            } else if (Type == "no") {
                mHandler.sendEmptyMessage(4)
            }
        }

        @JavascriptInterface
        override fun changeTitle(Type: String) {
            // An empty title is ignored. The field is set before the message is sent, so the
            // handler reads the new value.
            if ("" != Type) {
                titleName = Type
                mHandler.sendEmptyMessage(2)
            }
        }

        @JavascriptInterface
        override fun changSwipeRefreshLayoutState(type: String?) {
            // A "1" disables pull-to-refresh, and any other value, null included, enables it. The
            // change is posted so it runs on the UI thread.
            binding?.webView?.post { binding?.prlRoot?.setEnableRefresh("1" != type) }
        }

        @JavascriptInterface
        override fun callService() {}

        @JavascriptInterface
        override fun copyCode(result: String?) {
            val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(null, result)
            cm.setPrimaryClip(clipData)
            ToastUtils.show(activity, EasyAdR.string.copy_success)
        }

        @JavascriptInterface
        override fun jumpView(pageType: String?) {
            super.jumpView(pageType)
        }

        @JavascriptInterface
        override fun jumpRightBtn(title: String?, link: String?, imageUrl: String?) {
            activity.runOnUiThread {
                goJumpRightBtn(
                    title,
                    link,
                    imageUrl,
                    this@InviteFragment.title
                )
            }
        }

        @JavascriptInterface
        override fun shareChannel(
            imageResId: String?,
            title: String?,
            content: String?,
            url: String?
        ) {
            super.shareChannel(imageResId, title, content, url)
        }

        @JavascriptInterface
        override fun jumpWay(result: String?, url: String?) {
            super.jumpWay(result, url)
        }

        @JavascriptInterface
        override fun goldVoice() {
            // Plays the bundled transferdropgold sound each time the page calls this.
            val player = SoundPlayer.getInstan(activity, FinovelR.raw.transferdropgold)
            player.play()
        }

        @JavascriptInterface
        override fun closeRootVC() {
            // Finishes the whole host activity, not just this fragment.
            activity.finish()
        }

        @JavascriptInterface
        override fun loginApp() {
            super.loginApp()
        }

        @JavascriptInterface
        override fun loginOut() {
            super.loginOut()
        }

        @JavascriptInterface
        override fun refreshWindow() {
            // The reload is posted because WebView methods must run on the UI thread.
            binding?.webView?.post { binding?.webView?.reload() }
        }
    }

    override fun getLayoutRes(): Int = FinovelR.layout.frg_web_page_layout

    override fun initView() {
        // Must be set before any load, since initUrl, loadUrl and the host check all read it.
        originalUrl = MyPageMenuUtil.getWapPageMenuLinkUrl("app_h5_getsharemoney")
        initProgressBar()
        initWebView()
        initTitle()
        initObserver()
        // Pull-to-refresh reloads the current page as is; it does not rebuild the query the way
        // message 1 does.
        binding?.prlRoot?.onRefresh {
            binding?.webView?.reload()
        }

        binding?.prlRoot?.apply {
            setEnableLoadMore(false)
        }
    }

    override fun lazyInitData() {
        // Loading goes through the handler, so the query is built when message 1 is handled.
        mHandler.sendEmptyMessage(1)
    }

    /**
     * Does nothing when the fragment has no context. The parameter shadows the field of the same
     * name. The shared parameters are appended to whatever initUrl built, for example
     * "...&judge=1&appso=0" becomes
     * "...&appso=0&lang=<code>&country=<c>&appName=<n>&packageName=<p>&googleadid=<id>&adtrackingenabled=false".
     */
    fun loadUrl(noParameter: Boolean) {
        if (context != null) {
            if (noParameter) {
                binding?.webView?.loadUrl(originalUrl)
            } else {
                // Only country, appName and nickName are URL-encoded; lang, packageName and
                // googleadid are appended as stored. A missing country gives an empty "country="
                // parameter.
                classUrl += "&lang=" + LanCodeUtil.getLanguageCode() +
                        "&country=" + URLEncoder.encode(SPUtils.getString("country", ""), "UTF-8") +
                        "&appName=" + URLEncoder.encode(resources.getString(BytedanceR.string.app_name), "UTF-8") +
                        "&packageName=" + PackageUtil.getPackageName(App.instance)
                // nickName is added only when mUserInfo and its nickname are present and the
                // nickname is non-empty.
                if (mUserInfo != null && mUserInfo!!.nickname != null && !TextUtils.isEmpty(
                        mUserInfo?.nickname
                    )
                ) {
                    classUrl += "&nickName=" + URLEncoder.encode(mUserInfo!!.nickname, "UTF-8")
                }
                classUrl += "&googleadid=" + MMKVUtils.getString(
                    "googleadid",
                    ""
                ) + "&adtrackingenabled=" + MMKVUtils.getBoolean("adtrackingenabled", false)
                binding?.webView?.loadUrl(classUrl)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The chooser result must reach the chrome client, or the page's file-input callback never
        // completes.
        myWebChromeClient?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with this fragment as lifecycle owner. Each "INVITE_CHOUMA" event posts message
        // 1, which rebuilds the query from the current login state and reloads.
        Bus.observe<String>("INVITE_CHOUMA", this) {
            mHandler.sendEmptyMessage(1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Asked only when a user id exists. A taskRedPointState of "1" shows the red-dot icon, any
        // other value the plain one, and a null response leaves the icon unchanged.
        if (!UserSessionUtils.getUserID().isNullOrEmpty()) {
            JavaToKotlinNet.getAppTaskState(object :
                J2KCallBackWithT<GetAppTaskStateResponse> {
                override fun backT(response: GetAppTaskStateResponse?) {
                    if (response != null) {
                        if (response.taskRedPointState == "1") {
                            title?.ivRight?.setImageResource(FinovelR.drawable.icon_check_in_red_dot)
                        } else {
                            title?.ivRight?.setImageResource(FinovelR.drawable.icon_check_in)
                        }
                    }
                }
            })
        }
    }
}
