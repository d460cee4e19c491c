/*
 * Passes "sendParagraphComment" to BaseRequest; novelId is a Long here, and the other three fields
 * are strings.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class SendParagraphCommentReq(var novelId: Long, var chapterId: String, var paragraphId: String, var content: String) : BaseRequest("sendParagraphComment")
