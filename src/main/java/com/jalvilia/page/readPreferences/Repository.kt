/*
 * Calls ApiEngine's service and unwraps responseData from each result; both methods throw
 * NullPointerException when responseData is null, so callers get either data or an exception.
 */
package com.jalvilia.page.readPreferences

import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.ReadPreferenceInfoConfigReq
import com.jalvilia.net.request.ReadPreferenceInfoReq
import com.jalvilia.net.response.ReadPreferenceResp

class Repository {
    suspend fun readPreferenceInfo(req: ReadPreferenceInfoReq): ReadPreferenceResp {
        return ApiEngine.getApiService().readPreferenceInfo(req).responseData!!
    }

    suspend fun uploadPreferenceInfoConfig(req: ReadPreferenceInfoConfigReq): String {
        return ApiEngine.getApiService().uploadPreferenceInfoConfig(req).responseData!!
    }
}
