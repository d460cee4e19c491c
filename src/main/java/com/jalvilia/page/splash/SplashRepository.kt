package com.jalvilia.page.splash

import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.CheckVesionAppsoRequest
import com.jalvilia.net.request.GetConfiguration
import com.jalvilia.net.request.GetNovelDetailInfoReq
import com.jalvilia.net.request.GetWapPageMenu
import com.jalvilia.net.request.SaveChannelOriginalInfoRequest

/** The start's calls; each returns the reply's responseData, and failures reach the caller. */
class SplashRepository {
    suspend fun saveChannelOriginalInfo(req: SaveChannelOriginalInfoRequest) =
        ApiEngine.apiService.saveChannelOriginalInfo(req).responseData

    suspend fun getNovelDetailInfo(req: GetNovelDetailInfoReq) =
        ApiEngine.apiService.getNovelDetailInfoReq(req).responseData

    suspend fun getConfiguration() = ApiEngine.apiService.getConfiguration(GetConfiguration()).responseData

    suspend fun checkVesionAppso() = ApiEngine.apiService.checkVesionAppso(CheckVesionAppsoRequest()).responseData

    suspend fun getWapPageMenu(req: GetWapPageMenu) = ApiEngine.apiService.getWapPageMenu(req).responseData
}
