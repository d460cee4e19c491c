package com.jalvilia.util.firebaseutils

import android.app.Activity
import com.sky.sea.net.Data
import com.sky.sea.net.OperateType

/**
 * Sends a phone code and checks it through Firebase phone sign-in. That sign-in service is not on this host (the
 * bridge asks for Play services first, and they are missing), so a send ends unsent and a check unverified, told to
 * the callback as the service's failures are.
 */
object SendCodeUtil {
    private var callBack: FirebaseCallback? = null

    fun setCallBack(callBack: FirebaseCallback) {
        this.callBack = callBack
    }

    fun sendCode(activity: Activity, phoneNumber: String, requestNo: String) {
        activity.runOnUiThread {
            callBack?.onBackData(34969, Data(type = "0", mobile = phoneNumber, Infversion = "2.0", smsContent = requestNo,
                smsType = OperateType.SEND.value, smsStatus = "0", returnCode = UNAVAILABLE))
        }
    }

    fun verifyCode(activity: Activity, code: String) {
        activity.runOnUiThread {
            callBack?.onBackData(34968, Data(type = "0", vid = code, failmsg = UNAVAILABLE))
        }
    }

    private const val UNAVAILABLE = "phone sign-in unavailable"
}
