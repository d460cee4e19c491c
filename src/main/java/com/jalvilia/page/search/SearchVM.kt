/*
 * Keeps the search page's state in LiveData that SearchActivity observes, fetching everything
 * through SearchRepository inside launch. keywords and page remember the current search, so
 * loadMore asks for the next page of the same words. load appends each page to what vmResults
 * already holds and, on the first page, reads the history again.
 */
package com.jalvilia.page.search

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseRecyclerViewModel
import com.example.mvvm.base.DataState
import com.jalvilia.net.response.NovelBean

/** The search page: past searches, the most searched books, the default book to search, and the results by page. */
class SearchVM : BaseRecyclerViewModel() {
    val vmHistory = MutableLiveData<List<String>>()
    val vmTopSearched = MutableLiveData<MutableList<NovelBean>>()
    val vmDefaultName = MutableLiveData<String?>()
    val vmResults = MutableLiveData<List<NovelBean>>()
    private var keywords = ""
    private var page = 1

    fun initData() = launch({
        vmHistory.value = SearchRepository.queryHistory()?.historyList ?: emptyList()
        vmTopSearched.value = SearchRepository.topSearchedNovels()?.novelList ?: mutableListOf()
        vmDefaultName.value = SearchRepository.queryNovelTag()?.name
    })

    fun deleteHistory() = launch({
        // A null reply from delHistory ends here and the shown history stays; otherwise the list
        // is read again from the server.
        SearchRepository.delHistory() ?: return@launch
        vmHistory.value = SearchRepository.queryHistory()?.historyList ?: emptyList()
    })

    /** The first page for these keywords; the server keeps them in the history. */
    fun search(keywords: String) {
        this.keywords = keywords
        // A new search restarts at page 1 and drops earlier results by starting from an empty
        // list.
        page = 1
        load(emptyList())
    }

    fun loadMore() {
        page++
        load(vmResults.value ?: emptyList())
    }

    private fun load(before: List<NovelBean>) = launch({
        // A null reply is turned into an exception so the error branch below handles it like a
        // failed call.
        val found = SearchRepository.querySearch(keywords, page, PAGE_SIZE)?.novelList ?: throw IllegalStateException("no answer")
        val list = before + found
        vmResults.value = list
        dataState = if (list.isEmpty()) DataState.Empty else DataState.ShowContent
        refreshState = false
        // A page shorter than PAGE_SIZE (10) ends load-more: 10 books found keeps it on, 7 turns
        // it off.
        isLoadMoreStatus = found.size >= PAGE_SIZE
        if (page == 1) vmHistory.value = SearchRepository.queryHistory()?.historyList ?: emptyList()
    }, {
        // A failed later page steps page back, so the next loadMore asks for that same page again;
        // a failed first page stays at 1.
        if (page > 1) page--
        onError()
    })

    companion object {
        const val PAGE_SIZE = 10
    }
}
