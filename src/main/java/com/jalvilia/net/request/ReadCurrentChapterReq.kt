/*
 * Passes "readCurrentChapter" to BaseRequest, carrying novelId, chapterNo, novelChapterId and an
 * Int isAnswer.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class ReadCurrentChapterReq(var novelId: String, var chapterNo: String, var novelChapterId: String, var isAnswer: Int) : BaseRequest("readCurrentChapter") {
    /**
     * These two fields are not constructor parameters, so they can only be set after construction,
     * and both start as empty strings.
     */
    var thisChapter: String = ""
    var allChapter: String = ""
}
