package com.jalvilia

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.multidex.MultiDexApplication
import com.example.mvvm.baseNet.NetHelper
import com.example.mvvm.mmkv.MMKVUtils
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The reader app's Application (the manifest's). It opens the preference store first, then gives
 * the network layer its context and opens analytics.
 */
class App : MultiDexApplication() {

    override fun onCreate() {
        MMKVUtils.init(this)
        super.onCreate()
        instance = this
        NetHelper.setmContext(this)
        fireBaseInstance = FirebaseAnalytics.getInstance(this)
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
