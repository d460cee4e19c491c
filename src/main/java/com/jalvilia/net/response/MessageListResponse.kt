package com.jalvilia.net.response

import java.io.Serializable

class MessageListResponse : Serializable {
}
