/*
 * Passes "getNovelShareUrl" to BaseRequest, carrying only the required novelId.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class GetNovelShareUrlReq(var novelId: String) : BaseRequest("getNovelShareUrl")
