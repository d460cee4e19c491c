/*
 * Passes "facebookGoogleLogin" to BaseRequest; openId, email and type all default to empty
 * strings.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class FBGoogleLoginReq(var openId: String = "", var email: String = "", var type: String = "") : BaseRequest("facebookGoogleLogin")
