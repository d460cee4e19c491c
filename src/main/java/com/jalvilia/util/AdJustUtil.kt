package com.jalvilia.util

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.utils.MainConstant
import com.jalvilia.App

/**
 * Attribution through Adjust. It starts once the server asks for it (initAdjust) and then on every
 * launch; events before that are dropped.
 */
object AdJustUtil {
    private const val APP_TOKEN = "YOUR_ADJUST_APP_TOKEN"

    @JvmStatic
    fun initAdjust() {
        MMKVUtils.putBoolean(MainConstant.ADJUST_INITIALIZE, true)
        start()
    }

    private fun start(): Boolean {
        if (!Adjust.isEnabled() && MMKVUtils.getBoolean(MainConstant.ADJUST_INITIALIZE, false)) {
            Adjust.onCreate(AdjustConfig(App.instance, APP_TOKEN, AdjustConfig.ENVIRONMENT_PRODUCTION))
        }
        return Adjust.isEnabled()
    }

    @JvmStatic
    fun onResume() {
        if (start()) Adjust.onResume()
    }

    @JvmStatic
    fun onPause() {
        if (start()) Adjust.onPause()
    }

    /** Ties the session to the user's ggc (tracking id). */
    @JvmStatic
    fun addSessionCallbackParameter(ggc: String) {
        Adjust.addSessionCallbackParameter("ggc", ggc)
    }

    @JvmStatic
    @JvmOverloads
    fun postEvent(token: String, params: Map<String, String?>? = null) {
        if (!start()) return
        val event = AdjustEvent(token)
        params?.forEach { (k, v) -> event.addCallbackParameter(k, v ?: "") }
        Adjust.trackEvent(event)
    }
}
