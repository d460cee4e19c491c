/*
 * Loads the ranking kinds into list and one kind's books into data, both posted for observers to
 * read.
 */
package com.jalvilia.page.rank

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseRecyclerViewModel
import com.example.mvvm.base.DataState
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.NovelRankingListReq
import com.jalvilia.net.request.NovelRankingMemberReq
import com.jalvilia.net.response.NovelBean
import com.jalvilia.net.response.NovelRankingMemberRespChild

/** The ranking kinds (list) and the books of the kind chosen, in rank order (data). */
class RankVM : BaseRecyclerViewModel() {
    val list = MutableLiveData<List<NovelRankingMemberRespChild>>()
    val data = MutableLiveData<List<NovelBean>>()

    fun novelRankingMember() {
        // A missing responseData or rankingList leaves list unchanged.
        launch({ ApiEngine.apiService.novelRankingMember(NovelRankingMemberReq()).responseData?.rankingList?.let { list.value = it } })
    }

    fun novelRankingList(code: String) {
        launch({
            // A missing novelList becomes an exception rather than an empty list. An empty list is
            // still posted but leaves dataState unchanged, while refreshState ends false either
            // way.
            val books = ApiEngine.apiService.novelRankingList(NovelRankingListReq(code)).responseData?.novelList
                ?: throw IllegalStateException("no ranking")
            data.value = books
            if (books.isNotEmpty()) dataState = DataState.ShowContent
            refreshState = false
        }, { onError() })
    }
}
