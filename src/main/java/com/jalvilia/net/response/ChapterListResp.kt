package com.jalvilia.net.response

import java.io.Serializable

/** A book's chapters as the download page lists them. */
class ChapterListResp : Serializable {
    var chapterList: MutableList<ChapterBean> = mutableListOf()
}
