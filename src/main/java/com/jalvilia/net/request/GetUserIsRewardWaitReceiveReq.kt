/*
 * Passes "getUserIsRewardWaitReceive" to BaseRequest, carrying only the required position.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class GetUserIsRewardWaitReceiveReq(var position: String) : BaseRequest("getUserIsRewardWaitReceive")
