/*
 * Passes "fbCheckFail" to BaseRequest; vid and failmsg are nullable and default to null.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class FbFailRequest(var vid: String? = null, var failmsg: String? = null) : BaseRequest("fbCheckFail")
