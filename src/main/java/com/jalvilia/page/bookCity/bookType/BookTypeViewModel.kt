/*
 * Pages through a column's books: getBooks works out the page number, fetches that page, then
 * updates vmBooks and the list-state fields inherited from BaseRecyclerViewModel.
 */
package com.jalvilia.page.bookCity.bookType

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseRecyclerViewModel
import com.example.mvvm.base.DataState
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.GetBookTypeTopListReq
import com.jalvilia.net.response.NovelBean

/** One column's books, a page at a time; vmBooks holds every page loaded so far. */
class BookTypeViewModel : BaseRecyclerViewModel() {
    val vmBooks = MutableLiveData<List<NovelBean>>()
    /**
     * Last page that loaded successfully; it moves only after a fetch succeeds, so a failed
     * load-more asks for the same page again.
     */
    private var pageNo = 1

    fun getBooks(catalogId: String, refresh: Boolean) {
        // Example: after pages 1 and 2 have loaded, load more asks for page 3; refresh asks for
        // page 1 every time.
        val page = if (refresh) 1 else pageNo + 1
        launch({
            val list = ApiEngine.apiService.getBookTypeTopList(GetBookTypeTopListReq(catalogId, page)).responseData?.novelList
                ?: throw IllegalStateException("no books")
            pageNo = page
            vmBooks.value = if (refresh) list else vmBooks.value.orEmpty() + list
            dataState = if (vmBooks.value.isNullOrEmpty()) DataState.Empty else DataState.ShowContent
            refreshState = false
            // An empty page sets isLoadMoreStatus to false.
            isLoadMoreStatus = list.isNotEmpty()
        }, {
            onError()
            // Only load-more failures mark the footer as failed; refresh failures are left to
            // onError.
            if (!refresh) loadMoreStatus.value = com.chad.library.adapter.base.loadmore.LoadMoreStatus.Fail
        })
    }
}
