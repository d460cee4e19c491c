/*
 * Builds the request from the verification id and failure message, sets its version, and posts it
 * through ApiEngine in a new MainScope coroutine. Errors are printed. The activity argument is
 * unused, and getInstance returns one shared object.
 */
package com.jalvilia.util.firebaseutils

import android.app.Activity
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.FbFailRequest
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Records on the server a phone code's failed check (fbCheckFail). */
class CheckFBFailManager {
    fun getCheckFBFail(activity: Activity, infversion: String, vid: String?, failmsg: String?) {
        val req = FbFailRequest(vid, failmsg)
        req.Infversion = infversion
        MainScope().launch {
            try {
                ApiEngine.getApiService().fbCheckFail(req)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private val instance = CheckFBFailManager()

        fun getInstance() = instance
    }
}
