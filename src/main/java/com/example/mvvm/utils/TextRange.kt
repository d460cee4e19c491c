/*
 * Reads the CHANNEL string from the application's manifest meta-data; absent meta-data, an absent
 * key or a failed package lookup all give "google".
 */
package com.example.mvvm.utils

import android.content.Context
import android.content.pm.PackageManager

/** The distribution channel: the manifest's CHANNEL meta-data, else "google". */
object TextRange {
    @JvmStatic
    fun getChannel(context: Context): String = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL") ?: "google"
    } catch (e: PackageManager.NameNotFoundException) {
        "google"
    }
}
