package com.jalvilia.net.response

import java.io.Serializable

/** The word-collect task: its name, reward, rules (HTML), dates, the time left and the cards composed so far. */
class QueryHeChengTaskDetailResp : Serializable {
    var taskId = ""
    var taskName = ""
    var taskReward = ""
    var ruleContent = ""
    var startTime = ""
    var endTime = ""
    var countDownTime = 0L
    var composeCount = 0
}
