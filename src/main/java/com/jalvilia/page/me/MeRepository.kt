package com.jalvilia.page.me

import com.belsavan.ad.utils.SPUtils
import com.example.mvvm.baseNet.UserInfo
import com.example.mvvm.utils.MainConstant
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.CheckVersionReq
import com.jalvilia.net.request.GetMyInfo
import com.jalvilia.net.request.GetMyPageMenuReq
import com.jalvilia.net.request.NoticePageListReq
import com.jalvilia.net.response.CheckVersionRes
import com.jalvilia.net.response.GetMyPageMenuItemBean
import com.jalvilia.net.response.NoticePageListRes

/** The Me and settings pages' calls; a refused list reads as empty, a refused user (signed out) as null. */
class MeRepository {
    private val api get() = ApiEngine.apiService

    suspend fun getMenuBeans(req: GetMyPageMenuReq): List<GetMyPageMenuItemBean> = api.getMenuBeans(req).responseData ?: emptyList()

    suspend fun getNoticePageList(req: NoticePageListReq): List<NoticePageListRes> =
        api.getNoticePageList(req).responseData ?: emptyList()

    /** The user; its VIP end is kept under key_viptime, where the short-drama player reads it. */
    suspend fun getMyInfo(req: GetMyInfo): UserInfo? =
        api.getMyInfo(req).responseData?.also { SPUtils.putString(MainConstant.KEY_VIPTIME, it.vipTime) }

    suspend fun checkVersion(req: CheckVersionReq): CheckVersionRes? = api.checkVersion(req).responseData
}
