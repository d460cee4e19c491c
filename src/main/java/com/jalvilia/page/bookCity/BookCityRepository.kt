/*
 * Thin layer of suspend calls used by BookCityViewModel and ColumnWorkViewModel. Each call builds
 * its request, awaits ApiEngine.apiService and unwraps responseData. There is no caching, retry or
 * catching, so a failed request throws into the caller's launch. The class holds no state, and
 * ColumnWorkViewModel creates a new one for each call.
 */
package com.jalvilia.page.bookCity

import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.GetAppTaskStateReq
import com.jalvilia.net.request.GetHomePageFloatInfoReq
import com.jalvilia.net.request.GetLastReadReq
import com.jalvilia.net.request.GetNovelCatalogListReq
import com.jalvilia.net.request.GetNovelDetailInfoReq
import com.jalvilia.net.request.GetUserFirstTaskInfoReq
import com.jalvilia.net.request.GetUserIsRewardWaitReceiveReq

/** The book city's calls; each returns the reply's responseData (null when the server refuses). */
class BookCityRepository {
    suspend fun getNovelCatalogList() = ApiEngine.apiService.getNovelCatalogList(GetNovelCatalogListReq()).responseData

    suspend fun getLastRead() = ApiEngine.apiService.getLastRead(GetLastReadReq()).responseData

    /**
     * The request takes an empty first argument and the book id second, the same form AuthorVM
     * uses.
     */
    suspend fun getNovelDetailInfo(novelId: String) =
        ApiEngine.apiService.getNovelDetailInfoReq(GetNovelDetailInfoReq("", novelId)).responseData

    /**
     * Takes a ready-built request, unlike the neighbouring calls, which build theirs from their
     * arguments.
     */
    suspend fun getAppTaskState(req: GetAppTaskStateReq) = ApiEngine.apiService.getAppTaskState(req).responseData

    suspend fun getHomePageFloatInfo(req: GetHomePageFloatInfoReq) = ApiEngine.apiService.getHomePageFloatInfo(req).responseData

    /**
     * position goes into the request unchanged.
     */
    suspend fun getUserIsRewardWaitReceive(position: String) =
        ApiEngine.apiService.getUserIsRewardWaitReceive(GetUserIsRewardWaitReceiveReq(position)).responseData

    suspend fun getUserFirstTaskInfo() = ApiEngine.apiService.getUserFirstTaskInfo(GetUserFirstTaskInfoReq()).responseData
}
