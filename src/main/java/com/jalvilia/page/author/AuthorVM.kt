/*
 * Holds the author page's state: each method runs one ApiEngine request inside launch and puts the
 * reply's responseData into its own MutableLiveData, which the page observes.
 * getAuthonHomePageInfo and getAuthonNovelList store null as it is when the reply has no data.
 * getNovelDetailInfo and doReading skip a null reply and keep the last value. followAuthor keeps
 * no result at all.
 */
package com.jalvilia.page.author

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseViewModel
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.DoReadingReq
import com.jalvilia.net.request.FollowAuthorReq
import com.jalvilia.net.request.GetAuthonHomePageInfoReq
import com.jalvilia.net.request.GetAuthonNovelListReq
import com.jalvilia.net.request.GetNovelDetailInfoReq
import com.jalvilia.net.response.Author
import com.jalvilia.net.response.AuthorContent
import com.jalvilia.net.response.ChapterBean
import com.jalvilia.net.response.GetNovelDetailInfoResp

/** The author page: the author, their works, following, and the detail and chapter a "read" tap opens. */
class AuthorVM : BaseViewModel() {
    val vmAuthorResp = MutableLiveData<Author?>()
    val vmAuthorContentResp = MutableLiveData<AuthorContent?>()
    val vmNovelDetailInfoResp = MutableLiveData<GetNovelDetailInfoResp>()
    val vmChapterBean = MutableLiveData<ChapterBean?>()

    fun getAuthonHomePageInfo(authorId: String) = launch({
        // Sets the value even when responseData is null, so observers of vmAuthorResp receive null
        // and must handle it.
        vmAuthorResp.value = ApiEngine.apiService.getAuthonHomePageInfo(GetAuthonHomePageInfoReq(authorId)).responseData
    })

    fun getAuthonNovelList(authorId: String) = launch({
        vmAuthorContentResp.value = ApiEngine.apiService.getAuthonNovelList(GetAuthonNovelListReq(authorId)).responseData
    })

    /** type 1 follows, 0 unfollows. */
    fun followAuthor(authorId: Int, type: Int) = launch({
        // authorId is sent as a string, and the reply is dropped, so no LiveData changes after a
        // follow or unfollow.
        ApiEngine.apiService.followAuthor(FollowAuthorReq(authorId.toString(), type))
    })

    fun getNovelDetailInfo(novelId: String) = launch({
        // A null reply leaves vmNovelDetailInfoResp unchanged, so its observer fires only when
        // detail data arrives.
        ApiEngine.apiService.getNovelDetailInfoReq(GetNovelDetailInfoReq("", novelId)).responseData?.let {
            vmNovelDetailInfoResp.value = it
        }
    })

    fun doReading(novelId: String, chapterId: String) = launch({
        // Only a non-null chapter is posted, so this call never pushes null into vmChapterBean
        // even though its type allows null.
        ApiEngine.apiService.doReading(DoReadingReq(novelId, chapterId)).responseData?.let { vmChapterBean.value = it }
    })
}
