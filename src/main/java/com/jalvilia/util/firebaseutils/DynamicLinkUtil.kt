package com.jalvilia.util.firebaseutils

import android.app.Activity
import com.example.mvvm.mmkv.MMKVUtils
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

/** Asks Firebase for the dynamic link the app was installed or opened through, and keeps its deep link. */
object DynamicLinkUtil {
    @JvmStatic
    fun startGetDeepLinks(activity: Activity) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(activity.intent).addOnSuccessListener { data ->
            data?.link?.let { MMKVUtils.putString("key_deeplink_url", it.toString()) }
        }
    }
}
