/*
 * Holds the discover page's state. getFindInitInformation moves vmState from Loading to
 * ShowContent. It goes to Error instead when the call fails or responseData is null, because the
 * throw skips the ShowContent line. queryNovelTagResponse posts the search box's hint book for the
 * current user's open id, and only when the reply has data.
 */
package com.jalvilia.page.discover

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseViewModel
import com.example.mvvm.base.DataState
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.GetFindInitInformationReq
import com.jalvilia.net.response.GetFindInitInformationResp
import com.jalvilia.page.search.entity.QueryNovelTagRequest
import com.jalvilia.page.search.entity.QueryNovelTagResponse

/** The discover page: its banner and tabs (vmGetFindInitInformationResp), the search box's hint book. */
class DiscoverVM : BaseViewModel() {
    val vmState = MutableLiveData<DataState>()
    val vmGetFindInitInformationResp = MutableLiveData<GetFindInitInformationResp>()
    val vmQueryNovelTagResponse = MutableLiveData<QueryNovelTagResponse>()

    fun getFindInitInformation() {
        // Set before launching, so vmState reads Loading even if the call fails right away.
        vmState.value = DataState.Loading
        launch({
            vmGetFindInitInformationResp.value = ApiEngine.apiService.getFindInitInformation(GetFindInitInformationReq()).responseData
                ?: throw IllegalStateException("no discover page")
            vmState.value = DataState.ShowContent
        }, { vmState.value = DataState.Error })
    }

    fun queryNovelTagResponse() {
        launch({
            // The request carries the open id from UserSessionUtils; a null reply posts nothing.
            ApiEngine.apiService.queryDefaultNovel(QueryNovelTagRequest(UserSessionUtils.getUserOpenId())).responseData?.let {
                vmQueryNovelTagResponse.value = it
            }
        })
    }
}
