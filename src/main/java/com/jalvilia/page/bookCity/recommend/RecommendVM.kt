/*
 * Loads the recommend column through one helper, page, which calls getRecommendList and throws
 * when responseData is null, so the lines after it never run. initData resets paging and posts the
 * whole page. loadMore asks for the next guess-you-like page and reloadGoodList for the next batch
 * of goods. Each of those two posts only its own slice and advances its counter only after
 * success.
 */
package com.jalvilia.page.bookCity.recommend

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.mvvm.base.BaseRecyclerViewModel
import com.example.mvvm.base.DataState
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.RecommendReq
import com.jalvilia.net.response.NovelBean
import com.jalvilia.net.response.RecommendPageResp

/**
 * The recommend column: the whole page (vmRecommendPageResp), a new batch of editor's choice (vmGoodList), the
 * next page of "guess you like" (vmGuessLikeResp) and the ids of the books with corrections (vmNovelIds).
 */
class RecommendVM : BaseRecyclerViewModel() {
    val vmRecommendPageResp = MutableLiveData<RecommendPageResp?>()
    val vmGoodList = MutableLiveData<MutableList<NovelBean>?>()
    val vmGuessLikeResp = MutableLiveData<List<NovelBean>?>()
    val vmNovelIds = MutableLiveData<ArrayList<String>>()
    /**
     * pageNo counts guess-you-like pages and batch counts goods batches; they advance separately,
     * and initData resets both.
     */
    private var pageNo = 1
    private var batch = 1

    private suspend fun page(req: RecommendReq) = ApiEngine.apiService.getRecommendList(req).responseData
        ?: throw IllegalStateException("no recommend page")

    fun initData() {
        launch({
            val resp = page(RecommendReq())
            pageNo = 1
            batch = 1
            // Takes the corrections section's book ids as strings; a missing list gives an empty
            // id list.
            vmNovelIds.value = resp.correctionList.orEmpty().mapTo(ArrayList()) { it.novelId.toString() }
            vmRecommendPageResp.value = resp
            dataState = DataState.ShowContent
            refreshState = false
            // Load more stays on only when the first page had guess-you-like books.
            isLoadMoreStatus = !resp.guessLikeList.isNullOrEmpty()
        }, { onError() })
    }

    fun loadMore() {
        launch({
            // Example: after initData pageNo is 1, so this asks for page 2 and sets pageNo to 2
            // only if the call returns.
            val list = page(RecommendReq(pageNo + 1)).guessLikeList.orEmpty()
            pageNo++
            vmGuessLikeResp.value = list
            // An empty page turns load more off.
            isLoadMoreStatus = list.isNotEmpty()
        }, { loadMoreStatus.value = LoadMoreStatus.Fail })
    }

    fun reloadGoodList() {
        launch({
            // A null goodList leaves batch where it was, so the next reload asks for the same
            // batch again.
            page(RecommendReq(batch = batch + 1)).goodList?.let {
                batch++
                vmGoodList.value = it
            }
        })
    }
}
