package com.jalvilia

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.example.mvvm.baseNet.NetHelper
import com.example.mvvm.mmkv.MMKVUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalvilia.page.common.NewsRefreshHeadView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sky.sea.MainApplication

/**
 * The reader app's Application (the manifest's), on the older front end's, so both front ends' statics are set
 * up. It opens the preference store first, then gives the network layer its context, opens analytics and gives
 * the refresh layouts the app's own header, and follows the activities (ads, splash on return).
 */
class App : MainApplication() {

    override fun onCreate() {
        MMKVUtils.init(this)
        super.onCreate()
        instance = this
        NetHelper.setmContext(this)
        fireBaseInstance = FirebaseAnalytics.getInstance(this)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> NewsRefreshHeadView(context) }
        registerActivityLifecycleCallbacks(ActivityLife())
    }

    companion object {
        @JvmStatic
        lateinit var instance: App

        @JvmField
        val handler = Handler(Looper.getMainLooper())

        @get:JvmName("fireBase")
        lateinit var fireBaseInstance: FirebaseAnalytics

        @JvmStatic
        fun getFireBaseInstance(): FirebaseAnalytics = fireBaseInstance

        /** Set to skip the splash ad once, the next time the app returns to the front. */
        var tempIgnoreSplashAD = false
            @JvmName("putTempIgnoreSplashAD") set

        @JvmStatic
        fun setTempIgnoreSplashAD(ignore: Boolean) {
            tempIgnoreSplashAD = ignore
        }

        /** Set from the copy prompt's "don't show again": the prompt is then skipped. */
        var showCopy = false
        var showShare = false

        /** The parameters of an analytics event named [action]. */
        @JvmStatic
        fun getAnalyticsBundle(action: String): Bundle = Bundle().apply { putString("action", action) }

        /** true during the first day after install. */
        @JvmStatic
        fun isNewUser(): Boolean {
            val installed = instance.packageManager.getPackageInfo(instance.packageName, 0).firstInstallTime
            return System.currentTimeMillis() - installed < 24 * 60 * 60 * 1000L
        }
    }
}
