/*
 * Pages through one recommend section. initData and loadMore both call load, which sends the page,
 * the code and the seen ids joined by commas. load then picks the section's list from the reply by
 * code and stores or appends it in vmBookResp. Any code other than the three names below gives an
 * empty list.
 */
package com.jalvilia.page.bookType

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.mvvm.base.BaseRecyclerViewModel
import com.example.mvvm.base.DataState
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.RecommendReq
import com.jalvilia.net.response.NovelBean

/**
 * A recommend section's full list (code: one of the three section names), the books the user saw there
 * (novelIds) first, a page at a time; vmBookResp holds every page loaded so far.
 */
class BookTypeActivityVM : BaseRecyclerViewModel() {
    /**
     * These three strings are sent as the code and are also matched in load to pick the list from
     * the reply.
     */
    val correctionList = "correctionList"
    val recentlyList = "recentlyList"
    val limitFreeList = "limitFreeList"

    val vmBookResp = MutableLiveData<List<NovelBean>>()
    private var pageNo = 1

    fun initData(code: String, novelIds: ArrayList<String>) = load(code, novelIds, 1)

    fun loadMore(code: String, novelIds: ArrayList<String>) = load(code, novelIds, pageNo + 1)

    private fun load(code: String, novelIds: ArrayList<String>, page: Int) {
        launch({
            // Example: ids ["12", "34"] are sent as "12,34"; a null reply throws, so nothing below
            // runs.
            val resp = ApiEngine.apiService.getRecommendList(RecommendReq(page, 1, code, novelIds.joinToString(","))).responseData
                ?: throw IllegalStateException("no list")
            val list = when (code) {
                correctionList -> resp.correctionList
                recentlyList -> resp.recentlyList
                limitFreeList -> resp.limitFreeList
                else -> null
            }.orEmpty()
            // pageNo moves only after success, so a failed loadMore asks for the same page next
            // time.
            pageNo = page
            // Page 1 replaces the list; later pages are added to the end.
            vmBookResp.value = if (page == 1) list else vmBookResp.value.orEmpty() + list
            dataState = if (vmBookResp.value.isNullOrEmpty()) DataState.Empty else DataState.ShowContent
            refreshState = false
            isLoadMoreStatus = list.isNotEmpty()
        }, {
            onError()
            // Only pages after the first mark the load-more footer as failed.
            if (page > 1) loadMoreStatus.value = LoadMoreStatus.Fail
        })
    }
}
