/*
 * Passes "getParagraphComment" to BaseRequest with the paragraph's three ids, paging by pageIndex
 * and pageSize, plus hotCommentId.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class GetNovelParagraphCommentListReq(var novelId: String, var chapterId: String, var paragraphId: String, var pageIndex: Int, var pageSize: Int, var hotCommentId: String) : BaseRequest("getParagraphComment")
