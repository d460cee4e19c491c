package com.jalvilia.net.response

import java.io.Serializable

/** The chapter calls' reply, not wrapped in BaseResponse: the chapter in responseData. */
class ResponseForChapterBean : Serializable {
    var responseData: ChapterBean? = null
}
