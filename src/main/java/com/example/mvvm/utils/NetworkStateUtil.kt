/*
 * Answers connectivity questions from the active network's capabilities. Each method goes through
 * capabilities, which gives null for a null context, a missing ConnectivityManager or no active
 * network. Each answer then falls back to false or "NONE".
 */
package com.example.mvvm.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Connection state through ConnectivityManager. */
object NetworkStateUtil {
    private fun capabilities(context: Context?): NetworkCapabilities? {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @JvmStatic
    fun isConnected(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

    /** true on a connection other than Wi-Fi. */
    @JvmStatic
    fun isNotWifi(context: Context?): Boolean {
        // No active network gives false here, the same answer as Wi-Fi.
        val caps = capabilities(context) ?: return false
        return !caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /** "WIFI", "MOBILE", "OTHER" or "NONE". */
    @JvmStatic
    fun getNetworkType(context: Context?): String {
        val caps = capabilities(context) ?: return "NONE"
        return when {
            // Wi-Fi is tested first, so a network reporting both transports answers WIFI.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            else -> "OTHER"
        }
    }
}
