/*
 * Passes "googleDecryAndVer" to BaseRequest, carrying only the required token.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class GoogleDecryAndVerRequest(var token: String) : BaseRequest("googleDecryAndVer")
