/*
 * Loads the user's book comments into myNovelCommentList and moves the page state from loading to
 * empty or content, then ends load-more and refresh. updateCommendZan sends the like change and
 * ignores the reply, so the list is not reloaded after it.
 */
package com.jalvilia.page.myComment.fragment.book

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseRecyclerViewModel
import com.example.mvvm.base.DataState
import com.jalvilia.net.ApiEngine
import com.jalvilia.page.myComment.entity.GetMyNovelCommendListReq
import com.jalvilia.page.myComment.entity.MyNovelComment
import com.jalvilia.page.myComment.entity.UpdateCommendZanRequest

/** The user's book comments (getMyCommentList) and their likes. */
class MyBookCommentVM : BaseRecyclerViewModel() {
    val myNovelCommentList = MutableLiveData<List<MyNovelComment>>()

    fun loadData() = launch({
        setDataState(DataState.Loading)
        // A missing list throws here, so the list and the page state below are not updated.
        val list = ApiEngine.apiService.getMyCommentList(GetMyNovelCommendListReq()).responseData!!
        myNovelCommentList.value = list
        setDataState(if (list.isEmpty()) DataState.Empty else DataState.ShowContent)
        setLoadMoreStatus(false)
        setRefreshState(false)
    }, { onError() })

    /** isPick 1 likes the comment, 2 takes the like back. */
    fun updateCommendZan(commendId: String, isPick: Int) =
        launch({ ApiEngine.apiService.updateCommendZan(UpdateCommendZanRequest(commendId, isPick.toString())) })
}
