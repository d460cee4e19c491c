package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class GetAuthonHomePageInfoReq : BaseRequest("getAuthonHomePageInfo")
