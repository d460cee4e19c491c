/*
 * Passes "getWapPageMenu" to BaseRequest, carrying only the required terminalCode.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class GetWapPageMenu(var terminalCode: String) : BaseRequest("getWapPageMenu")
