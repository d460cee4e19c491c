/*
 * Drives the home book screen: each public method hands a repository call to the base class's
 * launch helpers and publishes the result through a LiveData field the UI observes. Paging state
 * lives in pageIndex, which getHomeBookList and getHomeBookListRefresh both write. The Play
 * Integrity check runs as a chain: first a server nonce, then a token request to the Play
 * Integrity API, then the token sent back to the server, with failures along the way reported
 * through saveInterGrityError. The like and collection calls publish nothing.
 */
package com.jalvilia.page.home.home

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseViewModel
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.jalvilia.App
import com.jalvilia.net.request.DoReadingReq
import com.jalvilia.net.request.GetAppTaskStateReq
import com.jalvilia.net.request.GetHomePageFloatInfoReq
import com.jalvilia.net.request.GetLastReadReq
import com.jalvilia.net.request.GetNovelDetailInfoReq
import com.jalvilia.net.request.GetPlayIntegrityNonceRequest
import com.jalvilia.net.request.GetUserFirstTaskInfoReq
import com.jalvilia.net.request.GoogleDecryAndVerRequest
import com.jalvilia.net.request.SaveInterGrityErrorRequest
import com.jalvilia.net.response.ChapterBean
import com.jalvilia.net.response.GetAppTaskStateResponse
import com.jalvilia.net.response.GetHomePageFloatInfoResp
import com.jalvilia.net.response.GetLastReadResp
import com.jalvilia.net.response.GetNovelDetailInfoResp
import com.jalvilia.net.response.GetUserFirstTaskInfoResp
import com.jalvilia.net.response.GuessLikeNovelsResp
import com.jalvilia.page.bookCity.BookCityRepository
import com.jalvilia.page.home.HomeRepository
import com.jalvilia.page.search.entity.QueryNovelTagResponse
import com.belsavan.easyad.R
import eventbus.EventChannels

class HomeBookVm : BaseViewModel() {
    /**
     * Built lazily on first use; bookCityRepository serves the task-state and float-info calls,
     * and homeRepository serves only the first-task info call.
     */
    private val bookCityRepository by lazy {
        BookCityRepository()
    }
    private val homeRepository by lazy {
        HomeRepository()
    }

    /**
     * Unlike the other two repositories this one is internal; it backs the book list, reading,
     * tag, collection and integrity calls.
     */
    internal val homeBookRepository by lazy {
        HomeBookRepository()
    }
    /**
     * getHomeBookList publishes each non-empty page here, and publishes null when the first page
     * comes back empty or missing.
     */
    val vmHomeBookListResp = MutableLiveData<MutableList<GuessLikeNovelsResp>?>()
    /**
     * Refresh results go here instead, unfiltered, so observers may receive null or an empty list.
     */
    val vmHomeBookListRespRefresh = MutableLiveData<MutableList<GuessLikeNovelsResp>?>()
    var queryNovelTagResponse = MutableLiveData<QueryNovelTagResponse>()
    val vmNovelDetailInfoResp = MutableLiveData<GetNovelDetailInfoResp>()
    var vmReadingChapterBean = MutableLiveData<ChapterBean>()
    val vmLastReadResp = MutableLiveData<GetLastReadResp>()
    /**
     * Set to true when a load-more page comes back empty or its second block runs.
     */
    val vmLoadMore = MutableLiveData<Boolean>()
    val getAppTaskStateResponse = MutableLiveData<GetAppTaskStateResponse>()
    val vmHomePageFloatInfoResp = MutableLiveData<GetHomePageFloatInfoResp?>()
    val vmUserFirstTaskInfoResp = MutableLiveData<GetUserFirstTaskInfoResp?>()
    /**
     * One-based page number. It is reset to 1 by a refresh and advanced by one before each
     * load-more request, and taken back when that page fails, so a retry asks for it again.
     */
    var pageIndex = 1
    fun likeNovel(
        novelId: String,
        feelCode: String
    ) {
        launch {
            homeBookRepository.likeNovels(novelId, feelCode)
        }
    }

    fun addMyCollect(
        novelId: String
    ) {
        launch {
            homeBookRepository.addToMyCollect(novelId)
        }
    }

    fun removeMyCollect(
        novelId: String
    ) {
        launch {
            homeBookRepository.removeMyCollect(novelId)
        }
    }

    fun queryNovelTag() {
        launch {
            val queryNovelTag = homeBookRepository.queryNovelTag()
            queryNovelTagResponse.value = queryNovelTag
        }
    }

    fun doContinueReading(novelId: String) {
        launchWithLoading {
            // The first request argument is an empty string. A null response leaves
            // vmNovelDetailInfoResp untouched, so observers see no update.
            homeBookRepository.getNovelDetailInfoReq(GetNovelDetailInfoReq("", novelId))?.let {
                vmNovelDetailInfoResp.value = it
            }
        }
    }

    fun doReading(novelId: String) {
        // The second block is empty, so nothing is published on that path.
        launchWithLoading({
            homeBookRepository.doReading(DoReadingReq(novelId,""))?.let {
                vmReadingChapterBean.value = it
            }
        },{
        })
    }

    fun checkPlayIntegrity() {
        launch {
            // A null response or missing nonce becomes "", which getPlayIntegrityToken treats as a
            // reason to stop.
            val resp = homeBookRepository.getPlayIntegrityNonce(GetPlayIntegrityNonceRequest())
            getPlayIntegrityToken(App.instance,resp?.nonce ?: "")
        }
    }

    private fun getPlayIntegrityToken(context: Context, nonce: String) {
        // With no nonce there is no token request and no error report.
        if (TextUtils.isEmpty(nonce)) {
            return
        }
        val integrityManager = IntegrityManagerFactory.create(context.applicationContext)
        val integrityTokenRequest = IntegrityTokenRequest.builder()
            .setNonce(nonce)
            .build()

        // Request the integrity token by preparing and making an asynchronous call to
        // IntegrityTokenResponse.
        val integrityTokenResponse = integrityManager.requestIntegrityToken(integrityTokenRequest)
        // These listeners run after the asynchronous request completes, outside the launch block
        // that started checkPlayIntegrity, so each reply to the server starts a new launch.
        integrityTokenResponse
            .addOnSuccessListener { response: IntegrityTokenResponse? ->
                if (response != null) {
                    val token = response.token()
                    // Send the token to the server.
                    sendPlayIntegrityToken(token)
                }
            }
            .addOnFailureListener { e: Exception? ->
                if (e != null) {
                    // The report text is the exception's toString().
                    launch {
                        homeBookRepository.saveInterGrityError(SaveInterGrityErrorRequest(e.toString()))
                    }
                }
            }
    }

    private fun sendPlayIntegrityToken(token: String) {
        // An empty token is reported as an error rather than sent for verification.
        if (TextUtils.isEmpty(token)) {
            launch {
                homeBookRepository.saveInterGrityError(SaveInterGrityErrorRequest("token is null or empty"))
            }
            return
        }
        launch {
            // The verification result is not read here.
            homeBookRepository.googleDecryAndVer(GoogleDecryAndVerRequest(token))
        }
    }

    fun getHomeBookList(loadMore: Boolean) {
        // Trace: with pageIndex 3, a load-more asks for page 4. If page 4 is empty, pageIndex
        // falls back to 3 and vmLoadMore becomes true, so the next load-more asks for page 4
        // again.
        launch({
            if (loadMore) {
                pageIndex++
            } else {
                pageIndex = 1
            }
            // takeIf turns an empty list into null, so an empty page follows the same path as a
            // missing response.
            homeBookRepository.getHomeBookList(pageIndex)?.takeIf { it.isNotEmpty() }?.let {
                vmHomeBookListResp.value = it
            } ?: run {
                if (!loadMore){
                    vmHomeBookListResp.value = null
                }else{
                    pageIndex--
                    vmLoadMore.value = true
                }
            }
        },{
            // The second block repeats the empty-result handling, so pageIndex is also taken back
            // on this path.
            if (!loadMore){
                vmHomeBookListResp.value = null
            }else{
                pageIndex--
                vmLoadMore.value = true
            }
        })
    }

    fun getHomeBookListRefresh() {
        launch({
            // This resets the shared paging state as well, so a load-more after a refresh asks for
            // page 2.
            pageIndex = 1
            val list = homeBookRepository.getHomeBookList(pageIndex)
            vmHomeBookListRespRefresh.value = list
        },{
            // On this path no LiveData is updated; only an event with an empty payload is posted
            // on the "Stop_Rotate_Book_City_Tab" channel.
            EventChannels.get("Stop_Rotate_Book_City_Tab", String::class.java).post("")
        })
    }

    fun getLastRead() {
        launch {
            val lastRead = homeBookRepository.getLastRead(GetLastReadReq())
            // A null response keeps the previous value.
            lastRead?.let { vmLastReadResp.value = it }
        }
    }

    fun getAppTaskState() {
        launch {
            // A null response leaves getAppTaskStateResponse unchanged.
            val appTaskState = bookCityRepository.getAppTaskState(GetAppTaskStateReq())
            appTaskState?.let {
                getAppTaskStateResponse.value = it
            }
        }
    }

    fun getHomePageFloatInfo() {
        launch {
            val homePageFloatInfo =
                bookCityRepository.getHomePageFloatInfo(GetHomePageFloatInfoReq())
            // vmHomePageFloatInfoResp accepts null, but a null response is never posted, so
            // observers keep the last value.
            homePageFloatInfo?.let { vmHomePageFloatInfoResp.value = it }
        }
    }

    fun getUserFirstInfo() {
        launch({
            // The dialog is shown on the application instance. It is dismissed both at the end of
            // this block and in the second block, so either path closes it.
            com.jalvilia.widget.dialog.LoadingDialogHelper.show(App.instance, R.string.loading)
            val userFirstTaskInfo = homeRepository.getUserFirstTaskInfo(GetUserFirstTaskInfoReq())
            userFirstTaskInfo?.let {
                vmUserFirstTaskInfoResp.value = it
            }
            com.jalvilia.widget.dialog.LoadingDialogHelper.dismiss()
        },{
            com.jalvilia.widget.dialog.LoadingDialogHelper.dismiss()
        })
    }
}
