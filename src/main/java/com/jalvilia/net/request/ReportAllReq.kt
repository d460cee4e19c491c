package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

/**
 * A report or a block from scene [type]: reportType 1 reports the content, 2 the publisher, 3 blocks the content,
 * 4 the publisher. The content is a book or a comment (of book novelId), the publisher its author or writer.
 */
class ReportAllReq(
    var type: String = "",
    var reportType: Int = 1,
    var novelId: String = "",
    var contentId: String = "",
    var publisherId: String = ""
) : BaseRequest("reportAll")
