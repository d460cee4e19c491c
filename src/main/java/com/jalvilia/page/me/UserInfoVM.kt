package com.jalvilia.page.me

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseViewModel
import com.example.mvvm.baseNet.BaseResponse
import com.example.mvvm.baseNet.UserInfo
import com.jalvilia.App
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.EditUserPhotoOSSReq
import com.jalvilia.net.request.EditUserinfoDetailedReq
import com.jalvilia.net.request.FacebookGoogleBindleReq
import com.jalvilia.net.request.GetMyInfo
import com.jalvilia.util.AppInitUtil
import com.jalvilia.util.ToastUtils
import com.pointsculture.finovel.R
import facebooklogin.FacebookAccount

/** The profile: the user from getMyInfo, and the edits that change it on the server (each then reloads it). */
class UserInfoVM : BaseViewModel() {
    val vmUserInfo = MutableLiveData<UserInfo>()

    private val api get() = ApiEngine.apiService

    fun getUserInfo() = launch({ api.getMyInfo(GetMyInfo()).responseData?.let { vmUserInfo.value = it } })

    /** A null sex or birthday is left as it is. */
    fun editUserInfo(sex: String?, birthday: String?) = saved { api.editUserInfo(EditUserinfoDetailedReq(sex, birthday)) }

    /** photo: a data URI ("data:image/png;base64,…"). */
    fun editUserPhotoOSS(photo: String) = saved { api.editUserPhotoOSS(EditUserPhotoOSSReq(photo)) }

    fun googleBindle(activity: Activity) = AppInitUtil.loginWithGoogle(activity, { account ->
        saved { api.facebookGoogleBindle(FacebookGoogleBindleReq(account.id ?: "", account.givenName ?: "", "google")) }
    }, false)

    fun facebookBindle(account: FacebookAccount) =
        saved { api.facebookGoogleBindle(FacebookGoogleBindleReq(account.id, account.name, "facebook")) }

    /** A refusal shows the server's message. */
    private fun saved(block: suspend () -> BaseResponse<*>) = launch({
        val response = block()
        if (response.responseData != null) getUserInfo() else ToastUtils.showToast(App.instance, response.message ?: "")
    }, { ToastUtils.showToast(App.instance, R.string.net_no_networks_found) })
}
