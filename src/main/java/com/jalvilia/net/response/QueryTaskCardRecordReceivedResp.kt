package com.jalvilia.net.response

import java.io.Serializable

/** The cards sent to the user (or by the user), with how many were received and sent in all. */
class QueryTaskCardRecordReceivedResp : Serializable {
    var cardReceived = 0
    var cardSend = 0
    var cardList: MutableList<WordCard> = mutableListOf()
}
