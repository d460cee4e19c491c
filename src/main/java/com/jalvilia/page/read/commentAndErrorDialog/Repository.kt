package com.jalvilia.page.read.commentAndErrorDialog

import com.example.mvvm.baseNet.BaseResponse
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.DeleteParagraphCommentReq
import com.jalvilia.net.request.GetNovelParagraphCommentListReq
import com.jalvilia.net.request.ParagraphCommentZanStateReq
import com.jalvilia.net.request.SendParagraphCommentReq
import com.jalvilia.net.response.GetNovelParagraphCommentListResp

/**
 * A paragraph's comments: the page asked for (null when the server refuses), and the like, delete and send calls,
 * which throw when the server refuses, so the view model reports only what was done.
 */
class Repository {
    private val api get() = ApiEngine.apiService

    suspend fun getParagraphComment(req: GetNovelParagraphCommentListReq): GetNovelParagraphCommentListResp? =
        api.getParagraphComment(req).responseData

    suspend fun zanParagraphComment(req: ParagraphCommentZanStateReq) = api.zanParagraphComment(req).done()

    suspend fun deleteParagraphComment(req: DeleteParagraphCommentReq) = api.deleteParagraphComment(req).done()

    suspend fun sendParagraphComment(req: SendParagraphCommentReq) = api.sendParagraphComment(req).done()

    private fun <T> BaseResponse<T>.done(): T = responseData ?: throw IllegalStateException(message)
}
