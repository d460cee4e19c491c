package com.jalvilia.util

import android.content.Context
import android.content.Intent
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.key.BusKeyKt
import com.jalvilia.page.common.HomeMoreActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/** The sign-in gate of the reader app. */
object LoginUtil {
    /** The login page: the Google/Facebook choice, hosted by HomeMoreActivity. */
    private const val LOGIN_FRAGMENT = "com.jalvilia.page.login.GoogleFacebook"

    /** true when a user is signed in; otherwise opens the login page and answers false. */
    fun isLogin(context: Context?): Boolean {
        if (UserSessionUtils.getUserOpenId().isNotEmpty()) {
            return true
        }
        context?.startActivity(
            HomeMoreActivity.getIntent(context, LOGIN_FRAGMENT).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return false
    }

    /** Signs the user out and tells the pages (Logout_Success). */
    fun logout(context: Context) {
        UserSessionUtils.clearSession(context)
        LiveEventBus.get<Any>(BusKeyKt.Logout_Success).post("")
    }
}
