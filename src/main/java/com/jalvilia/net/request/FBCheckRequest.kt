/*
 * Passes "fbCheck" to BaseRequest; all five fields are nullable Strings that default to null.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class FBCheckRequest(
    var mobile: String? = null, var smsContent: String? = null, var smsType: String? = null,
    var smsStatus: String? = null, var returnCode: String? = null
) : BaseRequest("fbCheck")
