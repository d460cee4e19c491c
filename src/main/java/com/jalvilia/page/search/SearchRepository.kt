/*
 * Serves the search page's network calls: each suspend function in the companion builds one
 * request object, sends it through ApiEngine.apiService and returns only the response's
 * responseData, which may be null. Three calls identify the user by the open id from
 * UserSessionUtils, querySearch sends caller-given paging values, and topSearchedNovels sends an
 * empty request. They share no state, need no call order, and must be called from a coroutine.
 */
package com.jalvilia.page.search

import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.TopSearchedNovelsReq
import com.jalvilia.net.response.TopSearchedNovelsResp
import com.jalvilia.page.search.entity.DelHistoryRequest
import com.jalvilia.page.search.entity.QueryHistoryRequest
import com.jalvilia.page.search.entity.QueryHistoryResponse
import com.jalvilia.page.search.entity.QueryNovelTagRequest
import com.jalvilia.page.search.entity.QueryNovelTagResponse
import com.jalvilia.page.search.entity.QuerySearchRequest
import com.jalvilia.page.search.entity.QuerySearchResponse

class SearchRepository {

    companion object {
        /**
         * Reads the open id at call time, so a user who logs in later gets their own id; history
         * delete and query both key on it.
         */
        suspend fun delHistory(): String? {
            val req = DelHistoryRequest(UserSessionUtils.getUserOpenId())
            val result = ApiEngine.apiService.delHistory(req)
            return result.responseData
        }

        suspend fun queryHistory(): QueryHistoryResponse? {
            val req = QueryHistoryRequest(UserSessionUtils.getUserOpenId())
            val result = ApiEngine.apiService.queryHistory(req)
            return result.responseData
        }

        suspend fun queryNovelTag(): QueryNovelTagResponse? {
            val req = QueryNovelTagRequest(UserSessionUtils.getUserOpenId())
            // Tags come from the queryDefaultNovel endpoint, wrapped in a QueryNovelTagRequest.
            val result = ApiEngine.apiService.queryDefaultNovel(req)
            return result.responseData
        }

        /**
         * Keywords, page and pageSize are forwarded unchanged; no range or emptiness check happens
         * here.
         */
        suspend fun querySearch(keywords: String, page: Int, pageSize: Int): QuerySearchResponse? {
            val req = QuerySearchRequest(keywords, page, pageSize)
            val result = ApiEngine.apiService.querySearch(req)
            return result.responseData
        }

        suspend fun topSearchedNovels(): TopSearchedNovelsResp? {
            val req = TopSearchedNovelsReq()
            val result = ApiEngine.apiService.topSearchedNovels(req)
            return result.responseData
        }
    }
}
