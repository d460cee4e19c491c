/*
 * Wraps each novel detail API call as a suspend function. Each one sends its request through the
 * shared ApiEngine service and returns only the response's responseData. Nothing here caches
 * results or catches errors.
 */
package com.jalvilia.page.novelDetail

import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.AddCollectReq
import com.jalvilia.net.request.DoReadingReq
import com.jalvilia.net.request.GetNovelDetailInfoReq
import com.jalvilia.net.request.GuessULikeReq
import com.jalvilia.net.request.QueryNovelDetailCommentsReq
import com.jalvilia.net.request.RemoveCollectReq
import com.jalvilia.net.request.RewardConfigurationReq

/**
 * Holds no state, so separate instances behave the same.
 */
class NovelDetailRepository {
    /**
     * Fetches the novel detail info; any exception from the service call reaches the caller
     * unchanged.
     */
    suspend fun getNovelDetailInfo(req: GetNovelDetailInfoReq) = ApiEngine.apiService.getNovelDetailInfoReq(req).responseData
    // 猜你喜欢
    suspend fun guessULike(guessULikeReq: GuessULikeReq) = ApiEngine.apiService.guessULike(guessULikeReq).responseData
    // 小说读书
    suspend fun doReading(doReadingReq: DoReadingReq) = ApiEngine.apiService.doReading(doReadingReq).responseData
    // 收藏小说
    suspend fun addCollect(collectAddReq: AddCollectReq) = ApiEngine.apiService.addCollect(collectAddReq).responseData
    // 取消收藏小说
    suspend fun removeCollect(collectRemoveReq: RemoveCollectReq) = ApiEngine.apiService.removeCollect(collectRemoveReq).responseData
    // 获取奖励配置
    suspend fun getRewardConfiguration(rewardConfigurationReq: RewardConfigurationReq) = ApiEngine.apiService.getRewardConfiguration(rewardConfigurationReq).responseData
    // 查看小说评论列表接口
    suspend fun novelDetailCommentsList(queryNovelDetailCommentsReq: QueryNovelDetailCommentsReq) = ApiEngine.apiService.novelDetailCommentsList(queryNovelDetailCommentsReq).responseData

}
