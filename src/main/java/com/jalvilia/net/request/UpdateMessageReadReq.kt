/*
 * Passes "updateMessageRead" to BaseRequest; messageid has a default, so the constructor can be
 * called with no arguments.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class UpdateMessageReadReq(var messageid: String = "") : BaseRequest("updateMessageRead")
