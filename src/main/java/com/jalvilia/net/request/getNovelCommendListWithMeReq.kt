package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

/** One page of a book's comments: the first (commendId "") or the ones after commendId; hotCommentId first. */
class getNovelCommendListWithMeReq(
    var novelId: String = "",
    var commendId: String = "",
    var pageSize: Int = 10,
    var pageIndex: Int = 1,
    var hotCommentId: String = ""
) : BaseRequest("getNovelCommentsWithMe")
