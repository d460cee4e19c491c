package com.jalvilia.page.splash

import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.CheckVesionAppsoRequest
import com.jalvilia.net.request.GetConfiguration
import com.jalvilia.net.request.GetNovelDetailInfoReq
import com.jalvilia.net.request.GetWapPageMenu
import com.jalvilia.net.request.SaveChannelOriginalInfoRequest
import com.jalvilia.widget.dialog.ShareDialogListAdapter

/** The start's calls; each returns the reply's responseData, and failures reach the caller. */
class SplashRepository {
    suspend fun saveChannelOriginalInfo(req: SaveChannelOriginalInfoRequest) =
        ApiEngine.apiService.saveChannelOriginalInfo(req).responseData

    suspend fun getNovelDetailInfo(req: GetNovelDetailInfoReq) =
        ApiEngine.apiService.getNovelDetailInfoReq(req).responseData

    suspend fun getConfiguration() = ApiEngine.apiService.getConfiguration(GetConfiguration()).responseData

    suspend fun checkVesionAppso() = ApiEngine.apiService.checkVesionAppso(CheckVesionAppsoRequest()).responseData

    /** The H5 page links, also kept where MyPageMenuUtil reads them (the invite tab's base link among them). */
    suspend fun getWapPageMenu(req: GetWapPageMenu) =
        ApiEngine.apiService.getWapPageMenu(req).responseData.also { ShareDialogListAdapter.saveWapPageMenu(it) }
}
