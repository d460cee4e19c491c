/*
 * Passes "downloadChapter" to BaseRequest; both novelId and novelChapterId default to empty
 * strings.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class ChapterDownloadReq(var novelId: String = "", var novelChapterId: String = "") : BaseRequest("downloadChapter")
