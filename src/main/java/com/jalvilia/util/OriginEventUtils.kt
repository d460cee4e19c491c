package com.jalvilia.util

import com.jalvilia.App

/** The account events (such as "user_login") sent to analytics. */
object OriginEventUtils {
    @JvmStatic
    fun sendEvent(event: String) {
        App.fireBaseInstance.logEvent(event, App.getAnalyticsBundle(event))
    }
}
