package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class EditUserinfoDetailedReq : BaseRequest("editUserInfo")
