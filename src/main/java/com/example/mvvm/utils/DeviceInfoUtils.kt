package com.example.mvvm.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.example.mvvm.mmkv.MMKVUtils
import java.util.UUID

/** A stable id for this install: ANDROID_ID, else a random id kept in the preference store. */
object DeviceInfoUtils {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        var id = MMKVUtils.getString("device_id", "")
        if (id.isNullOrEmpty()) {
            id = UUID.randomUUID().toString()
            MMKVUtils.putString("device_id", id)
        }
        return id
    }
}
