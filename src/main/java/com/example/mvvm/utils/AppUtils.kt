/*
 * Holds stateless helpers: package facts for request headers, the local IPv4 address, and the
 * language and user id read through other helpers. It also has actions that open links or copy
 * text. Lookups fall back to an empty string or false. The link actions do nothing for a null or
 * empty url or a null context.
 */
package com.example.mvvm.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import java.net.NetworkInterface

/** App facts for the request header and small system actions. */
object AppUtils {
    fun appVersionName(context: Context): String = try {
        // A null versionName also becomes an empty string.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    fun appPackageName(context: Context): String = context.packageName

    /** "1" when Google Play installed the app, else "0". */
    fun appIsFromGooglePlay(context: Context): String =
        if (context.packageManager.getInstallerPackageName(context.packageName) == "com.android.vending") "1" else "0"

    /** The first non-loopback IPv4 address, or "". */
    fun getLocalIpAddress(): String = try {
        // Flattens all interfaces' addresses in enumeration order and takes the first one that is
        // not loopback and has no colon (IPv6 forms contain one), so the result depends on
        // interface order.
        NetworkInterface.getNetworkInterfaces().toList().flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && it.hostAddress?.contains(':') == false }?.hostAddress ?: ""
    } catch (e: Exception) {
        ""
    }

    fun getString(context: Context, resId: Int): String = context.getString(resId)

    /** The reading language code, e.g. "en" or "zh_CN". */
    val appLanguage: String
        get() = LanCodeUtil.getLanCode()

    /** The signed-in user's id, "" when signed out. */
    val userId: String
        /**
         * The JVM name keeps this getter from clashing with getUserId() below.
         */
        @JvmName("userIdValue") get() = UserSessionUtils.getUserID()

    fun getUserId(): String = userId

    fun isAvailable(context: Context, packageName: String): Boolean = try {
        // getPackageInfo throws for an uninstalled package, so reaching this line means the
        // package is installed.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun startBrowser(url: String?, context: Context?) {
        if (url.isNullOrEmpty() || context == null) return
        try {
            // NEW_TASK allows starting from a non-activity context, such as the application.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Opens url in the Play Store app when it is installed, else in a browser. */
    fun startBrowserGooglePlay(url: String?, context: Context?) {
        if (url.isNullOrEmpty() || context == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When the Play Store is present, the link is pinned to it; if that start fails, the catch
        // retries through startBrowser with no package set.
        if (isAvailable(context, "com.android.vending")) intent.setPackage("com.android.vending")
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            startBrowser(url, context)
        }
    }

    fun copy2Clipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}
