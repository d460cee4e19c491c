/*
 * Passes "getUserParagraphCorrectionList" to BaseRequest with novelId, chapterId and paragraphId,
 * all required.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class GetUserParagraphCorrectionListReq(var novelId: String, var chapterId: String, var paragraphId: String) :
    BaseRequest("getUserParagraphCorrectionList")
