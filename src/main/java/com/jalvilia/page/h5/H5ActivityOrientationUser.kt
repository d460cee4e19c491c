/*
 * Hosts an H5 page in a WebView and connects it to the app through the JavaScript bridge
 * registered as "taskCentre". initView reads the launch extras, configures the WebView, title bar,
 * pull-to-refresh and bus observers, and initData posts message 1, which builds the page URL from
 * session data and loads it. Bridge calls arrive off the main thread, so they reach views through
 * mHandler's message codes, runOnUiThread or View.post. For the activity-center entry, onResume
 * also fetches task state and runs a title-bar countdown that ends in a gold reward label.
 */
package com.jalvilia.page.h5

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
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
import java.net.URLEncoder

import com.example.mvvm.base.BaseActivity
import com.example.mvvm.baseNet.UserInfo
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.utils.AppUtils
import com.example.mvvm.utils.NetworkStateUtil
import com.example.mvvm.utils.UserSessionUtils
import com.example.mvvm.utils.LanCodeUtil
import com.jalvilia.App
import com.jalvilia.busEvent.PayEvent
import com.jalvilia.net.J2KCallBackWithT
import com.jalvilia.net.JavaToKotlinNet
import com.jalvilia.net.request.GetAppTaskStateReq
import com.jalvilia.net.response.GetAppTaskStateResponse
import com.jalvilia.welnera.databinding.ActivityH5Binding
import com.jalvilia.util.LoginUtil
import com.jalvilia.util.ToastUtils
import com.jalvilia.util.TitleBarViewHolder
import com.jalvilia.util.MyPageMenuUtil
import com.jalvilia.util.CountDownTimerHelper
import com.jalvilia.util.PackageUtil
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.SoundPlayer
import com.jalvilia.widget.dialog.AdNotAvailableDialog
import com.jalvilia.widget.dialog.AdViewRewardSuccessDialog
import com.jalvilia.widget.dialog.ContinueOrderDialog
import com.pointsculture.finovel.R
import com.belsavan.ad.utils.SPUtils
import com.sky.sea.net.MyWebViewDownLoadListener as H5DownloadListener
import messagebus.MessageBus
import com.lxj.xpopup.XPopup

class H5ActivityOrientationUser : BaseActivity<ActivityH5Binding>() {
    /**
     * Launch URL from the extras; it is the base that initUrl extends and the host that
     * shouldOverrideUrlLoading compares against.
     */
    private var originalUrl = ""
    /**
     * When non-empty, the back icon calls popupWindow() in the page instead of navigating or
     * closing.
     */
    var isTag: String = ""
    /**
     * Set to "Image Chooser" when the page opens a file chooser, and cleared by the back icon.
     */
    var isBackground: String = ""
    var restrict_token: String? = null
    /**
     * True means originalUrl is loaded unchanged and the back icon closes the screen without
     * walking web history.
     */
    private var noParameter: Boolean = false
    /**
     * Built by initUrl, then extended with app and device parameters by loadUrl(false) before it
     * is loaded.
     */
    private var classUrl: String = ""
    private lateinit var taskContreJavascriptInterface: H5JsBridge
    var myWebChromeClient: FileChooserWebChromeClient? = null
    private var titleName: String? = null
    /**
     * Message code for the reward dialog, handled in mHandler next to the fixed codes 1 to 4.
     */
    private val showRewardDialog: Int = 5
    private var timeCount: CountDownTimerHelper? = null
    private var taskStateResponse: GetAppTaskStateResponse? = null
    /**
     * False while the reward countdown runs; true once it finishes or when no wait is required.
     */
    private var isCanClick = false
    private var fromType: String = ""
    private var articlegold: String = ""
    private var mUserInfo: UserInfo? = null
    override fun getLayoutRes(): Int = R.layout.activity_h5
    private var title: TitleBarViewHolder? = null

    /**
     * Every launcher sets FLAG_ACTIVITY_NEW_TASK, so a non-Activity context such as the
     * application can start this screen.
     */
    companion object {
        @JvmOverloads
        fun open(context: Context, url: String?, fromType: String, noParameter: Boolean = false) {
            // A null or empty URL starts nothing and returns silently.
            if (url == null || url.isEmpty()) return

            val intent = Intent(context, H5ActivityOrientationUser::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("originalUrl", url)
            intent.putExtra("fromType", fromType)
            intent.putExtra("noParameter", noParameter)
            context.startActivity(intent)
        }

        @JvmOverloads
        fun getIntent(context: Context, url: String?, fromType: String, noParameter: Boolean = false): Intent? {
            // Returns null instead of an intent when the URL is null or empty, so callers must
            // check the result.
            if (url == null || url.isEmpty()) return null

            val intent = Intent(context, H5ActivityOrientationUser::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("originalUrl", url)
            intent.putExtra("fromType", fromType)
            intent.putExtra("noParameter", noParameter)
            return intent
        }

        /**
         * This overload has no URL check and also passes the user info, which initView reads back
         * with getSerializableExtra and loadUrl uses for the nickname parameter.
         */
        fun getIntent(context: Context?, originalUrl: String?, fromType: String?, mUserInfo : UserInfo?): Intent? {
            val intent = Intent(context, H5ActivityOrientationUser::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("originalUrl", originalUrl)
            intent.putExtra("fromType", fromType)
            intent.putExtra("UserInfo",mUserInfo)
            return intent
        }

        /**
         * Sets no fromType or noParameter extra, so the screen opens with fromType "" and
         * noParameter false, taking the initUrl path.
         */
        fun open(context: Context, url: String?) {
            if (url == null || url.isEmpty()) return

            val intent = Intent(context, H5ActivityOrientationUser::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("originalUrl", url)
            context.startActivity(intent)
        }

        /**
         * Unlike the other builders this one never returns null, even for a null URL.
         */
        fun getIntent(context: Context, url: String?): Intent {
            val intent = Intent(context, H5ActivityOrientationUser::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("originalUrl", url)
            return intent
        }
    }

    /**
     * Created during field initialisation on the main thread, so handleMessage runs on the UI
     * thread; bridge methods post codes here because they are called on a WebView background
     * thread.
     */
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Code 1 starts the first load: noParameter loads originalUrl directly, otherwise
                // initUrl builds the URL with session values.
                1 -> {
                    if (noParameter) {
                        loadUrl(noParameter)
                    } else {
                        initUrl()
                    }
                }
                2 -> {
                    // Code 2 shows the title that changeTitle stored in titleName.
                    if (null != title && title?.titleText != null) {
                        title?.titleText?.text = titleName
                    }
                }
                // Codes 3 and 4 come from the page's showCloseBtn "yes" and "no"; the shown close
                // button finishes the activity.
                3 -> {
                    title?.closeButton?.apply { visibility = View.VISIBLE }
                    title?.closeButton?.text = resources.getString(R.string.close)
                    title?.closeButton?.setOnClickListener { finish() }
                }
                4 -> {
                    title?.closeButton?.apply { visibility = View.GONE }
                }
                showRewardDialog -> {
                    // Skipped while the activity is finishing, so no popup is attached to a
                    // closing window; after the dialog the reward countdown starts again.
                    if (taskStateResponse != null && !isFinishing) {
                        XPopup.Builder(this@H5ActivityOrientationUser).asCustom(AdViewRewardSuccessDialog(this@H5ActivityOrientationUser, taskStateResponse?.adcolonyGold, false)).show()
                        timeCount?.start()
                    }
                }
            }

        }
    }

    override fun initData() {
        mHandler.sendEmptyMessage(1)
    }

    override fun initView() {
        if (intent.hasExtra("fromType")) {
            fromType = intent.getStringExtra("fromType") ?: ""

            // The invite-friend entry gets a right-side button that opens the invite page in a new
            // instance of this screen, only for a logged-in user, and ignores rapid repeat taps.
            if("invite_friend_menu"  == fromType){
                binding.titleBar.rightButton.visibility = View.VISIBLE
                binding.titleBar.rightButton.setImageResource(R.drawable.icon_friend)
                binding.titleBar.rightButton.setOnClickListener {
                    if (ClickThrottleUtils.isFastClick()) return@setOnClickListener
                    App.getFireBaseInstance().logEvent("Invite", App.getAnalyticsBundle("invite_top_friend"));
                    if (LoginUtil.isLogin(this)) {
                        open(this, MyPageMenuUtil.getMenuLink("app_h5_invitefriend"))
                    }
                }
            }else if ("coupon" == fromType){
                binding.titleBar.rightButton.visibility = View.VISIBLE
                binding.titleBar.rightButton.setImageResource(R.drawable.ic_task_question)
                binding.titleBar.rightButton.setOnClickListener {
                    if (ClickThrottleUtils.isFastClick()) return@setOnClickListener

                    if (LoginUtil.isLogin(this)) {
                        open(this,MyPageMenuUtil.getMenuLink("app_h5_coupon_illustrate"))
                    }
                }
            }

        }
        if (intent.hasExtra("originalUrl")) {
            originalUrl = intent.getStringExtra("originalUrl") ?: ""
        }
        if (intent.hasExtra("noParameter")) {
            noParameter = intent.getBooleanExtra("noParameter", false)
        }
        // The cast accepts null, so mUserInfo stays null when the extra holds no object.
        if(intent !=null &&  intent.hasExtra("UserInfo")) {
                mUserInfo = intent.getSerializableExtra("UserInfo") as UserInfo?
        }

        if (intent.hasExtra("articlegold")) {
            articlegold = "${intent.getStringExtra("articlegold")}"
        }

        initProgressBar()
        // initWebView assigns the lateinit bridge field that the back-button listeners call, so
        // those listeners must not fire before it has run.
        initWebView()

        // The bridge hears clickLeftBtn before the screen closes, so the page can react to
        // leaving.
        binding.titleBar.leftButton.setOnClickListener {
            taskContreJavascriptInterface.clickLeftBtn()
            finish()
        }

        initTitle()
        initObserver()

        // Pull-to-refresh reloads the current page; onPageFinished calls prlRoot.finish() to end
        // the refresh indicator.
        binding.prlRoot.onRefresh {
            binding.viewLoginFragmentPhone.reload()
        }

        binding.prlRoot.setEnableLoadMore(false)
    }

    /**
     * Fetches the activity-center task state and sets up the reward view and countdown from it;
     * without a network it only shows a toast.
     */
    private fun getAppTaskState() {
        if (!NetworkStateUtil.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_no_networks_found)
            return
        }
        val params = GetAppTaskStateReq()
        JavaToKotlinNet.getAppTaskState(params, object : J2KCallBackWithT<GetAppTaskStateResponse?> {
            override fun backT(response: GetAppTaskStateResponse?) {
                // A null response counts as a failed request: the reward view is hidden and a
                // failure toast is shown.
                if (response == null) {
                    binding.titleBar.rewardView.visibility = View.GONE
                    ToastUtils.showToast(this@H5ActivityOrientationUser, R.string.net_request_failure)
                    return
                }
                taskStateResponse = response
                // The reward view appears only when adcolonyFlag is exactly "1"; any other value
                // hides it and blocks clicks.
                if ("1" == taskStateResponse?.adcolonyFlag) {
                    binding.titleBar.rewardView.visibility = View.VISIBLE
                    // The previous helper gets onFinish before a new one replaces it, since each
                    // resume can run this callback again.
                    timeCount?.onFinish()
                    // ttl is in seconds and ticks come each second; for example, a ttl of 90 gives
                    // a 90000 ms countdown.
                    timeCount = CountDownTimerHelper(response.ttl.toLong() * 1000, 1000, object:CountDownTimerHelper.CountDownListener {

                        override fun everySecond(millisUntilFinished: Long) {
                            // Under a minute the label is "00:ss", so 7000 ms shows "00:07"; from
                            // 60000 to 3599999 ms it is minutes, unpadded, then two-digit seconds,
                            // so 65000 ms shows "1:05" and 754000 ms shows "12:34"; an hour or
                            // more shows an empty label.
                            val timeStr =  if (millisUntilFinished < 60000) {
                                if (millisUntilFinished % 60000 / 1000 < 10) {
                                    "00:0" + millisUntilFinished % 60000 / 1000
                                } else {
                                    "00:" + millisUntilFinished % 60000 / 1000
                                }
                            } else if (millisUntilFinished in 60000..3599999) {
                                if (millisUntilFinished % 3600000 / 60000 < 10) {
                                    if (millisUntilFinished % 60000 / 1000 < 10) {
                                        (millisUntilFinished % 3600000 / 60000).toString() + ":0" + millisUntilFinished % 60000 / 1000
                                    } else {
                                        (millisUntilFinished % 3600000 / 60000).toString() + ":" + millisUntilFinished % 60000 / 1000
                                    }
                                } else {
                                    if (millisUntilFinished % 60000 / 1000 < 10) {
                                        (millisUntilFinished % 3600000 / 60000).toString() + ":0" + millisUntilFinished % 60000 / 1000
                                    } else {
                                        (millisUntilFinished % 3600000 / 60000).toString() + ":" + millisUntilFinished % 60000 / 1000
                                    }
                                }
                            } else {
                                ""
                            }
                            binding.titleBar.goldText.text = timeStr
                            // Every tick keeps clicks blocked, so a countdown restarted after the
                            // reward dialog blocks them again.
                            isCanClick = false
                        }

                        override fun finish() {

                            // At the end the label becomes the reward amount, such as "+20", and
                            // clicks are allowed.
                            binding.titleBar.goldText.text = "+${taskStateResponse?.adcolonyGold}"
                            isCanClick = true
                        }
                    })
                    // isViewTime "1" means the user must wait first; otherwise the gold label and
                    // click state are set at once without counting.
                    if ("1" == taskStateResponse?.isViewTime) {
                        isCanClick = false
                        timeCount?.start()
                    } else {
                        isCanClick = true
                        timeCount?.onFinish()
                        binding.titleBar.goldText.text = "+${taskStateResponse?.adcolonyGold}"
                    }
                } else {
                    isCanClick = false
                    binding.titleBar.rewardView.visibility = View.GONE
                }
            }
        })
    }

    @SuppressLint("NewApi")
    private fun initObserver() {
        // The observers are bound to this activity's lifecycle; a payment result is reported as a
        // toast and passed to the page's payStatus function, with state 1 meaning success.
        MessageBus.get("Refresh_Pay", PayEvent::class.java).observe(this, { payEvent ->
            if (binding.viewLoginFragmentPhone != null) {
                if ((payEvent.state == 1)) {
                    ToastUtils.showToastMessage(this@H5ActivityOrientationUser, R.string.purchase_success)
                } else {
                    ToastUtils.showToastMessage(this@H5ActivityOrientationUser, R.string.purchase_fail)
                }
                binding.viewLoginFragmentPhone.loadUrl("javascript:payStatus(${payEvent.state})")
            }
        })
        MessageBus.get("Show_Order_Continue_Dialog",Any::class.java).observe(this, {
           XPopup.Builder(this).asCustom(ContinueOrderDialog(this)).show()
        })
        // A dialog is shown only while the activity is neither finishing nor destroyed.
        MessageBus.get("TaskCenterNoAd",Any::class.java).observe(this, {
            if(!this.isFinishing && !this.isDestroyed) {
                XPopup.Builder(this).asCustom(AdNotAvailableDialog(this)).show()
            }
        })
    }

    private fun initProgressBar() {
        // Max 100 matches the 0 to 100 range that onProgressChanged reports.
        binding.progressBar.max = 100
        val drawable = resources.getDrawable(R.drawable.color_progressbar)
        binding.progressBar.progressDrawable = drawable
        binding.progressBar.visibility = View.GONE
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWebView() {
        val webSettings = binding.viewLoginFragmentPhone.settings
        //支持App内部javascript交互
        webSettings.javaScriptEnabled = true
        //关闭缩放
        webSettings.setSupportZoom(false)
        //调整图片至适合webView的大小
        webSettings.useWideViewPort = true
        //缩放至屏幕的大小
        webSettings.loadWithOverviewMode = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.allowContentAccess = true // 是否可访问Content Provider的资源
        //设置字体缩放倍数
        webSettings.textZoom = 100
        // Text columns are narrowed to the screen width; with wide viewport and overview mode the
        // page is laid out to fit the screen.
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webSettings.allowFileAccess = false // 禁止访问文件数据
        //JS调用支持
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.domStorageEnabled = true
        webSettings.loadsImagesAutomatically = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Cookies, third-party ones included for this WebView, are accepted so that the page's
            // sessions keep working.
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.viewLoginFragmentPhone, true)
        }
        taskContreJavascriptInterface =
            TaskContreJavascriptInterface(this, binding.viewLoginFragmentPhone)
        // The page reaches the bridge as window.taskCentre; only methods marked
        // @JavascriptInterface are callable from script.
        binding.viewLoginFragmentPhone.addJavascriptInterface(taskContreJavascriptInterface, "taskCentre")
        val webViewClient: WebViewClient = object : WebViewClient() {

            // Ends any pull-to-refresh, shows the page's own title and hides the progress bar.
            override fun onPageFinished(view: WebView, url: String) {
                binding.prlRoot.finish()
                binding.titleBar.titleText.text = view.title
                binding.progressBar.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || request.isForMainFrame) {
                }
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // The default WebViewClient handling cancels a load whose certificate fails
                // validation.
                super.onReceivedSslError(view, handler, error)
            }

            //页面路由会进入这个方法
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // a page of another host than the one the app opened goes to the browser, away from the bridge
                if (Uri.parse(url).host != Uri.parse(originalUrl).host) {
                    // runCatching absorbs the failure when no app can open the URL; a URL without
                    // a host, such as a custom scheme, also differs from the original host and
                    // goes this way.
                    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                    return true
                }
                // Same-host links return false from the default, so the WebView loads them itself.
                return super.shouldOverrideUrlLoading(view, url)
            }

            //请求失败会进入这个方法
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // This legacy error callback shows the refresh layout's error state only below
                // Android M and returns early otherwise.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return
                }
                binding.prlRoot.showError()
            }
        }

        // The chrome client reports file-chooser opening and page titles back through this
        // callback.
        val uiRequest = object : FileChooserWebChromeClient.ChromeCallback {
            override fun onOpenFileChooser() {
                isBackground = "Image Chooser"
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (!TextUtils.isEmpty(title)) {
                    // Empty titles are ignored, so the previous title stays in place.
                    this@H5ActivityOrientationUser.title?.titleText?.text = title
                }
            }
        }

        myWebChromeClient = object : FileChooserWebChromeClient(this, uiRequest) {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar?.progress = newProgress
            }
        }
        binding.viewLoginFragmentPhone.webViewClient = webViewClient
        binding.viewLoginFragmentPhone.webChromeClient = myWebChromeClient
        // Downloads started by the page go to the download listener instead of the WebView.
        binding.viewLoginFragmentPhone.setDownloadListener(H5DownloadListener(this))
    }

    /**
     * true loads originalUrl unchanged; false appends language, encoded country, encoded app name,
     * package name, the nickname when present, the ad id and the tracking flag to classUrl and
     * loads it.
     */
    fun loadUrl(defaultParameter: Boolean) {
        if (defaultParameter) {
            binding.viewLoginFragmentPhone.loadUrl(originalUrl)
        } else {
            // Each call appends to the current classUrl, so initUrl assigns it fresh first and the
            // parameters appear once per load.
            classUrl += "&lang=" + LanCodeUtil.getLanCode()
            classUrl += "&country=" + URLEncoder.encode(SPUtils.getString(
                "country",
                ""
            ), "UTF-8")
            classUrl += "&appName=" + URLEncoder.encode(resources.getString(R.string.app_name), "UTF-8")
            classUrl += "&packageName=" + PackageUtil.getPackageName(this)
            mUserInfo?.let {
                // The nickname parameter is added only when user info was passed in and its
                // nickname is non-empty.
                if(mUserInfo!!.nickname != null && !TextUtils.isEmpty(mUserInfo?.nickname)) {
                    classUrl+= "&nickName="+URLEncoder.encode(mUserInfo!!.nickname, "UTF-8")
                }
            }
            // The boolean is written as "true" or "false" in the query.
            classUrl += "&googleadid=" + MMKVUtils.getString("googleadid","")+ "&adtrackingenabled="+MMKVUtils.getBoolean("adtrackingenabled",false)
                binding.viewLoginFragmentPhone.loadUrl(classUrl)
        }
    }

    /**
     * Parameters are appended straight after originalUrl, so it needs to end with its own query
     * separator. With no user id, or a user id but an empty token, the URL gets only version,
     * judge=1 and appso=0; with both it also gets userid, token and articlegold. For example, a
     * guest gets originalUrl + "infversionApp=<version>&judge=1&appso=0", and loadUrl then adds
     * "&lang=...".
     */
    private fun initUrl() {
        if (UserSessionUtils.getUserID().isEmpty()) {
            classUrl = originalUrl + "infversionApp=" + AppUtils.appVersionName(this@H5ActivityOrientationUser) + "&judge=1&appso=0"
            // initUrl runs only when noParameter is false, so this always takes the
            // parameter-appending branch of loadUrl.
            loadUrl(noParameter)
        } else if (UserSessionUtils.getUserAppToken() != null && !TextUtils.isEmpty(UserSessionUtils.getUserAppToken())) {
            restrict_token = UserSessionUtils.getUserAppToken()
            classUrl = originalUrl + "userid=" + UserSessionUtils.getUserID() + "&token=" + restrict_token + "&infversionApp=" + AppUtils.appVersionName(this@H5ActivityOrientationUser) + "&judge=1&articlegold=" + articlegold
            loadUrl(noParameter)
        } else {
            classUrl = originalUrl + "infversionApp=" + AppUtils.appVersionName(this@H5ActivityOrientationUser) + "&judge=1&appso=0"
            loadUrl(noParameter)
        }
    }

    /**
     * Back icon order: notify the bridge, let the page handle it through popupWindow when isTag is
     * set, otherwise close directly for noParameter pages or step back through web history and
     * close once no history is left.
     */
    private fun initTitle() {
        title = TitleBarViewHolder(this)

        /**
         * 点击返回
         */
        title?.backIcon?.setOnClickListener {
            taskContreJavascriptInterface.clickLeftBtn()
            if (!TextUtils.equals("", isTag)) {
                versionJavaScript()
            } else {
                if (!TextUtils.equals("", isBackground)) {
                    isBackground = ""
                }
                if (noParameter) {
                    finish()
                } else {
                    if (binding.viewLoginFragmentPhone.canGoBack()) {
                        binding.viewLoginFragmentPhone.goBack()
                    } else {
                        finish()
                    }
                }
            }
        }

        title?.backIcon?.setImageResource(R.drawable.back)
        title?.backIcon?.visibility = View.VISIBLE
        title?.titleText?.text = ""
    }

    /**
     * Before KitKat, script is run by loading a javascript: URL; from KitKat it goes through
     * evaluateJavascript, and the result is ignored.
     */
    private fun versionJavaScript() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            binding.viewLoginFragmentPhone.loadUrl("javascript:popupWindow()")
        } else {
            binding.viewLoginFragmentPhone.evaluateJavascript("javascript:popupWindow()") {}
        }
    }

    /**
     * Inner class so bridge calls can reach mHandler, binding and the title bar; the WebView calls
     * these methods on its own background thread, not on the UI thread.
     */
    inner class TaskContreJavascriptInterface(activity: Activity?, webView: WebView?) :
        H5JsBridge(activity, webView) {

        @JavascriptInterface
        override fun showCloseBtn(Type: String) {
            // Only "yes" and "no" are acted on; any other value changes nothing.
            if ("yes" == Type) {
                mHandler.sendEmptyMessage(3)
            } else if ("no" == Type) {
                mHandler.sendEmptyMessage(4)
            }
        }

        @JavascriptInterface
        override fun jumpRightBtn(text: String?, openUrl: String?, urlWay: String?) {
            // Runs on the UI thread because goJumpRightBtn updates the title bar.
            activity.runOnUiThread { goJumpRightBtn(text, openUrl, urlWay, this@H5ActivityOrientationUser.title) }
        }

        @JavascriptInterface
        override fun changeTitle(Type: String) {
            // An empty title from the page is ignored, so the current title stays.
            if ("" != Type){
                titleName = Type
                mHandler.sendEmptyMessage(2)
            }
        }

        @JavascriptInterface
        override fun changSwipeRefreshLayoutState(state: String?) {
            // "1" disables pull-to-refresh; any other value, null included, enables it.
            binding.prlRoot?.setEnableRefresh("1" != state)
        }

        @JavascriptInterface
        override fun closeRootVC() {
            activity.finish()
        }

        @JavascriptInterface
        override fun refreshWindow() {
            // Posted to the view because reload has to run on the UI thread.
            binding.viewLoginFragmentPhone.post { binding.viewLoginFragmentPhone.reload() }
        }

        @JavascriptInterface
        override fun copyCode(code: String?) {
            // The clip has no label; a success toast follows the copy.
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText(null, code)
            clipboard.setPrimaryClip(clip)
            ToastUtils.showToast(activity, R.string.copy_success)
        }

        @JavascriptInterface
        override fun jumpWay(openUrl: String?, urlWay: String?) {
            // The overrides from here on delegate to H5JsBridge, except goldVoice, which plays a
            // sound, and the two with empty bodies, which do nothing when the page calls them.
            super.jumpWay(openUrl, urlWay)
        }

        @JavascriptInterface
        override fun jumpView(story_id: String?) {
            super.jumpView(story_id)
        }

        @JavascriptInterface
        override fun loginOut() {
            super.loginOut()
        }

        @JavascriptInterface
        override fun loginApp() {
            super.loginApp()
        }
        @JavascriptInterface
        override fun goldVoice() {
            SoundPlayer.getInstan(activity, R.raw.transferdropgold).play()
        }
        @JavascriptInterface
        override fun shareChannel(
            shareTitle: String?,
            shareMessage: String?,
            channelId: String?,
            ext: String?
        ) {
            super.shareChannel(shareTitle, shareMessage, channelId, ext)
        }
        @JavascriptInterface
        override fun showLeftBtn(callback: String?) {
        }
        @JavascriptInterface
        override fun callService() {
        }
    }

    /**
     * Releases the bridge and the countdown, and drops the timer reference so a late tick finds no
     * helper.
     */
    override fun onDestroy() {
        super.onDestroy()
        taskContreJavascriptInterface.destroy()
        timeCount?.onFinish()
        timeCount = null
    }
    override fun onResume() {
        super.onResume()
        // The share-channel entry reloads on every resume, including the first one, so the page
        // shows fresh state after returning from sharing.
        if ("app_get_vip_share_channel" == fromType) {
            binding.viewLoginFragmentPhone.reload()
        } else if ("app_h5_activity_center" == fromType){
            // The activity-center entry refreshes task state on every resume and, for a logged-in
            // user, calls the page's toActivityCenter function.
            getAppTaskState()
            if (!TextUtils.isEmpty(UserSessionUtils.getUserID())) {
                binding.viewLoginFragmentPhone.loadUrl("javascript:toActivityCenter()")
            }
        }
    }
}
