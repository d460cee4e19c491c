/*
 * Wraps the remote API calls behind the home and book screens: recommendations, likes, last-read
 * records, chapter content, novel details, collection changes, a default tag query and Play
 * Integrity checks. Each suspend method builds or forwards a request, awaits ApiEngine.apiService
 * and returns only the response's responseData. The class holds no state, so calls need no order,
 * and any exception thrown by the service call reaches the caller uncaught.
 */
package com.jalvilia.page.home.home

import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.AddMyCollectReq
import com.jalvilia.net.request.DoReadingReq
import com.jalvilia.net.request.GetLastReadReq
import com.jalvilia.net.request.GetNovelDetailInfoReq
import com.jalvilia.net.request.GetPlayIntegrityNonceRequest
import com.jalvilia.net.request.GoogleDecryAndVerRequest
import com.jalvilia.net.request.GuessLikeNovelsReq
import com.jalvilia.net.request.LikeNovelsReq
import com.jalvilia.net.request.RemoveMyCollectReq
import com.jalvilia.net.request.SaveInterGrityErrorRequest
import com.jalvilia.net.response.ChapterBean
import com.jalvilia.net.response.GetLastReadResp
import com.jalvilia.net.response.GetNovelDetailInfoResp
import com.jalvilia.net.response.GetPlayIntegrityNonceResponse
import com.jalvilia.net.response.GuessLikeNovelsResp
import com.jalvilia.page.search.entity.QueryNovelTagRequest

class HomeBookRepository {
    /**
     * The page number is sent as text, so page 3 becomes "3". The safe call returns null both when
     * responseData is missing and when its guessLikeList is null.
     */
    suspend fun getHomeBookList(page: Int): MutableList<GuessLikeNovelsResp>? {
        val req = GuessLikeNovelsReq(page.toString())
        return ApiEngine.apiService.guessLikeNovels(req).responseData?.guessLikeList

    }

    /**
     * likeStatus is passed through as given, with no check on its value.
     */
    suspend fun likeNovels(novelId: String, likeStatus: String): String? {
        val req = LikeNovelsReq(novelId, likeStatus)
        return ApiEngine.apiService.likeNovels(req).responseData
    }

    /**
     * 获取最近阅读的记录
     */
    suspend fun getLastRead(
        req:GetLastReadReq
    ): GetLastReadResp? {
        return ApiEngine.apiService.getLastRead(req).responseData
    }

    /**
     * 获取章节内容
     */
    suspend fun doReading(
        req:DoReadingReq
    ): ChapterBean? {
        return ApiEngine.apiService.doReading(req).responseData
    }

    /**
     * 获取小说详情
     */
    suspend fun getNovelDetailInfoReq(
        req: GetNovelDetailInfoReq
    ): GetNovelDetailInfoResp? {
        return ApiEngine.apiService.getNovelDetailInfoReq(req).responseData
    }

    suspend fun addToMyCollect(
        novelId: String
    ): String? {
        return ApiEngine.apiService.addToMyCollect(
            AddMyCollectReq(
                novelId
            )
        ).responseData
    }

    /**
     * Reads the current user's open id at call time, so the query follows whichever session is
     * active; the return type is inferred from the service method.
     */
    suspend fun queryNovelTag()= ApiEngine.apiService.queryDefaultNovel(
        QueryNovelTagRequest(
            UserSessionUtils.getUserOpenId()
        )
    ).responseData

    /**
     * The return type is inferred from the service's responseData, unlike addToMyCollect, which
     * declares String?.
     */
    suspend fun removeMyCollect(
        novelId: String
    ) = ApiEngine.apiService.removeMyCollect(
        RemoveMyCollectReq(

            novelId
        )
    ).responseData

    /**
     * Returns null when the nonce response carries no data, so callers must handle that before
     * starting an integrity check.
     */
    suspend fun getPlayIntegrityNonce(request: GetPlayIntegrityNonceRequest): GetPlayIntegrityNonceResponse? {
        return ApiEngine.apiService.getPlayIntegrityNonce(request).responseData
    }

    suspend fun googleDecryAndVer(request: GoogleDecryAndVerRequest):Any? {
        return ApiEngine.apiService.googleDecryAndVer(request).responseData
    }

    suspend fun saveInterGrityError(request: SaveInterGrityErrorRequest): Any? {
        return ApiEngine.apiService.saveInterGrityError(request).responseData
    }

}
