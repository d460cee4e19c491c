package com.jalvilia.page.home

import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.AgreePrivacyUpdateReq
import com.jalvilia.net.request.GetUserFirstTaskInfoReq
import com.jalvilia.net.request.GetUserIsRewardWaitReceiveReq
import com.jalvilia.net.request.QueryPrivacyUpdateReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The home shell's calls; each returns the reply's responseData. */
class HomeRepository {
    suspend fun getUserFirstTaskInfo(req: GetUserFirstTaskInfoReq) =
        ApiEngine.apiService.getUserFirstTaskInfo(req).responseData

    suspend fun getUserIsRewardWaitReceive(req: GetUserIsRewardWaitReceiveReq) =
        ApiEngine.apiService.getUserIsRewardWaitReceive(req).responseData

    suspend fun queryPrivacyUpdate() = ApiEngine.apiService.queryPrivacyUpdate(QueryPrivacyUpdateReq()).responseData

    /** Called from the privacy update dialog (Java): sent in the background, a failure is only logged. */
    fun agreePrivacyUpdate(req: AgreePrivacyUpdateReq) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                ApiEngine.apiService.agreePrivacyUpdate(req)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
