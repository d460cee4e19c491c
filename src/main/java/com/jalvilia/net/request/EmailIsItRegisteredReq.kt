/*
 * Passes "checkIsEmailRegister" to BaseRequest, carrying only the required email.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class EmailIsItRegisteredReq(var email: String) : BaseRequest("checkIsEmailRegister")
