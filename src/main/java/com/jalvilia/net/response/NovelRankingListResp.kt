/*
 * Serializable reply holding a ranking's books; novelList starts null, so check it before use.
 */
package com.jalvilia.net.response

import java.io.Serializable

class NovelRankingListResp : Serializable {
    var novelList: MutableList<NovelBean>? = null
}
