/*
 * One view model type serves all three discover tabs: each getter hands a suspend block to load.
 * load posts the list to vmList, sets Empty or ShowContent, ends the refresh and turns load more
 * off, so no tab pages further. followAuthor chains a reload of the author list after its request.
 */
package com.jalvilia.page.discover

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseRecyclerViewModel
import com.example.mvvm.base.DataState
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.FollowAuthorReq
import com.jalvilia.net.request.GetFindHotCommendListReq
import com.jalvilia.net.request.GetFindNewestNovelListReq
import com.jalvilia.net.request.GetFindRecommendAuthorListReq

/** The list of one discover tab (recently updated books, top comments, authors to follow) in vmList. */
class HotVM : BaseRecyclerViewModel() {
    val vmList = MutableLiveData<List<Any>>()

    private fun load(block: suspend () -> List<Any>?) {
        launch({
            // A null list throws, so none of the updates below run for it.
            val list = block() ?: throw IllegalStateException("no list")
            vmList.value = list
            dataState = if (list.isEmpty()) DataState.Empty else DataState.ShowContent
            refreshState = false
            isLoadMoreStatus = false
        }, { onError() })
    }

    fun getNewestBooks() = load { ApiEngine.apiService.getFindNewestNovelList(GetFindNewestNovelListReq()).responseData?.novelList }

    fun getHotComments() = load { ApiEngine.apiService.getHotComment(GetFindHotCommendListReq()).responseData }

    fun getAuthors() = load { ApiEngine.apiService.getFindRecommendAuthor(GetFindRecommendAuthorListReq()).responseData?.authorList }

    /** follow 1 follows, 0 unfollows; the authors are loaded again after the server answers. */
    fun followAuthor(authorId: String, follow: Int) {
        launch({
            // The follow reply is not checked; the author list reloads whenever the call returns,
            // whether or not the follow changed anything.
            ApiEngine.apiService.followAuthor(FollowAuthorReq(authorId, follow)).responseData
            // Reloading refills vmList from the server and replaces the rows, including the one
            // the user tapped.
            getAuthors()
        })
    }
}
