/*
 * Passes "getNovelParagraphCommentTopTabInfo" to BaseRequest; it names the chapter by chapterNo,
 * not by an id.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class GetNovelParagraphCommentTopTabInfoReq(var novelId: String, var chapterNo: String, var paragraphId: String) : BaseRequest("getNovelParagraphCommentTopTabInfo")
