/*
 * Writes error logs under a fixed tag and replaces a null tag or message, so Log never receives
 * null; the two HTTP loggers write at debug level only while IS_DEBUG is true.
 */
package com.example.mvvm.tools

import android.util.Log

/** Debug logging; the HTTP logs print only while IS_DEBUG is on. */
object LogUtil {
    @JvmField
    var IS_DEBUG = false

    private const val TAG = "finovel"

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg ?: "null")
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag ?: TAG, msg ?: "null")
    }

    @JvmStatic
    fun showHttpApiLog(msg: String) {
        if (IS_DEBUG) Log.d("$TAG-http", msg)
    }

    @JvmStatic
    fun showHttpHeaderLog(msg: String) {
        if (IS_DEBUG) Log.d("$TAG-header", msg)
    }
}
