/*
 * Loads either list through one path, load, which posts the list to vmList and sets the page state
 * from its size. Unfollowing reloads the author list afterwards.
 */
package com.jalvilia.page.follow

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseRecyclerViewModel
import com.example.mvvm.base.DataState
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.FollowAuthorReq
import com.jalvilia.net.request.GetAuthorFollow
import com.jalvilia.net.request.GetBookRack

/** The follow tab's lists: the signed-in user's shelf, or the authors they follow, in vmList. */
class FollowVM : BaseRecyclerViewModel() {
    val vmList = MutableLiveData<List<Any>>()

    private fun load(block: suspend () -> List<Any>?) {
        launch({
            // A missing list is turned into an exception so it ends in onError like a failed call.
            val list = block() ?: throw IllegalStateException("no list")
            vmList.value = list
            dataState = if (list.isEmpty()) DataState.Empty else DataState.ShowContent
            refreshState = false
            isLoadMoreStatus = false
        }, { onError() })
    }

    fun getBookRack() = load { ApiEngine.apiService.getBookRack(GetBookRack()).responseData }

    fun getAuthorFollow() = load { ApiEngine.apiService.getAuthorFollow(GetAuthorFollow()).responseData }

    fun unfollow(authorId: String) {
        launch({
            ApiEngine.apiService.followAuthor(FollowAuthorReq(authorId, 0)).responseData
            // Runs only after the unfollow call returned without throwing. Its reply data is not
            // used.
            getAuthorFollow()
        })
    }
}
