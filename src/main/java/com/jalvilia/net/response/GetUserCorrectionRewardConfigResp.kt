package com.jalvilia.net.response

import java.io.Serializable

/** What correcting and voting pay: the is* flags are 1 when that reward is on. */
class GetUserCorrectionRewardConfigResp : Serializable {
    var isCorrectionReward = 0
    var correctionRewardValue = 0
    var isCorrectionRightReward = 0
    var correctionRightRewardRange: String? = null
    var isVoteReward = 0
    var voteRewardValue = 0
}
