/*
 * Passes "deleteParagraphComment" to BaseRequest; novelId is a Long, the other ids are Strings.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class DeleteParagraphCommentReq(var novelId: Long, var chapterId: String, var paragraphId: String, var commentId: String) : BaseRequest("deleteParagraphComment")
