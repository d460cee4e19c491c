package com.jalvilia.util

import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.ApiEventEngine
import json.JsonSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Reports what the user saw ("show") or tapped ("click") to the event log (ApiEventEngine's
 * homePageTaskLog); a failed report is dropped.
 */
object EventUtils {
    private val scope = CoroutineScope(Dispatchers.IO)

    /** duration: how long (ms) the item was shown, 0 when not measured. */
    @JvmOverloads
    fun sendEvent(type: String, name: String, id: String, recommend: String?, duration: Long = 0) {
        val body = JsonSerializer().toJson(
            mapOf("type" to type, "name" to name, "id" to id, "recommend" to (recommend ?: ""),
                "userId" to UserSessionUtils.getUserID(), "time" to System.currentTimeMillis(), "duration" to duration)
        ).toRequestBody("application/json".toMediaType())
        scope.launch {
            try {
                ApiEventEngine.getApiService().homePageTaskLog(body)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** A tap on a discover page item. */
    fun sendDiscoverClickEvent(recommend: String, id: String) = sendEvent("click", "Dis_${recommend}_click_$id", id, recommend)
}
