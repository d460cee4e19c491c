package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

/** type "facebook" or "google": the account openId (and its name) is bound to the signed-in user. */
class FacebookGoogleBindleReq(var openId: String = "", var name: String = "", var type: String = "") : BaseRequest("facebookGoogleBindle")
