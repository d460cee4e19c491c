/*
 * Passes "updateNoticeRead" to BaseRequest; articleid has a default, so the constructor can be
 * called with no arguments.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class UpdateNoticeIsReadReq(var articleid: String = "") : BaseRequest("updateNoticeRead")
