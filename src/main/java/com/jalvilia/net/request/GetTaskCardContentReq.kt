/*
 * Passes "getTaskCardContent" to BaseRequest, carrying an Int type, presetWord and invitationCode.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class GetTaskCardContentReq(var type: Int, var presetWord: String, var invitationCode: String) : BaseRequest("getTaskCardContent") {
    /**
     * The two-argument form sets presetWord to an empty string.
     */
    constructor(type: Int, invitationCode: String) : this(type, "", invitationCode)
}
