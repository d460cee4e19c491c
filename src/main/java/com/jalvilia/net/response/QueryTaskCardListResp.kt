/*
 * Serializable reply of word cards; cardList starts empty rather than null.
 */
package com.jalvilia.net.response

import java.io.Serializable

class QueryTaskCardListResp : Serializable {
    var cardList: MutableList<WordCard> = mutableListOf()
}
