package com.jalvilia.busEvent

import com.jalvilia.net.response.ChapterBean
import com.jalvilia.net.response.Paragraph

/** Posted on "Add_OrReduce_Paragraph_Correction_Num" when a paragraph's comment was sent (add) or deleted. */
class AddOrReduceParagraphCorrectionNumByCommentBean(
    val selectIndex: Int, val paragraph: Paragraph?, val chapterBean: ChapterBean?, val add: Boolean
)
