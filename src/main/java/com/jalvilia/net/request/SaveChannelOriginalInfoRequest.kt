package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

/**
 * The install's origin: the referrer text (or installer name), the terminal ("1": Android), "1" for a Google Play
 * Instant install, and source 1 when the referrer came from a Facebook deferred link.
 */
class SaveChannelOriginalInfoRequest(
    var originalInfo: String,
    var terminal: String,
    var isInstant: String,
    var source: Int = 0
) : BaseRequest("saveChannelOriginalInfo")
