package com.jalvilia.busEvent

import com.jalvilia.net.response.ChapterBean
import com.jalvilia.net.response.Paragraph

/** Posted on "Add_Paragraph_Correction_Num" when a correction of paragraph selectIndex was saved. */
class AddParagraphCorrectionNumBean(val selectIndex: Int, val paragraph: Paragraph?, val chapterBean: ChapterBean?)
