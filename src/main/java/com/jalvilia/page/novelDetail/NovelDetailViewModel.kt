/*
 * Loads the novel detail page. The book detail, then its comments, then the books like it are
 * fetched one after another in one coroutine, and each is published as it arrives. The shelf
 * results and the reward settings are published only when the server returns a value. The
 * comments, the guesses and the chapter to read are published even when null. initConfigIfNotExist
 * copies the server's configuration into MMKV once and marks that with a flag key.
 */
package com.jalvilia.page.novelDetail

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseViewModel
import com.example.mvvm.mmkv.MMKVUtils
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.AddCollectReq
import com.jalvilia.net.request.DoReadingReq
import com.jalvilia.net.request.GetConfiguration
import com.jalvilia.net.request.GetNovelDetailInfoReq
import com.jalvilia.net.request.GuessULikeReq
import com.jalvilia.net.request.QueryNovelDetailCommentsReq
import com.jalvilia.net.request.RemoveCollectReq
import com.jalvilia.net.request.RewardConfigurationReq
import com.jalvilia.net.response.ChapterBean
import com.jalvilia.net.response.GetNovelDetailInfoResp
import com.jalvilia.net.response.GuessLikeResp
import com.jalvilia.net.response.NovelDetailCommentsResp
import com.jalvilia.net.response.PointsConfiguration
import com.jalvilia.page.myComment.entity.UpdateCommendZanRequest

/** The novel detail page's data: the book, its comments and "guess you like", shelf, reward and reading. */
class NovelDetailViewModel : BaseViewModel() {
    /**
     * Each view model has its own repository, and every call except zan and the configuration
     * fetch goes through it.
     */
    private val repository = NovelDetailRepository()

    val vmNovelDetailInfoResp = MutableLiveData<GetNovelDetailInfoResp>()
    val vmCommentsResp = MutableLiveData<NovelDetailCommentsResp?>()
    val vmGuessLikeResp = MutableLiveData<GuessLikeResp?>()
    val vmAddCollectSuccess = MutableLiveData<String>()
    val vmRemoveCollectSuccess = MutableLiveData<String>()
    val vmPointsConfiguration = MutableLiveData<PointsConfiguration>()
    val vmChapterBean = MutableLiveData<ChapterBean?>()

    /** The detail, then its comments and the books like it. */
    fun getNovelDetailInfo(novelId: String) = launch({
        // The language argument is sent empty. A refused detail keeps the previous value, but the
        // comments and guesses below are still requested.
        repository.getNovelDetailInfo(GetNovelDetailInfoReq("", novelId))?.let { vmNovelDetailInfoResp.value = it }
        // These calls run one after another, so the comments wait for the detail reply and the
        // guesses wait for the comments.
        vmCommentsResp.value = repository.novelDetailCommentsList(QueryNovelDetailCommentsReq(novelId))
        vmGuessLikeResp.value = repository.guessULike(GuessULikeReq(novelId))
    })

    fun addCollect(novelId: String) = launch({
        repository.addCollect(AddCollectReq(novelId))?.let { vmAddCollectSuccess.value = it }
    })

    fun removeCollect(novelId: String) = launch({
        repository.removeCollect(RemoveCollectReq(novelId))?.let { vmRemoveCollectSuccess.value = it }
    })

    fun getRewardConfiguration() = launch({
        repository.getRewardConfiguration(RewardConfigurationReq())?.let { vmPointsConfiguration.value = it }
    })

    /** The chapter to read: the given one, or where the reader left off. */
    fun doReading(novelId: String, chapterId: String) = launch({
        // A null reply is posted as well, so observers receive null when no chapter came back.
        vmChapterBean.value = repository.doReading(DoReadingReq(novelId, chapterId))
    })

    /** Likes ("1") or unlikes ("2") a comment. */
    fun zan(commendId: String, isPick: String) = launch({
        // Sent directly through apiService, not the repository, and the reply is ignored.
        ApiEngine.apiService.updateCommendZan(UpdateCommendZanRequest(commendId, isPick))
    })

    /** The app settings, fetched once when the page opened before the start-up loaded them. */
    fun initConfigIfNotExist() {
        // Any non-empty flag value counts as loaded. The flag is written only after every item of
        // a returned list is stored, so a refused or failed fetch is tried again on the next call.
        if (!MMKVUtils.getString(CONFIG_LOADED, "").isNullOrEmpty()) return
        launch({
            ApiEngine.apiService.getConfiguration(GetConfiguration()).responseData?.let { list ->
                list.forEach { MMKVUtils.putString(it.configKey, it.configValue ?: "") }
                MMKVUtils.putString(CONFIG_LOADED, "1")
            }
        })
    }

    companion object {
        /**
         * MMKV key of the done flag, stored next to the configuration keys themselves.
         */
        private const val CONFIG_LOADED = "novel_detail_config_loaded"
    }
}
