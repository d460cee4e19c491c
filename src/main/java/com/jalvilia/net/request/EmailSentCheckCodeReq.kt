/*
 * Passes "emailSentCheckCode" to BaseRequest, carrying email and an Int type.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class EmailSentCheckCodeReq(var email: String, var type: Int) : BaseRequest("emailSentCheckCode")
