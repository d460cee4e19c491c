/*
 * Holds the book city screen's state: the page calls these methods, and each runs one
 * BookCityRepository call inside launch, or inside launchWithLoading for continue-reading, then
 * writes the result into a LiveData the page observes. Catalog, last-read and reward-dot results
 * are stored even when null. Detail, task state, float info and first-task info are posted only
 * when present, so the previous value stays otherwise.
 */
package com.jalvilia.page.bookCity

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseViewModel
import com.jalvilia.net.request.GetAppTaskStateReq
import com.jalvilia.net.request.GetHomePageFloatInfoReq
import com.jalvilia.net.response.GetAppTaskStateResponse
import com.jalvilia.net.response.GetHomePageFloatInfoResp
import com.jalvilia.net.response.GetLastReadResp
import com.jalvilia.net.response.GetNovelCatalogListResp
import com.jalvilia.net.response.GetNovelDetailInfoResp
import com.jalvilia.net.response.GetUserFirstTaskInfoResp
import com.jalvilia.net.response.GetUserIsRewardWaitReceiveResp

/** The book city's state: its columns, the last book read, the task icon, dot and dialog. */
class BookCityViewModel : BaseViewModel() {
    /**
     * One repository per view model; it keeps no state of its own between calls.
     */
    private val repository = BookCityRepository()

    val vmCatalogList = MutableLiveData<List<GetNovelCatalogListResp>?>()
    val vmLastReadResp = MutableLiveData<GetLastReadResp?>()
    val vmNovelDetailInfoResp = MutableLiveData<GetNovelDetailInfoResp?>()
    val vmGetUserIsRewardWaitReceiveResp = MutableLiveData<GetUserIsRewardWaitReceiveResp?>()
    val getAppTaskStateResponse = MutableLiveData<GetAppTaskStateResponse>()
    val vmHomePageFloatInfoResp = MutableLiveData<GetHomePageFloatInfoResp?>()
    val vmUserFirstTaskInfoResp = MutableLiveData<GetUserFirstTaskInfoResp?>()

    /**
     * Alias of getNovelCatalogListByNet; both go straight to the network.
     */
    fun getNovelCatalogList() = getNovelCatalogListByNet()

    fun getNovelCatalogListByNet() {
        launch({ vmCatalogList.value = repository.getNovelCatalogList() })
    }

    fun getLastRead() {
        launch({ vmLastReadResp.value = repository.getLastRead() })
    }

    fun doContinueReading(novelId: String) {
        // Runs under launchWithLoading rather than launch; a null reply leaves
        // vmNovelDetailInfoResp unchanged, so its observer does not fire.
        launchWithLoading({ repository.getNovelDetailInfo(novelId)?.let { vmNovelDetailInfoResp.value = it } })
    }

    fun getUserIsRewardWaitReceive(position: String) {
        // Posts the result even when it is null, so observers must accept null.
        launch({ vmGetUserIsRewardWaitReceiveResp.value = repository.getUserIsRewardWaitReceive(position) })
    }

    fun getAppTaskState() {
        // getAppTaskStateResponse has a non-null type, so the let skips null replies instead of
        // storing them.
        launch({ repository.getAppTaskState(GetAppTaskStateReq())?.let { getAppTaskStateResponse.value = it } })
    }

    fun getHomePageFloatInfo() {
        launch({ repository.getHomePageFloatInfo(GetHomePageFloatInfoReq())?.let { vmHomePageFloatInfoResp.value = it } })
    }

    fun getUserFirstInfo() {
        launch({ repository.getUserFirstTaskInfo()?.let { vmUserFirstTaskInfoResp.value = it } })
    }
}
