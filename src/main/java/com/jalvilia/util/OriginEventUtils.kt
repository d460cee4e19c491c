/*
 * Builds a JSON body on the caller's thread from four keys (event, deviceId, userId and the
 * current time in milliseconds), then posts it from a coroutine on the IO dispatcher. The call
 * returns at once, the response is never read, and any exception is only printed.
 */
package com.jalvilia.util

import com.example.mvvm.baseNet.NetHelper
import com.example.mvvm.utils.DeviceInfoUtils
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.ApiOriginEventEngine
import json.JsonSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Reports an install-origin event (e.g. "user_login") with this device's id (ApiOriginEventEngine's device call). */
object OriginEventUtils {
    /**
     * One scope serves every send, and nothing here cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    fun sendEvent(event: String) {
        val body = JsonSerializer().toJson(
            mapOf("event" to event, "deviceId" to DeviceInfoUtils.getDeviceId(NetHelper.getmContext()),
                "userId" to UserSessionUtils.getUserID(), "time" to System.currentTimeMillis())
        ).toRequestBody("application/json".toMediaType())
        scope.launch {
            try {
                ApiOriginEventEngine.getApiService().device(body)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
