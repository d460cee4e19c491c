/*
 * Builds an auth string by calling the native function authJsonJNI, whose library is loaded in the
 * init block when EncodeUtil is first used; a result of "error" is returned unchanged, and any
 * other result is cut to its first eight characters.
 */
package com.sky.sea.util

import android.content.Context

import com.example.mvvm.baseNet.NetHelper

import li.iiIIiu4e2811_2

object EncodeUtil {
    fun getauthJson(context: Context?, key: String?, str: String?, timeStamp: String?): String {

        // A null key still goes to the native call; a null context, str or timeStamp returns
        // NetHelper.ruitKey instead.
        return if (context == null || str == null || timeStamp == null) {
            NetHelper.ruitKey
        } else authJsonJNI(context, key, str, timeStamp).let {
            if (it == "error") it else it.substring(0,8)
        }

    }

    external fun authJsonJNI(context: Context?, key: String?, str: String?, timeStamp: String?): String

    init {
        try {
            System.loadLibrary("native-lib")
        } catch (e: Throwable) {
            // Fall back to the helper loader when the system loader fails
            try {
                iiIIiu4e2811_2.IL1Iii(NetHelper.getmContext(), "native-lib")
            } catch (ignored: Exception) {
            }
        }
    }
}
