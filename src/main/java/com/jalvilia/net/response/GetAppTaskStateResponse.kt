package com.jalvilia.net.response

import java.io.Serializable

class GetAppTaskStateResponse : Serializable {
    /** "1": the check-in button shows its red dot. */
    var taskRedPointState: String? = null
}
