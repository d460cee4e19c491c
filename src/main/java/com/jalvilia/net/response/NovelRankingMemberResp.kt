/*
 * Serializable reply listing ranking lists; rankingList starts null until it is filled.
 */
package com.jalvilia.net.response

import java.io.Serializable

class NovelRankingMemberResp : Serializable {
    var rankingList: MutableList<NovelRankingMemberRespChild>? = null
}
