/*
 * Forwards each request to ApiEngine.apiService through a suspend call and returns only the
 * reply's responseData, which can be null, so every method must run inside a coroutine.
 */
package com.jalvilia.page.history.read

import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.AddCollectReq
import com.jalvilia.net.request.DoReadingReq
import com.jalvilia.net.request.GetNovelDetailInfoReq
import com.jalvilia.net.response.ChapterBean
import com.jalvilia.net.response.GetNovelDetailInfoResp

/**
 * Holds no state of its own, so any instance serves callers the same way.
 */
class ViewBookHistoryRepository {

    suspend fun addCollect(req: AddCollectReq): String? {
        val response = ApiEngine.apiService.addCollect(req)
        return response.responseData
    }

    suspend fun doReading(req: DoReadingReq): ChapterBean? {
        val response = ApiEngine.apiService.doReading(req)
        return response.responseData
    }

    suspend fun getNovelDetailInfoReq(
       req: GetNovelDetailInfoReq
    ): GetNovelDetailInfoResp? {
        val response = ApiEngine.apiService.getNovelDetailInfoReq(req)
        return response.responseData
    }
}
