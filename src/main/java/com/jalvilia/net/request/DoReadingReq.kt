/*
 * Passes "doReading" to BaseRequest, carrying the required novelId and novelChapterId.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class DoReadingReq(var novelId: String, var novelChapterId: String) : BaseRequest("doReading")
