/*
 * Backs the settings page. getMenuBeans loads the rows of the "setting" menu through MeRepository
 * and moves the page state from loading to content, then ends the pull-to-refresh; a failure goes
 * to onError. checkVersion publishes the newest version only when the server returns one.
 * OpenOrCloseSub sends the switch and ignores the reply.
 */
package com.jalvilia.page.me

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseRecyclerViewModel
import com.example.mvvm.base.DataState
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.CheckVersionReq
import com.jalvilia.net.request.GetMyPageMenuReq
import com.jalvilia.net.request.SubscriptionSwitchReq
import com.jalvilia.net.response.CheckVersionRes
import com.jalvilia.net.response.GetMyPageMenuItemBean

/** The settings rows (getMenuBeans of the "setting" menu), the newest version, and the notice subscription. */
class SettingVM : BaseRecyclerViewModel() {
    private val meRepository by lazy { MeRepository() }

    val vmMenuBeans = MutableLiveData<List<GetMyPageMenuItemBean>>()
    val vmVersionInfo = MutableLiveData<CheckVersionRes>()

    /**
     * A null reply leaves vmVersionInfo unchanged, so observers get no update rather than a null.
     */
    fun checkVersion() = launch({ meRepository.checkVersion(CheckVersionReq())?.let { vmVersionInfo.value = it } })

    fun getMenuBeans() = launch({
        setDataState(DataState.Loading)
        // MeRepository turns a refused list into an empty one, so the page still goes to content,
        // not to an error or empty state.
        vmMenuBeans.value = meRepository.getMenuBeans(GetMyPageMenuReq("setting"))
        setDataState(DataState.ShowContent)
        setRefreshState(false)
    }, { onError() })

    /** 1 subscribes to the notices, 0 unsubscribes. */
    fun OpenOrCloseSub(status: Int) = launch({ ApiEngine.apiService.subscriptionSwitch(SubscriptionSwitchReq(status)) })
}
