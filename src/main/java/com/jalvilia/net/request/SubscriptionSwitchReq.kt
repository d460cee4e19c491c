/*
 * Passes "subscriptionSwitch" to BaseRequest; subscribeState defaults to 0 when no argument is
 * given.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class SubscriptionSwitchReq(var subscribeState: Int = 0) : BaseRequest("subscriptionSwitch")
