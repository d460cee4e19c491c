/*
 * Passes "getDownloadChapterList" to BaseRequest; novelId defaults to an empty string.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class ChapterDownloadListReq(var novelId: String = "") : BaseRequest("getDownloadChapterList")
