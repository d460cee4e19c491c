package com.jalvilia.net.response

import java.io.Serializable

/**
 * A paragraph's corrections up for vote, its text with the paragraphs around it, and the user's vote:
 * myVoteCorrectionId (0 none) or isVoteOriginal 1.
 */
class GetUserParagraphCorrectionListResp : Serializable {
    var correctionList: MutableList<Correction>? = null
    var myVoteCorrectionId = 0L
    var isVoteOriginal = 0
    var originalVoteNum = 0
    var prevContent: String? = null
    var oldContent: String? = null
    var nextContent: String? = null

    class Correction : Serializable {
        var correctionId = 0L
        var changedParagraphContent: String? = null
        var voteNum = 0
    }
}
