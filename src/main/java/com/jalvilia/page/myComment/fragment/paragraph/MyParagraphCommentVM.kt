/*
 * Loads the user's paragraph comments into chapterCommentList, with the same loading, empty or
 * content steps as the book comments. Like changes arrive as a ready request built by the caller
 * and are sent without reading the reply. getNovelDetailInfo fetches the book that a tapped
 * comment opens into vmNovelInfo. A refused detail leaves the previous value in place.
 */
package com.jalvilia.page.myComment.fragment.paragraph

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseRecyclerViewModel
import com.example.mvvm.base.DataState
import com.example.mvvm.utils.LanCodeUtil
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.GetNovelDetailInfoReq
import com.jalvilia.net.response.GetNovelDetailInfoResp
import com.jalvilia.page.myComment.entity.GetMyChapterCommendsReq
import com.jalvilia.page.myComment.entity.MyChapterComment
import com.jalvilia.page.myComment.entity.UpdateNovelParagraphCommentZanStateRequest

/** The user's paragraph comments (getChapterComments), their likes, and the book a tapped comment opens. */
class MyParagraphCommentVM : BaseRecyclerViewModel() {
    val chapterCommentList = MutableLiveData<List<MyChapterComment>>()
    val vmNovelInfo = MutableLiveData<GetNovelDetailInfoResp>()

    fun loadData() = launch({
        setDataState(DataState.Loading)
        // A missing list throws before chapterCommentList or the page state changes.
        val list = ApiEngine.apiService.getChapterComments(GetMyChapterCommendsReq()).responseData!!
        chapterCommentList.value = list
        setDataState(if (list.isEmpty()) DataState.Empty else DataState.ShowContent)
        setLoadMoreStatus(false)
        setRefreshState(false)
    }, { onError() })

    fun updateNovelParagraphCommentZanState(req: UpdateNovelParagraphCommentZanStateRequest) =
        launch({ ApiEngine.apiService.updateNovelParagraphCommentZanState(req) })

    fun getNovelDetailInfo(novelId: String) = launch({
        // The language code is read at call time and sent with the book id. NovelDetailViewModel
        // sends an empty code for the same call.
        ApiEngine.apiService.getNovelDetailInfoReq(GetNovelDetailInfoReq(LanCodeUtil.getLanCode(), novelId))
            .responseData?.let { vmNovelInfo.value = it }
    })
}
