package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

/** A null field is left as it is. */
class EditUserinfoDetailedReq(var sex: String? = null, var birthday: String? = null) : BaseRequest("editUserInfo")
