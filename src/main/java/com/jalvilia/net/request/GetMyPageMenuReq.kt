package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

/** menuType "me": the Me page's menu; "setting": the settings rows. */
class GetMyPageMenuReq(var menuType: String = "me") : BaseRequest("getMenuBeans")
