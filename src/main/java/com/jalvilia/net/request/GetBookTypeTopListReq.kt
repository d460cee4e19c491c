/*
 * Passes "getBookTypeTopList" to BaseRequest; catalogid defaults empty, and pageNo defaults to 1.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class GetBookTypeTopListReq(var catalogid: String = "", var pageNo: Int = 1) : BaseRequest("getBookTypeTopList")
