/*
 * Holds one paragraph's comments for a reader dialog and sends its load, paging, delete, like and
 * send requests through Repository inside launch blocks. initData builds the first page as one
 * flat list, where the string markers "hotComment" and "allComment" head the hot and regular
 * sections. loadMoreData appends later pages to that same vmListInfo2 value. Results reach the UI
 * through the LiveData fields and through dataState, refreshState and loadMoreStatus from
 * BaseRecyclerViewModel.
 */
package com.welnera.page.read.commentAndErrorDialog

import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.mvvm.base.BaseRecyclerViewModel
import com.example.mvvm.base.DataState
import com.jalvilia.net.request.DeleteParagraphCommentReq
import com.jalvilia.net.request.GetNovelParagraphCommentListReq
import com.jalvilia.net.request.ParagraphCommentZanStateReq
import com.jalvilia.net.request.SendParagraphCommentReq
import com.jalvilia.page.read.commentAndErrorDialog.Repository

class ParagraphCommentViewModel : BaseRecyclerViewModel() {

    private val repository: Repository by lazy { Repository() }

    /**
     * The list mixes String section markers with comment items, so observers must check each
     * element's type.
     */
    val vmListInfo2 = MutableLiveData<MutableList<Any>>()
    val vmDeleteCommentId = MutableLiveData<String>()
    val vmSendState = MutableLiveData<Boolean>()
    /**
     * 加载段落评论
     */
    fun initData(novelId: Long, chapterId: Long, paragraphId: String, pageIndex: Int, pageSize: Int
                 , hotCommentId: String) {
        launch({
            dataState = DataState.Loading
            val useReq = GetNovelParagraphCommentListReq(novelId.toString()
                ,chapterId.toString()
                ,paragraphId,pageIndex,
                pageSize,hotCommentId)
            repository.getParagraphComment(useReq)?.let {
                var dataSet = mutableListOf<Any>()

                // Each hot item is marked isHot = true. A null or empty hot list adds neither the
                // marker nor any items.
                it.hot_list?.takeIf { it.isNotEmpty() }?.let {
                    dataSet.add("hotComment")
                    it.forEach {
                        it.isHot = true
                    }
                    dataSet.addAll(it)
                }
                it.list?.takeIf { it.isNotEmpty() }?.let {
                    dataSet.add("allComment")
                    dataSet.addAll(it)
                }

                // If both lists are empty, dataState stays Loading and vmListInfo2 is not set.
                // Empty is set only when the repository returns null.
                dataSet.takeIf { it.isNotEmpty() }?.let {
                    dataState = DataState.ShowContent
                    vmListInfo2.value = dataSet
                }
            } ?: let {
                dataState = DataState.Empty
            }
            refreshState = false
        }, {
            refreshState = false
            dataState = DataState.Error
        })
    }
    /**
     * 加载段落评论 更多
     */
    fun loadMoreData(novelId: Long, chapterId: Long, paragraphId: String, pageIndex: Int, pageSize: Int
    , hotCommentId: String) {
        launch({
            val useReq = GetNovelParagraphCommentListReq(novelId.toString()
                ,chapterId.toString()
                ,paragraphId,pageIndex,
                pageSize,hotCommentId)
            repository.getParagraphComment(useReq)?.let {
                // A null or empty page leaves the load-more status as it was; only a null response
                // passes false.
                it.list?.takeIf { it.isNotEmpty() }?.let {
                    // New items are added to the current list in place, and that same list is set
                    // again so observers are notified. If there is no current value, a new list is
                    // started.
                    vmListInfo2.value = (vmListInfo2.value ?: mutableListOf()).apply {
                        addAll(it)
                    }
                    // Passes true only for a full page: with pageSize 20, 20 items gives true and
                    // 12 gives false.
                    setLoadMoreStatus(it.size >= pageSize)
                }
            } ?: let {
                setLoadMoreStatus(false)
            }
        }, {
            loadMoreStatus.value = LoadMoreStatus.Fail
        })
    }


    /**
     * 删除评论
     */
    fun deleteComment(novelId: Long, chapterId: String,paragraphId: String,commentId: String) {
        launch({
            val useReq = DeleteParagraphCommentReq(novelId,chapterId,paragraphId,commentId)
            repository.deleteParagraphComment(useReq)
            // This is set only after deleteParagraphComment returns, and it carries the caller's
            // id so the UI can drop that item.
            vmDeleteCommentId.value = commentId
        },)
    }

    /**
     * 点赞/取消点赞
     */
    fun zan(novelId: Long, chapterId: String,paragraphId: String,commentId: String,zanState:Boolean) {
        launch({
            val useReq = ParagraphCommentZanStateReq(novelId,chapterId,paragraphId,commentId,zanState)
            repository.zanParagraphComment(useReq)
        },)
    }
    /**
     * 发送评论
     */
    fun sendComment(novelId: Long, chapterId: String,paragraphId: String,content: String) {
        launch({
            val useReq = SendParagraphCommentReq(novelId,chapterId,paragraphId,content)
            repository.sendParagraphComment(useReq)
            vmSendState.value = true
        },)
    }
}
