/*
 * Builds a request from the send details, posts it through ApiEngine in a new MainScope coroutine,
 * and prints any error. The activity argument is unused, and getInstance returns one shared
 * instance.
 */
package com.jalvilia.util.firebaseutils

import android.app.Activity
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.FBCheckRequest
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Records on the server how a phone code's send went (fbCheck). */
class CheckFBManager {
    fun getCheckFB(activity: Activity, mobile: String?, infversion: String?, smsContent: String?, smsType: String?,
                   smsStatus: String?, returnCode: String?) {
        val req = FBCheckRequest(mobile, smsContent, smsType, smsStatus, returnCode)
        // A null infversion keeps whatever version the request was constructed with.
        req.Infversion = infversion ?: req.Infversion
        MainScope().launch {
            try {
                ApiEngine.getApiService().fbCheck(req)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private val instance = CheckFBManager()

        fun getInstance() = instance
    }
}
