/*
 * Pages through a book's comments. initData fetches the first page into vmNovelCommentsWithMe as
 * the whole reply. getCommentData fetches later pages, keyed by the id of the last comment shown,
 * into vmLoadMoreNovelCommentsList as the list alone. Both call getNovelCommentsWithMe, and both
 * allow another page only when a full page came back. Follow and like calls are sent without
 * reading their replies.
 */
package com.jalvilia.page.novelDetail

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseRecyclerViewModel
import com.example.mvvm.base.DataState
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.FollowAuthorReq
import com.jalvilia.net.request.getNovelCommendListWithMeReq
import com.jalvilia.net.response.ArticleCommentResponse
import com.jalvilia.net.response.NovelCommentListWithMeResp
import com.jalvilia.page.myComment.entity.UpdateCommendZanRequest

/** All of a book's comments, paged by the last comment's id, with the score header and the author. */
class NovelCommentViewModel : BaseRecyclerViewModel() {
    val vmNovelCommentsWithMe = MutableLiveData<NovelCommentListWithMeResp?>()
    val vmLoadMoreNovelCommentsList = MutableLiveData<List<ArticleCommentResponse>?>()

    /** The first page. */
    fun initData(novelId: String, commendId: String, pageSize: Int, pageIndex: Int, hotCommentId: String?) = launch({
        val resp = ApiEngine.apiService.getNovelCommentsWithMe(
            getNovelCommendListWithMeReq(novelId, commendId, pageSize, pageIndex, hotCommentId ?: "")
        ).responseData
        // A refused first page shows the error state instead of an empty list, and it leaves the
        // LiveData unchanged.
        if (resp == null) {
            onError()
            return@launch
        }
        vmNovelCommentsWithMe.value = resp
        val size = resp.commendList?.size ?: 0
        dataState = if (size == 0) DataState.Empty else DataState.ShowContent
        // Example: with pageSize 20, a first page of 20 comments allows load-more, while a page of
        // 12 means the last page has been reached.
        isLoadMoreStatus = size >= pageSize
        refreshState = false
    }, { onError() })

    /** The page after the comment commendId. */
    fun getCommentData(novelId: String, commendId: String?, pageSize: Int, pageIndex: Int, hotCommentId: String?) = launch({
        val list = ApiEngine.apiService.getNovelCommentsWithMe(
            getNovelCommendListWithMeReq(novelId, commendId ?: "", pageSize, pageIndex, hotCommentId ?: "")
        ).responseData?.commendList
        // A refused page posts null, which counts as 0 below and so turns load-more off. A thrown
        // call turns it off as well.
        vmLoadMoreNovelCommentsList.value = list
        isLoadMoreStatus = (list?.size ?: 0) >= pageSize
    }, { isLoadMoreStatus = false })

    /** type 1 follows, 0 unfollows. */
    fun followAuthor(authorId: Long, type: Int) = launch({
        // The author id is sent as its decimal text.
        ApiEngine.apiService.followAuthor(FollowAuthorReq(authorId.toString(), type))
    })

    /** Likes ("1") or unlikes ("2") a comment. */
    fun zan(commendId: String, isPick: String) = launch({
        ApiEngine.apiService.updateCommendZan(UpdateCommendZanRequest(commendId, isPick))
    })
}
