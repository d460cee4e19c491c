package com.jalvilia.net.response

import java.io.Serializable

/** The discover page's banner, and which of its tabs (1 = shown) the server offers. */
class GetFindInitInformationResp : Serializable {
    var bannerItem: MutableList<Banner>? = null
    var newestUpdateState = 0
    var hotCommentState = 0
    var authorRecommendState = 0
}
