/*
 * Loads a paged feed of short plays through PSShortUtil and publishes the accumulated list in
 * vmRecentlyList, while dataState, refreshState and isLoadMoreStatus tell the screen what to show.
 * initData resets to page 1 and replaces the list; loadMore moves to the next page and appends to
 * it. Every SDK callback updates state only inside launch.
 */
package com.jalvilia.page.video

import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.mvvm.base.BaseRecyclerViewModel
import com.example.mvvm.base.DataState
import com.jalvilia.util.PSShortUtil

class ShortVideoVM : BaseRecyclerViewModel() {
    val vmRecentlyList: MutableLiveData<List<ShortPlay>> = MutableLiveData<List<ShortPlay>>()
    /**
     * Last page requested; loadMore builds on the value that initData reset to 1.
     */
    private var pageIndex = 1
    private var pageCount = 10
    fun initData() {
        pageIndex = 1
        dataState = DataState.Loading
        PSShortUtil.requestFeedList(null, null, pageIndex, pageCount, object :
            PSShortUtil.FeedListResultListener {
            override fun onFail(info: PSSDK.ErrorInfo?) {
                launch({
                    dataState = DataState.Error
                    refreshState = false
                })
            }

            override fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>?) {
                launch({
                    if (result != null) {
                        // An empty first page shows the Empty state instead of content.
                        if (result?.dataList.isNullOrEmpty()) {
                            dataState = DataState.Empty
                        }
                        if (result.dataList.isNotEmpty()) {
                            // The SDK's page is copied into a fresh list before it is published.
                            val list = ArrayList<ShortPlay>()
                            list.addAll(result.dataList)
                            vmRecentlyList.value = list
                            dataState = DataState.ShowContent
                        }
                        // hasMore decides whether load-more stays offered, even when the page was
                        // empty.
                        isLoadMoreStatus = result.hasMore
                    } else {
                        dataState = DataState.Empty
                    }
                    refreshState = false
                })
            }
        })
    }


    fun loadMore() {
        // The page advances before the request. For example, page 1 is shown, page 2 is requested,
        // and a failure steps back to 1.
        pageIndex++
        PSShortUtil.requestFeedList(null, null, pageIndex, pageCount, object :
            PSShortUtil.FeedListResultListener {
            override fun onFail(info: PSSDK.ErrorInfo?) {
                launch({
                    // After a failed page, load-more stays enabled so the same page can be tried
                    // again.
                    pageIndex--
                    isLoadMoreStatus = true
                })
            }

            override fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>?) {
                launch({
                    if (result != null) {
                        if (result.dataList.isNotEmpty()) {
                            // Appends to a copy of the current list, so observers get a new list
                            // instance: 10 shown plus 10 loaded publishes 20.
                            val readOriginList: MutableList<ShortPlay> =
                                vmRecentlyList.value?.toMutableList() ?: ArrayList()
                            readOriginList.addAll(result.dataList)
                            vmRecentlyList.value = readOriginList
                        }
                        // A null result leaves both the list and the load-more flag unchanged.
                        isLoadMoreStatus = result.hasMore
                    }
                })
            }
        })
    }
}
