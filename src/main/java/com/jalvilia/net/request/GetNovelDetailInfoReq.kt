/*
 * Passes "getNovelDetailInfoReq" to BaseRequest, carrying the required language and novelId.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class GetNovelDetailInfoReq(var language: String, var novelId: String) : BaseRequest("getNovelDetailInfoReq")
