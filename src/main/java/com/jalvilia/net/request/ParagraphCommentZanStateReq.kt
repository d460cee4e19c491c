/*
 * Passes "zanParagraphComment" to BaseRequest; novelId is a Long and zanState a Boolean, while the
 * other ids are Strings.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class ParagraphCommentZanStateReq(var novelId: Long, var chapterId: String, var paragraphId: String, var commentId: String, var zanState: Boolean) : BaseRequest("zanParagraphComment")
