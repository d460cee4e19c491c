/*
 * Passes "getLackCardNameList" to BaseRequest, carrying only the required cardName.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class GetLackCardNameListReq(var cardName: String) : BaseRequest("getLackCardNameList")
