/*
 * Shows a remote web page in a WebView inside a pull-to-refresh layout and connects it to the app
 * through a JavaScript bridge, title-bar controls, event-bus listeners and a timed reward counter.
 * initView reads the intent extras, sets up the WebView, the bridge and the title bar, then
 * initData queues message 1 on mHandler, which builds the address with initUrl and loadUrl or
 * loads originalUrl as given. Bridge calls arrive off the main thread, so those that touch views
 * go through mHandler, runOnUiThread or post. For the activity-center type, onResume fetches the
 * task state each time and drives a countdown in the title bar.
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

import androidx.annotation.RequiresApi

import com.example.mvvm.base.BaseActivity
import com.example.mvvm.baseNet.UserInfo
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.utils.AppUtils
import com.example.mvvm.utils.LanCodeUtil
import com.example.mvvm.utils.NetworkStateUtil
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.App
import com.jalvilia.busEvent.PayEvent
import com.jalvilia.net.J2KCallBackWithT
import com.jalvilia.net.JavaToKotlinNet
import com.jalvilia.net.request.GetAppTaskStateReq
import com.jalvilia.net.response.GetAppTaskStateResponse
import com.jalvilia.welnera.databinding.ActivityH5Binding
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.CountDownTimerHelper
import com.jalvilia.util.LoginUtil
import com.jalvilia.util.MyPageMenuUtil
import com.jalvilia.util.PackageUtil
import com.jalvilia.util.SoundPlayer
import com.jalvilia.util.TitleBarViewHolder
import com.jalvilia.util.ToastUtils
import com.jalvilia.widget.dialog.AdNotAvailableDialog
import com.jalvilia.widget.dialog.AdViewRewardSuccessDialog
import com.jalvilia.widget.dialog.ContinueOrderDialog
import com.pointsculture.finovel.R
import com.belsavan.ad.ADUtil
import com.belsavan.ad.AdListPositionResponse
import com.belsavan.ad.banner.BannerADUtil
import com.belsavan.ad.utils.SPUtils
import eventbus.LiveBus
import com.sky.sea.net.MyWebViewDownLoadListener as H5DownloadListener
import com.lxj.xpopup.XPopup
import java.io.Serializable
import java.net.URLEncoder

class H5Activity : BaseActivity<ActivityH5Binding>() {
    private var mUserInfo: UserInfo? = null
    private var titleName: String? = null
    private var title: TitleBarViewHolder? = null
    /**
     * Set only in initUrl's logged-in branch, from the session's app token, and sent as the token
     * query parameter.
     */
    var restrict_token: String? = null
    /**
     * While this is non-empty, the title back icon asks the page to run popupWindow() instead of
     * navigating.
     */
    var isTag: String = ""
    /**
     * Set to "Image Chooser" when the page opens a file chooser; the back icon clears it again.
     */
    var isBackground: String = ""
    /**
     * True means originalUrl is loaded exactly as given, with none of the query parameters from
     * initUrl and loadUrl.
     */
    private var noParameter: Boolean = false
    /**
     * Chooses the title-bar right button, the banner ad position and what onResume does; empty
     * when no extra is passed.
     */
    private var fromType: String = ""
    /**
     * Base address. The query text is appended straight onto it, and its host decides which links
     * stay inside the WebView.
     */
    private var originalUrl: String = ""
    var myWebChromeClient: FileChooserWebChromeClient? = null
    /**
     * False while the reward countdown runs or when no reward is offered; true once the "+gold"
     * text is showing.
     */
    private var isCanClick: Boolean = false
    /**
     * initUrl assigns this fresh from originalUrl before each loadUrl(false) call, so parameters
     * do not pile up across loads.
     */
    private var classUrl: String = ""
    /**
     * Passed through as the articlegold parameter, but only for logged-in users. An extra that is
     * present but null becomes the text "null" through toString().
     */
    private var articlegold: String = ""

    /**
     * Latest non-null task-state reply. The reward dialog and the countdown's finish text read its
     * adcolonyGold value.
     */
    private var taskStateResponse: GetAppTaskStateResponse? = null
    /**
     * At most one countdown is held at a time; each new reply ends the old one before replacing
     * it.
     */
    private var timeCount: CountDownTimerHelper? = null

    /**
     * Message code for mHandler that shows the reward dialog and then starts timeCount.
     */
    private val showRewardDialog = 5

    /**
     * Assigned in initWebView. The back handlers check isInitialized before using it, but
     * onDestroy calls it without a check, so initWebView must have run by then.
     */
    private lateinit var taskContreJavascriptInterface: H5JsBridge

    /**
     * Stays null unless initBannerAd finds its position enabled; onDestroy releases it.
     */
    var bannerADUtil: BannerADUtil? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_h5
    }

    // 1:加载页面 2:更新标题 3/4:显示或隐藏关闭按钮 5:广告奖励弹窗
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Message 1 either loads originalUrl unchanged or goes through initUrl, which
                // fills in the user and app parameters first.
                1 -> if (noParameter) loadUrl(noParameter) else initUrl()
                // changeTitle stores titleName before it sends this code, so the text shown is the
                // latest value the page asked for.
                2 -> if (title != null) {
                    title?.titleView?.text = titleName
                }

                3 -> {
                    title?.closeText?.visibility = View.VISIBLE
                    title?.closeText?.setText(com.belsavan.easyad.R.string.close)
                    title?.closeText?.setOnClickListener { finish() }
                }

                4 -> {
                    title?.closeText?.visibility = View.GONE
                }

                showRewardDialog -> {
                    // The isFinishing check keeps the popup from being attached to a window that
                    // is closing.
                    if (taskStateResponse != null && !isFinishing) {
                        XPopup.Builder(this@H5Activity).asCustom(AdViewRewardSuccessDialog(this@H5Activity, taskStateResponse?.adcolonyGold, false)).show()
                        timeCount?.start()
                    }
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // Extras are read first because the steps below, and initUrl later, depend on fromType,
        // originalUrl and noParameter.
        intent.takeIf { it.hasExtra("fromType") }?.apply {
            fromType = getStringExtra("fromType") ?: ""
        }
        intent.takeIf { it.hasExtra("originalUrl") }?.apply {
            originalUrl = getStringExtra("originalUrl") ?: ""
        }
        intent.takeIf { it.hasExtra("noParameter") }?.apply {
            noParameter = getBooleanExtra("noParameter", false)
        }
        // Only the four-argument getIntent puts this extra; loadUrl uses it for the nickName
        // parameter.
        if (intent != null && intent.hasExtra("UserInfo")) {
            mUserInfo = intent.getSerializableExtra("UserInfo") as UserInfo?
        }
        if (intent.hasExtra("articlegold")) {
            articlegold = intent.getStringExtra("articlegold").toString()
        }

        // initWebView creates the bridge before any back listener can call it, and initTitle must
        // run before the fromType branch because "from_ad_free" uses the TitleBarViewHolder
        // fields.
        initProgressBar()
        initWebView()
        // This back button always closes the screen after telling the page, unlike the title back
        // icon, which may step back through history.
        binding.titleBar.backButton.setOnClickListener {
            if (::taskContreJavascriptInterface.isInitialized) {
                taskContreJavascriptInterface.clickLeftBtn()
            }
            finish()
        }
        initTitle()

        if ("invite_friend_menu" == fromType) {
            binding.titleBar.rightButton.visibility = View.VISIBLE
            binding.titleBar.rightButton.setImageResource(R.drawable.icon_friend)
            binding.titleBar.rightButton.setOnClickListener {
                // isFastClick drops repeated taps, so a double tap does not open the page twice.
                if (ClickThrottleUtils.isFastClick()){
                    return@setOnClickListener
                }
                App.fireBaseInstance.logEvent("Invite", App.getAnalyticsBundle("invite_top_friend"))
                if (LoginUtil.isLogin(this)) {
                    open(this, MyPageMenuUtil.getMenuLink("app_h5_invitefriend"))
                }
            }
        } else if ("coupon" == fromType) {
            binding.titleBar.rightButton.visibility = View.VISIBLE
            binding.titleBar.rightButton.setImageResource(R.drawable.ic_task_question)
            binding.titleBar.rightButton.setOnClickListener {
                if (ClickThrottleUtils.isFastClick()){
                    return@setOnClickListener
                }
                if (LoginUtil.isLogin(this)) {
                    //领券简介
                    open(this, MyPageMenuUtil.getMenuLink("app_h5_coupon_illustrate"))
                }
            }
        } else if ("from_ad_free" == fromType) {
            // These views come from the holder built in initTitle, which is why that call comes
            // first.
            title?.recordText?.visibility = View.VISIBLE
            title?.recordText?.setText(R.string.record)
            title?.recordText?.setOnClickListener {
                startActivity(
                    getIntent(this, MyPageMenuUtil.getMenuLink("app_h5_free_ad_card_purchase_record_page"))
                )
            }
        }

        // Two types share the "cashout_top" position; any other fromType gets no banner.
        when (fromType) {
            "app_h5_shourumingxi" -> initBannerAd("records_top")
            "app_h5_lucky_wheel" -> initBannerAd("cashout_top")
            "app_h5_woyaoduihuan" -> initBannerAd("cashout_top")
            "app_h5_activity_center" -> initBannerAd("offer_list_top")
        }

        initObserver()

        // Pulling down reloads the page currently shown without rebuilding its address. Load-more
        // is switched off because only refresh is used.
        binding.prlRoot.onRefresh {
            binding.viewLoginFragmentPhone.reload()
        }
        binding.prlRoot.setEnableLoadMore(false)
    }

    private fun initTitle() {
        title = TitleBarViewHolder(this)
        // With isTag empty: when noParameter is true the screen closes; otherwise the WebView
        // steps back while it has history and the screen closes once it has none. With isTag set,
        // the page handles the tap.
        title?.backIcon?.setOnClickListener {
            if (::taskContreJavascriptInterface.isInitialized) {
                taskContreJavascriptInterface.clickLeftBtn()
            }
            // Also counts as a close of the image chooser, so isBackground is cleared before
            // navigating.
            if (TextUtils.equals("", isTag)) {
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
            } else {
                versionJavaScript()
            }
        }

        title?.backIcon?.setImageResource(R.drawable.back)
        title?.backIcon?.visibility = View.VISIBLE
        title?.titleView?.setText("")
    }

    private fun initUrl() {
        // Builds the query by plain concatenation, so originalUrl must already end with "?" or
        // "&". For example, "X?" with version 1.0 and no user gives
        // "X?infversionApp=1.0&judge=1&appso=0".
        val openId = UserSessionUtils.getUserID()
        if (openId.isEmpty()) {
            classUrl = originalUrl + "infversionApp=" + AppUtils.appVersionName(this) + "&judge=1&appso=0"
            loadUrl(noParameter)
            return
        }
        // A user id with a null or empty token is treated like an anonymous visit and gets the
        // same parameters.
        if (UserSessionUtils.getUserAppToken() == null || TextUtils.isEmpty(UserSessionUtils.getUserAppToken())) {
            classUrl = originalUrl + "infversionApp=" + AppUtils.appVersionName(this) + "&judge=1&appso=0"
            loadUrl(noParameter)
        } else {
            restrict_token = UserSessionUtils.getUserAppToken()
            // The logged-in form carries userid, token and articlegold and drops appso; its values
            // are not URL-encoded.
            classUrl = originalUrl + "userid=" + UserSessionUtils.getUserID() + "&token=" + restrict_token + "&infversionApp=" + AppUtils.appVersionName(this) + "&judge=1&articlegold=" + articlegold
            loadUrl(noParameter)
        }
    }

    fun loadUrl(noParameter: Boolean) {
        // The parameter hides the field of the same name, so callers decide which form is loaded.
        // The false branch expects classUrl to have just been built by initUrl.
        if (noParameter) {
            binding.viewLoginFragmentPhone.loadUrl(originalUrl)
        } else {
            // country and appName are URL-encoded, and a missing country becomes an empty value.
            // The lang and packageName values are added as they are.
            classUrl = classUrl + "&lang=" + LanCodeUtil.getLanCode() +
                    "&country=" + URLEncoder.encode(SPUtils.getString("country", ""), "UTF-8") +
                    "&appName=" + URLEncoder.encode(resources.getString(com.bytedance.R.string.app_name), "UTF-8") +
                    "&packageName=" + PackageUtil.getPackageName(this)
            // nickName is added only when a UserInfo extra was passed and its nickname is not
            // empty.
            if(mUserInfo!=null){
                if(mUserInfo!!.nickname!=null&&!TextUtils.isEmpty(mUserInfo!!.nickname)){
                    classUrl += "&nickName=" + URLEncoder.encode(mUserInfo!!.nickname, "UTF-8")
                }
            }
            // Both values come from MMKV with defaults of "" and false, so these two parameters
            // are always present.
            classUrl += "&googleadid=" + MMKVUtils.getString("googleadid", "") + "&adtrackingenabled=" + MMKVUtils.getBoolean("adtrackingenabled", false)

            binding.viewLoginFragmentPhone.loadUrl(classUrl)

        }
    }

    private fun initProgressBar() {
        // A maximum of 100 matches the 0 to 100 range that onProgressChanged reports.
        // onPageFinished hides the bar again.
        binding.progressBar.max = 100
        binding.progressBar.progressDrawable = resources.getDrawable(com.belsavan.easyad.R.drawable.color_progressbar)
        binding.progressBar.visibility = View.GONE
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        val webSetting = binding.viewLoginFragmentPhone.settings

        webSetting.javaScriptEnabled = true
        webSetting.setSupportZoom(false) //“是否开启缩放支持？”
        webSetting.useWideViewPort = true //用于设置webview是否使用预览模式
        webSetting.loadWithOverviewMode = true //缩放至屏幕大小
        webSetting.defaultTextEncodingName = "UTF-8"
        webSetting.allowContentAccess = true //设置webview是否支持内容去访问，默认值为true
        webSetting.textZoom = 100

        // Narrow columns together with the wide viewport and overview mode fit the page to the
        // screen width.
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT

        //Android5.0以上版本支持混合模式
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an https page load some http content, such as images, rather
            // than blocking all of it.
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        webSetting.domStorageEnabled = true //dom储存api是否可用
        // Access to local files is turned off, while content-provider access stays on.
        webSetting.setAllowFileAccess(false) //禁用文件访问
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.loadsImagesAutomatically = true //支持自动加载图片

        //支持系统第三方cookie
        if(Build.VERSION.SDK_INT >= 21){
            CookieManager.getInstance().setAcceptCookie(true)
            // Third-party cookies are switched on per WebView, so they apply only to this view.
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.viewLoginFragmentPhone, true)
        }

        // The page reaches the bridge as window.taskCentre. Only methods marked
        // @JavascriptInterface can be called from the page.
        taskContreJavascriptInterface = TaskContreJavascriptInterface(this, binding.viewLoginFragmentPhone)
        binding.viewLoginFragmentPhone.addJavascriptInterface(taskContreJavascriptInterface, "taskCentre")

        binding.viewLoginFragmentPhone.webViewClient = object : WebViewClient() {
            // Example: originalUrl on host A and a link to host B start an external VIEW intent
            // and return true, so the WebView does not load B. runCatching absorbs the error when
            // no app can open it. Addresses without a host parse to null, which also differs from
            // a real host.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // a page of another host than the one the app opened goes to the browser, away from the bridge
                if (Uri.parse(url).host != Uri.parse(originalUrl).host) {
                    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            // On API 23 and above this is reached through the newer overload's super call for
            // main-frame errors and returns at once, so the error view appears only on older
            // systems.
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return
                } else {
                    binding.prlRoot.showError()
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // The super call forwards main-frame errors to the older overload.
                super.onReceivedError(view, request, error)
                if (Build.VERSION.SDK_INT >= 21) {
                    if (request.isForMainFrame) {
                    }
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Ends the refresh animation and puts the document title into the binding's title
                // text.
                binding.prlRoot.finish()
                binding.titleBar.titleText.text = view.title
                binding.progressBar.visibility = View.GONE
            }

            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // The default handling cancels the load when a certificate error occurs.
                super.onReceivedSslError(view, handler, error)
            }
        }

        val callback : FileChooserWebChromeClient.ChromeCallback = object : FileChooserWebChromeClient.ChromeCallback{
            // Empty titles are skipped so the holder keeps its last text. Choosing a file marks
            // isBackground, which the back icon later clears.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (!TextUtils.isEmpty(title)) {
                    this@H5Activity.title?.titleView?.let {
                        it.text = title
                    }
                }
            }
            override fun onOpenFileChooser() {
                isBackground = "Image Chooser"
            }
        }

        // Sends each progress value, from 0 to 100, to the bar while still letting the chooser
        // client handle the event.
        myWebChromeClient = object : FileChooserWebChromeClient(this,callback){
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar?.progress = newProgress
            }
        }


        binding.viewLoginFragmentPhone.webChromeClient = myWebChromeClient

        // Lister Download
        binding.viewLoginFragmentPhone.setDownloadListener(H5DownloadListener(this))
    }

    private fun initObserver() {
        // A state of 1 shows the success toast and any other value shows the failure toast; either
        // way the page is told, for example "javascript:payStatus(1)".
        LiveBus.get("Refresh_Pay", PayEvent::class.java).observe(this, {
            val state: Int = it.state
            if (binding.viewLoginFragmentPhone != null) {
                if (state == 1) {
                    ToastUtils.showToastMessage(this, R.string.purchase_success)
                } else {
                    ToastUtils.showToastMessage(this, R.string.purchase_fail)
                }
                binding.viewLoginFragmentPhone.loadUrl("javascript:" + "payStatus(" + state + ")")
            }

        })

        if (!TextUtils.isEmpty(originalUrl)) {
            // For any address containing "shop", the shared companion field from is set to "1" and
            // this screen listens for the continue-order event.
            if (originalUrl.contains("shop")) {
                from = "1"
                LiveBus.get("Show_Order_Continue_Dialog", Any::class.java).observe(this, {
                    XPopup.Builder(this).asCustom(ContinueOrderDialog(this)).show()
                })
            }
        }

        LiveBus.get("Chang_Table_ReadNovel", Any::class.java).observe(this, {
            finish()
        })

        LiveBus.get("TaskCenterNoAd", Any::class.java).observe(this, {
            // The isFinishing and isDestroyed checks keep the popup off a window that is going
            // away.
            if (!isFinishing && !isDestroyed) {
                XPopup.Builder(this).asCustom(AdNotAvailableDialog(this)).show()
            }
        })
    }

    companion object {
        /**
         * Shared by every instance through the companion, so a later "shop" page overwrites it.
         */
        var from : String = ""
        /**
         * @param context
         * @param originalUrl 原始URL，用于做地址修改
         */
        fun getIntent(context: Context, originalUrl: String?): Intent {
            val intent = Intent(context, H5Activity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("originalUrl", originalUrl)
            return intent
        }

        fun open(context: Context, originalUrl: String?) {
            // The open variants do nothing for a null or empty address, while the getIntent
            // variants build an intent anyway.
            if (!originalUrl.isNullOrEmpty()) {
                val intent = Intent(context, H5Activity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("originalUrl", originalUrl)
                context.startActivity(intent)
            }
        }

        fun getIntent(context: Context, originalUrl: String?, fromType: String): Intent? {
            val intent = Intent(context, H5Activity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("originalUrl", originalUrl)
            intent.putExtra("fromType", fromType)
            intent.putExtra("noParameter", false)
            return intent
        }

        fun open(context: Context, originalUrl: String?, fromType: String) {
            if (!originalUrl.isNullOrEmpty()) {
                val intent = Intent(context, H5Activity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("originalUrl", originalUrl)
                intent.putExtra("fromType", fromType)
                intent.putExtra("noParameter", false)
                context.startActivity(intent)
            }
        }

        fun getIntent(context: Context, originalUrl: String?, fromType: String, noParameter: Boolean = false): Intent? {
            val intent = Intent(context, H5Activity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("originalUrl", originalUrl)
            intent.putExtra("fromType", fromType)
            intent.putExtra("noParameter", noParameter)
            return intent
        }

        fun open(context: Context, originalUrl: String?, fromType: String, noParameter: Boolean = false) {
            if (!originalUrl.isNullOrEmpty()) {
                val intent = Intent(context, H5Activity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("originalUrl", originalUrl)
                intent.putExtra("fromType", fromType)
                intent.putExtra("noParameter", noParameter)
                context.startActivity(intent)
            }
        }

        /**
         * @param context
         * @param originalUrl 原始URL，用于做地址修改
         */
        fun getIntent(context: Context?, originalUrl: String?, fromType: String?, mUserInfo: UserInfo?): Intent? {
            val intent = Intent(context, H5Activity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("originalUrl", originalUrl)
            intent.putExtra("fromType", fromType)
            intent.putExtra("UserInfo", mUserInfo as Serializable?)
            return intent
        }
    }

    override fun initData() {
        // Queued on the handler rather than run directly, so the load starts after the current
        // main-thread work, which includes initView.
        mHandler.sendEmptyMessage(1)
    }

    private fun versionJavaScript() {
        // evaluateJavascript exists from API 19 and its result is ignored here; older systems run
        // the same call through a javascript: address.
        if (Build.VERSION.SDK_INT >= 19) {
            binding.viewLoginFragmentPhone.evaluateJavascript("javascript:popupWindow()") {
                // js 返回值
            }
        } else {
            binding.viewLoginFragmentPhone.loadUrl("javascript:popupWindow()")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Passes the result back to the chrome client so a pending file chooser gets the picked
        // file or its cancellation.
        myWebChromeClient?.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onResume() {
        super.onResume()
        // The share-channel page reloads on every return. The activity center refreshes the task
        // state each time and calls toActivityCenter only for a logged-in user.
        when (fromType) {
            "app_get_vip_share_channel" -> {
                binding.viewLoginFragmentPhone.reload()
            }
            "app_h5_activity_center" -> {
                getAppTaskState()

                if (!TextUtils.isEmpty(UserSessionUtils.getUserID())) {
                    binding.viewLoginFragmentPhone.loadUrl("javascript:toActivityCenter()")
                }
            }
        }
    }

    private fun getAppTaskState() {
        // With no network a toast is shown, no request is sent, and the ad layout stays as it was.
        if (!NetworkStateUtil.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, com.belsavan.easyad.R.string.net_no_networks_found)
            return
        }
        JavaToKotlinNet.getAppTaskState(GetAppTaskStateReq(), object : J2KCallBackWithT<GetAppTaskStateResponse> {
            override fun backT(baseResponse: GetAppTaskStateResponse?) {
                if (baseResponse != null){
                    taskStateResponse = baseResponse
                    // A flag of "1" shows the reward area in the title bar; any other value hides
                    // it and blocks taps.
                    if ("1" == taskStateResponse?.adcolonyFlag) {// 广告展示

                        binding.titleBar.adLayout.visibility = View.VISIBLE
                        // The old timer is ended before it is replaced, so two countdowns never
                        // update the same text.
                        timeCount?.onFinish()
                        // ttl is in seconds and the timer ticks every 1000 ms, so a ttl of 90
                        // counts down from 90000 ms.
                        timeCount = CountDownTimerHelper(baseResponse.ttl.toLong() * 1000, 1000, object : CountDownTimerHelper.CountDownListener {
                            override fun everySecond(l: Long) {
                                var leaveTime = ""
                                // Under one minute the text is "00:ss" with a padded second, so
                                // 9000 ms shows "00:09". Below one hour it is "m:ss", so 125000 ms
                                // gives 2 minutes and 5 seconds, "2:05". One hour or more leaves
                                // the text empty.
                                if (l < 60 * 1000L) {
                                    leaveTime = if (l % (60 * 1000) / 1000 < 10) {
                                        "00:0" + l % (60 * 1000) / 1000
                                    } else {
                                        "00:" + l % (60 * 1000) / 1000
                                    }
                                } else if (l >= 60 * 1000L && l < 60 * 60 * 1000L) {
                                    leaveTime = if (l % (60 * 1000L) / 1000 < 10) {
                                        (l % (60 * 60 * 1000) / (60 * 1000L)).toString() + ":0" + l % (60 * 1000L) / 1000
                                    } else {
                                        (l % (60 * 60 * 1000) / (60 * 1000L)).toString() + ":" + l % (60 * 1000L) / 1000
                                    }
                                }
                                binding.titleBar.goldText.text = leaveTime
                                isCanClick = false
                            }

                            override fun finish() {
                                // When the countdown ends, "+gold" replaces the time and taps are
                                // allowed.
                                binding.titleBar.goldText.text = "+" + taskStateResponse?.adcolonyGold
                                isCanClick = true
                            }
                        })

                        // An isViewTime of "1" means the reward is still waiting, so the countdown
                        // starts; otherwise "+gold" is shown right away.
                        if ("1" == taskStateResponse?.isViewTime) {//倒计时
                            isCanClick = false
                            timeCount?.start()
                        } else {//可显示广告
                            isCanClick = true
                            if (timeCount!=null){
                                timeCount?.onFinish()
                            }
                            binding.titleBar.goldText.text = "+" + taskStateResponse?.adcolonyGold
                        }
                    } else {//广告不展示
                        isCanClick = false
                        binding.titleBar.adLayout.visibility = View.GONE
                    }
                }else{
                    // A null reply hides the reward area and shows the request-failure toast.
                    binding.titleBar.adLayout.visibility = View.GONE
                    ToastUtils.showToast(this@H5Activity, com.belsavan.easyad.R.string.net_request_failure)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner, tears down the bridge and stops and drops the timer, so no tick
        // reaches the views after destruction.
        bannerADUtil?.onDestroy()
        taskContreJavascriptInterface.destroy()
        timeCount?.onFinish()
        timeCount = null
    }

    /**
     * An inner class so its methods can reach mHandler, binding and titleName. Methods called from
     * the page run off the main thread, so the ones that change views go through the handler,
     * runOnUiThread or post.
     */
    inner class TaskContreJavascriptInterface(activity: Activity?, webView: WebView?) : H5JsBridge(activity, webView) {

        @JavascriptInterface
        override fun showLeftBtn(icon: String?) {
        }

        @JavascriptInterface
        override fun showCloseBtn(Type: String) {
            // Only "yes" and "no" have an effect; any other value leaves the close button
            // unchanged.
            if ("yes" == Type) {
                mHandler.sendEmptyMessage(3)
            } else if ("no" == Type) {
                mHandler.sendEmptyMessage(4)
            }
        }

        @JavascriptInterface
        override fun jumpView(url: String?) {
            super.jumpView(url)
        }

        @JavascriptInterface
        override fun jumpRightBtn(type: String?, url: String?, imgUrl: String?) {
            // Moved to the main thread because goJumpRightBtn is given the title-bar holder.
            activity.runOnUiThread { goJumpRightBtn(type, url, imgUrl, this@H5Activity.title) }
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
        override fun shareChannel(code: String?, title: String?, desc: String?, inviteCode: String?) {
            super.shareChannel(code, title, desc, inviteCode)
        }

        @JavascriptInterface
        override fun refreshWindow() {
            // reload is a view operation, so it is posted to the WebView's own thread.
            binding.viewLoginFragmentPhone.post { binding.viewLoginFragmentPhone.reload() }
        }

        @JavascriptInterface
        override fun copyCode(content: String?) {
            // The clipboard is set straight from the bridge call, and only the toast goes to the
            // main thread.
            val copy = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            copy.setPrimaryClip(ClipData.newPlainText(null, content))
            runOnUiThread { ToastUtils.showToast(activity, com.belsavan.easyad.R.string.copy_success) }
        }

        @JavascriptInterface
        override fun goldVoice() {
            val sound = SoundPlayer.getInstan(activity, R.raw.transferdropgold)
            sound.play()
        }

        @JavascriptInterface
        override fun changeTitle(Type: String) {
            // An empty string is ignored, so the current title stays.
            if ("" != Type) {
                titleName = Type
                mHandler.sendEmptyMessage(2)
            }
        }

        @JavascriptInterface
        override fun changSwipeRefreshLayoutState(type: String?) {
            // "1" turns pull-to-refresh off; any other value, including null, turns it on.
            binding.prlRoot?.setEnableRefresh("1"!=type)
        }

        @JavascriptInterface
        override fun jumpWay(url: String?, type: String?) {
            super.jumpWay(url, type)
        }

        @JavascriptInterface
        override fun closeRootVC() {
            activity.finish()
        }

        @JavascriptInterface
        override fun callService() {
        }
    }

    private fun initBannerAd(adPosition: String) {
        try {
            // Returns at once when the position is switched off. The position's configuration may
            // be null and is passed on as it is.
            if (!ADUtil.isShowAdViewByCode(adPosition)) {
                return
            }
            val adListPositionResponse: AdListPositionResponse? = ADUtil.getAdListPositionResponse(adPosition)
            bannerADUtil = BannerADUtil(this, binding.contentLayout)
            // Any exception is swallowed, so a failed banner leaves the page working without an
            // ad.
            bannerADUtil?.initBannerAd(adPosition, adListPositionResponse)
        } catch (e: Exception) {

        }
    }
}
