package com.jalvilia.net.response

import java.io.Serializable

/**
 * The install's attribution: its channel and invite code, whether Adjust is to start ("1"), and the book
 * (articleId, chapterId) or short drama (playletId, playletEpisodesId) the install came for.
 */
class SaveChannelOriginalInfoRes : Serializable {
    var ggc: String? = null
    var channelCode: String? = null
    var deviceInit: String? = null
    var articleId: String? = null
    var chapterId: String? = null
    var playletId: Long = 0
    var playletEpisodesId: Long = 1
}
