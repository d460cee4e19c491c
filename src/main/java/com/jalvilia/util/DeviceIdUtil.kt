package com.jalvilia.util

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.jalvilia.App

/** The device's advertising id, or "" when there is none (no Play services, or asked on the main thread). */
object DeviceIdUtil {
    @JvmStatic
    fun getAdvertisingId(): String = try {
        AdvertisingIdClient.getAdvertisingIdInfo(App.instance).id ?: ""
    } catch (e: Exception) {
        ""
    }
}
