package com.jalvilia.page.history

import androidx.lifecycle.MutableLiveData
import cache.NovelInfoCache
import com.example.mvvm.base.BaseRecyclerViewModel
import com.example.mvvm.base.DataState
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.AddCollectReq
import com.jalvilia.net.request.CollectionMediaHistoryListReq
import com.jalvilia.net.request.DoReadingReq
import com.jalvilia.net.request.GetNovelDetailInfoReq
import com.jalvilia.net.response.GetNovelDetailInfoResp
import com.jalvilia.net.response.NovelBean
import com.jalvilia.page.history.read.ViewBookHistoryRepository

/**
 * The viewing history: the books opened on this device (last first) and the authors viewed (from the server);
 * continuing a book fetches its detail and the chapter to read, into vmReadResp.
 */
class ViewHistoryVM : BaseRecyclerViewModel() {
    private val repository = ViewBookHistoryRepository()
    val vmList = MutableLiveData<List<Any>>()
    val vmReadResp = MutableLiveData<GetNovelDetailInfoResp>()

    private fun show(list: List<Any>) {
        vmList.value = list
        dataState = if (list.isEmpty()) DataState.Empty else DataState.ShowContent
        refreshState = false
        isLoadMoreStatus = false
    }

    fun getBookHistory() = show(NovelInfoCache.getInstance().historyList)

    fun getAuthorHistory() = launch({
        show(ApiEngine.apiService.getViewAuthorHistory(CollectionMediaHistoryListReq()).responseData
            ?: throw IllegalStateException("no history"))
    }, { onError() })

    /** Puts the book on the shelf; the history keeps that it is there. */
    fun addCollect(bean: NovelBean) = launch({
        repository.addCollect(AddCollectReq(bean.novelId.toString())) ?: return@launch
        bean.novelCollect = "1"
        NovelInfoCache.getInstance().save(bean)
        getBookHistory()
    })

    /** The book's detail with the chapter to continue at as its history chapter. */
    fun continueReading(novelId: Long) = launch({
        val resp = repository.getNovelDetailInfoReq(GetNovelDetailInfoReq("", novelId.toString())) ?: return@launch
        val chapter = repository.doReading(DoReadingReq(novelId.toString(), "")) ?: return@launch
        resp.novelInfo.historyChapterId = chapter.novelChapterId
        resp.novelInfo.histtoryChapterNum = chapter.chapterNo
        NovelInfoCache.getInstance().get(novelId)?.let { resp.novelInfo.lastReadPosition = it.lastReadPosition }
        vmReadResp.value = resp
    })
}
