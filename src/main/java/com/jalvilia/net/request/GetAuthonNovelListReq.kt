/*
 * Passes "getAuthonNovelList" to BaseRequest; authonId defaults to an empty string.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class GetAuthonNovelListReq(var authonId: String = "") : BaseRequest("getAuthonNovelList")
