/*
 * Passes "emailLogin" to BaseRequest; email and password are required, and messageToken defaults
 * empty.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class EmailLoginReq(var email: String, var password: String, var messageToken: String = "") : BaseRequest("emailLogin")
