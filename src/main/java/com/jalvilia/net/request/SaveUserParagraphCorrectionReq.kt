/*
 * Passes "saveUserParagraphCorrection" to BaseRequest with five string fields that name a
 * paragraph and its changed text; each is required and none has a default.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class SaveUserParagraphCorrectionReq(
    var novelId: String, var chapterId: String, var paragraphId: String, var paragraphNo: String,
    var changedParagraphContent: String
) : BaseRequest("saveUserParagraphCorrection")
