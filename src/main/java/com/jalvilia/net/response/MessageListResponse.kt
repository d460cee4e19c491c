package com.jalvilia.net.response

import java.io.Serializable

/** A message to the reader: where a tap leads (jumpto, jumpurl, extra) and whether it was read ("1"). */
class MessageListResponse : Serializable {
    var messageid: String = ""
    var title: String? = null
    var content: String? = null
    var createtime: String? = null
    var isread: String? = null
    var jumpto: String? = null
    var jumpurl: String? = null
    var extra: String? = null
}
