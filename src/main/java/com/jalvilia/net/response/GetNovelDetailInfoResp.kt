package com.jalvilia.net.response

import com.sky.novel.pojo.ArticleTag
import java.io.Serializable

/** A book's detail page: the book, its chapters, its rating and this user's own rating and shelf state. */
class GetNovelDetailInfoResp : Serializable {
    var novelInfo: NovelBean = NovelBean()
    var chapterList: MutableList<ChapterBean> = mutableListOf()
    var lastChapterNo: String? = null
    var lastChapterTitle: String? = null
    /** "1" when the book is on the user's shelf. */
    var isCollect: String? = null
    var historyChapterId: String = "0"
    var averageScore: String? = null
    var commendPerson: Int = 0
    var isCommendNovel: Int = 0
    var novelScore: Int = 0
    var commendContent: String? = null
    var commendTime: String? = null
    var labelList: MutableList<ArticleTag>? = null
    var whetherToReward: Int = 0
}
