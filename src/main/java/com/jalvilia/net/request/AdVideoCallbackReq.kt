/*
 * Passes "adVideoCallback" to BaseRequest, carrying novelId, chapterNo and an Int rewardType.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class AdVideoCallbackReq(var novelId: String, var chapterNo: String, var rewardType: Int) : BaseRequest("adVideoCallback")
