package com.jalvilia.net.response

import java.io.Serializable

class GetAppTaskStateResponse : Serializable {
    /** Reward video on the task and H5 title bars: "1" shows it; its gold; "1" counts ttl seconds down first. */
    var adcolonyFlag: String? = null
    var adcolonyGold: String? = null
    var isViewTime: String? = null
    var ttl: Int = 0

    /** Seconds between two reward videos of the task centre's title button. */
    @JvmField
    var ttlSecond: Int = 0
    /** "1": the check-in button shows its red dot. */
    var taskRedPointState: String? = null
}
