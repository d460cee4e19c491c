/*
 * Backs the "me" page by fetching menu items, notices, user info, version data and reward status
 * through three repositories and publishing each result to its own LiveData field. Every public
 * method wraps its work in the inherited launch, passing a block and sometimes an onError handler.
 * Along the way the methods drive BaseRecyclerViewModel's data state, refresh and load-more flags.
 * The only shared state is the LiveData fields, and each method can be called on its own in any
 * order.
 */
package com.jalvilia.page.me

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseRecyclerViewModel
import com.example.mvvm.base.DataState
import com.example.mvvm.baseNet.UserInfo
import com.jalvilia.net.request.CheckVersionReq
import com.jalvilia.net.request.GetMyInfo
import com.jalvilia.net.request.GetMyPageMenuReq
import com.jalvilia.net.request.GetUserIsRewardWaitReceiveReq
import com.jalvilia.net.request.GetWapPageMenu
import com.jalvilia.net.request.NoticePageListReq
import com.jalvilia.net.response.CheckVersionRes
import com.jalvilia.net.response.GetMyPageMenuItemBean
import com.jalvilia.net.response.GetUserIsRewardWaitReceiveResp
import com.jalvilia.net.response.NoticePageListRes
import com.jalvilia.page.home.HomeRepository
import com.jalvilia.page.splash.SplashRepository

class MeVM: BaseRecyclerViewModel() {
    /**
     * Each repository is built lazily, so one that a caller never uses is never created.
     */
    private val meRepository by lazy { MeRepository() }
    private val splashRepository by lazy { SplashRepository() }
    private val homeRepository by lazy { HomeRepository() }


    /**
     * Observers receive whichever value was set last; methods that fail without an onError leave
     * the previous value in place.
     */
    val vmMenuBeans = MutableLiveData<List<GetMyPageMenuItemBean>>()
    val vmNoticeList = MutableLiveData<List<NoticePageListRes>>()
    val vmUserInfo = MutableLiveData<UserInfo>()
    val vmVersionInfo = MutableLiveData<CheckVersionRes>()
    val vmGetUserIsRewardWaitReceiveResp = MutableLiveData<GetUserIsRewardWaitReceiveResp>()


    /**
     * A null result leaves both vmVersionInfo and the data state untouched; with no onError here,
     * failures go to launch's default handling.
     */
    fun checkVersion(){
        launch(
            block = {
                var res = meRepository.checkVersion(CheckVersionReq())
                if (res!=null){
                    setDataState(DataState.ShowContent)
                    vmVersionInfo.value = res!!
                }
            }
        )
    }

    /**
     * The repository result is not kept in this class, and errors are passed up to the base
     * onError.
     */
    fun getWapPageMenu() {
        launch(
            block = {
                splashRepository.getWapPageMenu(
                    GetWapPageMenu(
                        terminalCode = "2",
                    )
                )
            },
            onError = {
                super.onError()
            }
        )
    }

    /**
     * The four requests run one after another, and LiveData is updated only after all of them
     * return, so a failure in any one skips every update and leaves the previous values shown.
     */
    fun initData(){
        launch(
            block = {
                setDataState(DataState.Loading)
                var menuBeansBean = meRepository.getMenuBeans(GetMyPageMenuReq())
                var noticePageList = meRepository.getNoticePageList(NoticePageListReq())
                var userInfoBean = meRepository.getMyInfo(GetMyInfo())
                var checkVersionBean = meRepository.checkVersion(CheckVersionReq())
                setDataState(DataState.ShowContent)
                setLoadMoreStatus(false)
                vmMenuBeans.value = ArrayList<GetMyPageMenuItemBean>().apply {
                    // Copying into a new ArrayList hands observers a list instance separate from
                    // the one the repository returned.
                    addAll(menuBeansBean)
                }
                vmNoticeList.value = ArrayList<NoticePageListRes>().apply {
                    addAll(noticePageList)
                }
                vmUserInfo.value = userInfoBean
                vmVersionInfo.value = checkVersionBean
                setRefreshState(false)
            },
            onError = {
                setDataState(DataState.Error)
                setRefreshState(false)
            }
        )
    }



    /**
     * Same flow as initData but for the menu alone; on failure the menu keeps its old value and
     * the state becomes Error.
     */
    fun getMenuBeans() {
        launch(
            block = {
                setDataState(DataState.Loading)
                val result = meRepository.getMenuBeans(GetMyPageMenuReq())
                setDataState(DataState.ShowContent)
                setLoadMoreStatus(false)
                vmMenuBeans.value = ArrayList<GetMyPageMenuItemBean>().apply {
                    addAll(result)
                }
                setRefreshState(false)
            },
            onError = {
                setDataState(DataState.Error)
                setRefreshState(false)
            }
        )
    }

    /**
     * A null list is skipped so the previous notices stay visible, and no state or refresh flags
     * change in either case.
     */
    fun getNoticePage() {
        launch(
            block = {
                var list= meRepository.getNoticePageList(NoticePageListReq())
                if (list!=null){
                    vmNoticeList.value =  ArrayList<NoticePageListRes>().apply {
                        addAll(list)
                    }
                }
            },
        )
    }

    /**
     * On failure vmUserInfo is set to null instead of keeping old data, so observers see the loss
     * of user info.
     */
    fun getUserInfo() {
        launch(
            block = {
                val res = meRepository.getMyInfo(
                    GetMyInfo()
                )
                setDataState(DataState.ShowContent)
                vmUserInfo.value = res
                setRefreshState(false)
            },
            onError = {
                vmUserInfo.value = null
                setRefreshState(false)
            }
        )
    }

    /**
     * The position string goes straight into the request; a failure posts null so observers are
     * told there is no response.
     */
    fun getUserIsRewardWaitReceive(position:String) {
        launch(
            block = {
                var data = homeRepository.getUserIsRewardWaitReceive(
                    GetUserIsRewardWaitReceiveReq(position)
                )
                vmGetUserIsRewardWaitReceiveResp.value = data
            },
            onError = {
                vmGetUserIsRewardWaitReceiveResp.value = null
            }
        )
    }



}
