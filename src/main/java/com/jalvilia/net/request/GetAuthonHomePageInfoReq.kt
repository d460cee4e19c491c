/*
 * Passes "getAuthonHomePageInfo" to BaseRequest; authonId defaults to an empty string.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class GetAuthonHomePageInfoReq(var authonId: String = "") : BaseRequest("getAuthonHomePageInfo")
