/*
 * Runs the launch screen that settles install attribution before routing the user onward. After
 * the advertising ID is read off the main thread, loadData either waits for a Facebook deferred
 * app link or goes straight to the channel report, which may in turn wait for the Google Play
 * install referrer. Each of these waits races a countdown fallback, and whichever finishes first
 * clears its flag. The view model's channel-info result then routes to a novel detail, the reader,
 * a short video or the home gate. That gate is a LiveData observed in observe; it proceeds only
 * when all wait flags are clear and no route has started, then shows a splash ad whose close opens
 * HomeActivity.
 */
package com.jalvilia.page.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.example.mvvm.base.BaseViewModelActivity
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.tools.LogUtil
import com.example.mvvm.utils.UserSessionUtils
import com.facebook.applinks.AppLinkData
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.jalvilia.page.home.HomeActivity
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.jalvilia.page.read.ReadActivity
import com.jalvilia.page.video.ShortVideoActivity
import com.jalvilia.welnera.databinding.ActivitySplashBinding
import com.jalvilia.util.AdJustUtil
import com.jalvilia.util.AppCache
import com.jalvilia.util.firebaseutils.DynamicLinkUtil
import com.belsavan.ad.ADManage
import com.belsavan.ad.utils.ADPlatformInitUtils
import com.belsavan.ad.utils.SPUtils
import splashad.SplashAdListener
import splashad.SplashAdLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion

class SplashActivity : BaseViewModelActivity<SplashViewModel, ActivitySplashBinding>() {
    
    /**
     * Launch extras captured in loadData and copied onto the HomeActivity intent when the splash
     * ad closes.
     */
    private var bundle:Bundle? = null
    /**
     * Chapter from the channel-info result; empty or "0" means open the novel detail, anything
     * else is handed to the reader.
     */
    private var mChapterId:String? = null

    override fun getLayoutRes(): Int {
        return com.pointsculture.finovel.R.layout.activity_splash
    }

    override fun getViewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 注意这一行一定要放在super.onCreate(savedInstanceState);的前面,否则无效
        var splashScreen: SplashScreen? = null
        // Below Lollipop splashScreen stays null and the keep-on-screen condition below is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            splashScreen = installSplashScreen()
        }
        super.onCreate(savedInstanceState)
        if (splashScreen != null) {
            // 设置保持开屏不消失,就一直显示闪屏页面 单纯返回ture则一直显示闪屏页面,为了避免白屏,可以在闪屏的布局添加适量的内容
            splashScreen.setKeepOnScreenCondition {
                true
            }
        }
    }

    override fun initView() {
        // A non-empty ggc is attached as an Adjust session callback parameter before any tracking
        // starts.
        val ggc = UserSessionUtils.getGgc()
        //埋点详情入会 tracking id
        if (!TextUtils.isEmpty(ggc)){
            AdJustUtil.addSessionCallbackParameter(ggc)
        }
        initADManage()

    }

    override fun initData() {
        // Starts the startup chain: the ad ID read completes first, then loadData runs on the UI
        // thread.
        getGoogleAdId()

    }

    override fun observe() {
        mViewModel.getToHomeActivity().observe(this) {
            LogUtil.e(waitFacebookLink.toString()+" "+mViewModel.getWaitConfigNetBack()+" "+mViewModel.getWaitChannelOriginalInfo()+" "+mViewModel.getWaitNovelDetailInfo()+" "+waitGoogleInstallReferrer+" "+openedHome)
            // Several paths post true here. The flags let only a post that arrives after every
            // wait has cleared start home, and openedHome, openRead and isFinishing stop a second
            // start once a route is taken.
            if (!waitFacebookLink &&  !mViewModel.getWaitConfigNetBack() && !mViewModel.getWaitChannelOriginalInfo() && !mViewModel.getWaitNovelDetailInfo() &&!waitGoogleInstallReferrer && !openedHome && !openRead && !isFinishing && !isDestroyed) {
                goHome()
            }
        }

        mViewModel.vmSaveChannelOriginalInfoRes.observe(this) {
            if (!TextUtils.isEmpty(it?.ggc)) {
                // Non-empty values are stored as invite_code and channelCode for later use.
                MMKVUtils.putString("invite_code", it?.ggc)
            }
            if (!TextUtils.isEmpty(it?.channelCode)) {
                MMKVUtils.putString("channelCode", it?.channelCode)
            }
            if (!TextUtils.isEmpty(it?.deviceInit) && it?.deviceInit == "1") {//deviceInit =1则需要初始化adjust
                AdJustUtil.initAdjust()
            }
            if (!TextUtils.isEmpty(it?.articleId)) {
                // Blanks the saved request value before routing to the article.
                MMKVUtils.putString("saveChannelOriginalInfoRequest", "")
                mChapterId = it?.chapterId
                // For example, chapterId "0" opens NovelDetailActivity, while "12" goes through
                // goReadActivity to the reader at chapter 12.
                if (TextUtils.isEmpty(mChapterId) || mChapterId == "0") {
                    NovelDetailActivity.open(this@SplashActivity, it?.articleId.orEmpty(), true)
                    // finish() makes isFinishing true, which keeps the home gate closed against
                    // later posts.
                    finish()
                }else{
                    goReadActivity(it?.articleId)
                }
            } else if (it != null) {
                // Without an article, a positive playletId opens the short video; zero or a null
                // result falls through to the home gate.
                if(it.playletId > 0){
                    ShortVideoActivity.open(this, it.playletId, it.playletEpisodesId)
                    finish()
                } else{
                    mViewModel.getToHomeActivity().postValue(true)
                }
            }  else {
                mViewModel.getToHomeActivity().postValue(true)
            }
        }
        mViewModel.vmNovelDetailInfoResp.observe(this){
            // Blocks goHome: this splash goes to the reader instead.
            openRead = true
            // The chapter list is cached under "chapterBeans" and also passed to ReadActivity,
            // along with the chapter kept from the channel result.
            val chapterBeanList = it.chapterList
            AppCache.getInstance().put("chapterBeans",chapterBeanList)
            val bookBean = it.novelInfo
            ReadActivity.launch(this,chapterBeanList,bookBean, mChapterId?.toLong())
            finish()
        }
    }

    /**
     * Called only from the channel-info observer when mChapterId is neither empty nor "0", so the
     * detail request runs and its answer arrives in vmNovelDetailInfoResp.
     */
    private fun goReadActivity(articleId:String?){
        if (mChapterId.isNullOrEmpty()){
            mViewModel.getToHomeActivity().postValue(true)
        }else if (articleId != null){
           mViewModel.getNovelDetailInfo(articleId)
        }
    }

    private fun goHome() {
        // Set before the splash ad answers, so a later post to the gate does not start home again.
        openedHome = true
        initSplashAd()
    }

    /**
     * True while the Play install referrer and its countdown race; it also keeps the home gate
     * closed.
     */
    var waitGoogleInstallReferrer = false

    /**
     * Set by goHome and by the ad close; the gate checks it so home is started at most once from
     * here.
     */
    var openedHome = false

    var openRead = false


    private fun initSplashAd(){
        // Home is opened only from the ad's close callback, with the launch extras copied onto the
        // intent.
        SplashAdLoader(this, object : SplashAdListener() {
            override fun splashAdClose() {
                val intent = Intent(this@SplashActivity, HomeActivity::class.java)
                if (bundle != null) {
                    intent.putExtras(bundle!!)
                }
                startActivity(intent)
                openedHome = true
                finish()
                super.splashAdClose()
            }
        }).show()
    }


    /**
     * Configures the ad manager with the user's open ID and network keys, then initializes
     * AppLovin.
     */
    private fun initADManage(){
        val manage = ADManage.getInstance()
        manage
            .setUserID(UserSessionUtils.getUserOpenId())
            .setIsAppKey("IS_APP_KEY_PLACEHOLDER")
            .setAdColonyKey("ADCOLONY_APP_ID_PLACEHOLDER")
            .setTapjoySDKKey("TAPJOY_SDK_KEY_PLACEHOLDER")
            .setFyberKey("FYBER_APP_ID_PLACEHOLDER")
        ADPlatformInitUtils.initApplovin(this,false, null)
    }
    /**
     * Starts true so the home gate stays shut until the Facebook callback, its countdown, or the
     * non-deeplink branch clears it.
     */
    private var waitFacebookLink = true
    //已优先请求fb渠道
    private fun loadData(){
        bundle = intent.extras
        // key_deeplink defaults to true and is set false at once, so the deferred-link lookup runs
        // only while the key is unset in the store.
        if (SPUtils.getBoolean("key_deeplink", true)) {
            SPUtils.putBoolean("key_deeplink", false)
            // Fallback if the Facebook callback has not cleared waitFacebookLink within the
            // countdown. The callback skips its work if the flag is already cleared.
            countDownCoroutines(5,{
                if(waitFacebookLink){
                    waitFacebookLink = false
                    if (!MMKVUtils.getBoolean("issavechannel", false)) {
                        saveChannelOriginalInfo()
                    } else {
                        mViewModel.getToHomeActivity().postValue(true)
                    }
                }
            })
            // The callback is moved onto the UI thread, so it and the countdown action read and
            // clear the flag on the same thread.
            AppLinkData.fetchDeferredAppLinkData(this){ runOnUiThread {
                if (!waitFacebookLink) return@runOnUiThread
                waitFacebookLink = false
                val linkBundle = it?.argumentBundle
                if (linkBundle != null) {
                    try {
                        val tUrl = linkBundle.getString("target_url")
                        if (!TextUtils.isEmpty(tUrl)) {
                            SPUtils.putBoolean("key_deeplink_from_facebook", true)
                            val replace = tUrl?.replace("app://", "")
                            MMKVUtils.putString("InstallReferrer", replace)
                            val targetUrl = replace?.replace("source", "utm_source")?.replace("campaign", "utm_campaign")
                            if (null != targetUrl) {
                                mViewModel.saveChannelOriginalInfoRequest(targetUrl, "1", "0", 1)
                            } else {
                                mViewModel.getToHomeActivity().postValue(true)
                            }
                        } else {
                            mViewModel.getToHomeActivity().postValue(true)
                        }
                    } catch (e: Exception) {
                        mViewModel.getToHomeActivity().postValue(true)
                    }
                } else {
                    // No link data: report the channel unless issavechannel is already true,
                    // otherwise open the gate.
                    if (!MMKVUtils.getBoolean("issavechannel", false)) {
                        saveChannelOriginalInfo()
                    } else {
                        mViewModel.getToHomeActivity().postValue(true)
                    }
                }
            } }
        } else {
            waitFacebookLink = false
            if (!MMKVUtils.getBoolean("issavechannel", false)) {
                saveChannelOriginalInfo()
            } else {
                mViewModel.getToHomeActivity().postValue(true)
            }
        }
        // These run on every pass through loadData, whichever branch above was taken.
        DynamicLinkUtil.startGetDeepLinks(this)
        mViewModel.initConfig()
        mViewModel.checkVesionAppso()
    }

    private fun saveChannelOriginalInfo() {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        // Without Play Services no referrer can be fetched, so the installer package name is
        // reported at once; a null name is sent as the text "null".
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)
        if (resultCode != ConnectionResult.SUCCESS) {
            LogUtil.e("google play services not available")
            // Google Play 服务不可用
            val installerPackageName = packageManager.getInstallerPackageName(packageName)
            mViewModel.saveChannelOriginalInfoRequest(installerPackageName ?: "null", "1", "0")
        }else{

            LogUtil.e("google play services available")
            // Raised before both the countdown and the connection start, so the first to clear it
            // wins and the other does nothing.
            waitGoogleInstallReferrer = true
            countDownCoroutines(5,{
                if(waitGoogleInstallReferrer){
                    waitGoogleInstallReferrer = false
                    val installerPackageName = packageManager.getInstallerPackageName(packageName)
                    mViewModel.saveChannelOriginalInfoRequest(installerPackageName ?: "null", "1", "0")
                }
            })
            try {
                val referrerClient = InstallReferrerClient.newBuilder(this@SplashActivity).build()
                referrerClient.startConnection(object : InstallReferrerStateListener {

                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        // The countdown has already reported the installer package, so this late
                        // connection is just closed.
                        if (!waitGoogleInstallReferrer) {
                            referrerClient.endConnection()
                            return
                        }
                        waitGoogleInstallReferrer = false
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                try {
                                    val installReferrerURL: ReferrerDetails = referrerClient.installReferrer

                                    // The instant-app flag becomes the third argument, "1" or "0".
                                    val isInstant: Boolean = installReferrerURL.googlePlayInstantParam
                                    val receivedReferrerURL: String? = installReferrerURL.installReferrer
                                    MMKVUtils.putString("InstallReferrer", receivedReferrerURL)
                                    mViewModel.saveChannelOriginalInfoRequest(receivedReferrerURL ?: "null", "1", if (isInstant) "1" else "0")
                                    referrerClient.endConnection()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    referrerClient.endConnection()
                                    mViewModel.getToHomeActivity().postValue(true)
                                }
                            }
                            else -> {
                                referrerClient.endConnection()
                                mViewModel.getToHomeActivity().postValue(true)
                            }
                        }
                    }
                    override fun onInstallReferrerServiceDisconnected() {
                        // While still waiting, reconnects with the same listener, so its callbacks can run again.
                        if (waitGoogleInstallReferrer) referrerClient.startConnection(this) else referrerClient.endConnection()
                    }
                })
            } catch (e: Exception) {
                // Builder or connect failure: clearing the flag turns the pending countdown into a
                // no-op, and the gate is opened.
                waitGoogleInstallReferrer = false
                mViewModel.getToHomeActivity().postValue(true)
            }
        }
    }


    private fun getGoogleAdId(){
        // AdvertisingIdClient blocks and must not be called on the main thread, so the lookup runs
        // on a plain thread.
        Thread {
            try {
                try {
                    val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this)
                    val adId = adInfo.id
                    val isLAT = adInfo.isLimitAdTrackingEnabled
                    MMKVUtils.putString("googleadid",adId)
                    MMKVUtils.putBoolean("adtrackingenabled",isLAT)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } finally {
                // The finally block runs loadData even when the ID lookup fails, so a failed
                // lookup does not stop startup.
                runOnUiThread {
                    loadData()
                }
            }
        }.start()
    }

    /**
     * 协程倒计时
     *
     * @param countTime 倒计时间
     * @param action    倒计时后的执行函数
     * @param scope     执行倒计时的协程作用域
     *
     */
    private fun countDownCoroutines(countTime: Int,action: () -> Unit, scope: CoroutineScope = lifecycleScope): Job = flow {
        (countTime downTo 0).forEach {
            // countTime downTo 0 emits countTime+1 values with a one-second delay after each; for
            // 5 that is 5,4,3,2,1,0, about six seconds before action.
            emit(it)
            // action runs only when the flow completes normally; if lifecycleScope is cancelled on
            // destroy, cause is non-null and action is skipped. The second flowOn places that
            // completion on Dispatchers.Main.
            kotlinx.coroutines.delay(1000)
        }
    }.flowOn(Dispatchers.Default)
        .onCompletion { cause ->
            if (cause == null) action()
        }
        .flowOn(Dispatchers.Main)
        .launchIn(scope)

}
