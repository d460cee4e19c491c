/*
 * Passes "emailRegisterByCheckCode" to BaseRequest; advertisingId and messageToken default to
 * empty strings, and the other three fields are required.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class EmailRegisterByCheckCodeReq(
    var email: String, var password: String, var checkCode: String,
    var advertisingId: String = "", var messageToken: String = ""
) : BaseRequest("emailRegisterByCheckCode")
