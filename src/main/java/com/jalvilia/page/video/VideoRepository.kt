/*
 * Wraps the ShortVideoDbManager singleton to read a stored play by id and to save reading progress
 * for a ShortPlay.
 */
package com.jalvilia.page.video

import db.ShortVideoDbManager
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.jalvilia.net.response.ShortVideoPlay
import com.jalvilia.util.PSShortUtil

/**
 * Description  短剧仓库
 */
class VideoRepository {
    suspend fun getVideoById(id: Long): ShortVideoPlay? {
        return ShortVideoDbManager.getInstance().getVideoById(id)
    }

    suspend fun savelsatReadshortPlay(
        shortPlay: ShortPlay,
        mEpisodeIndex: Int = 1,
        mLastPosition: Int = 5
    ): ShortVideoPlay {
        // Converts with the given episode and position, which default to 1 and 5, then saves that
        // record and returns it.
        val shortVideoPlay1 = PSShortUtil.conveToShortVideoPlay(shortPlay, mEpisodeIndex, mLastPosition)
        ShortVideoDbManager.getInstance().saveVideoPlay(
            shortVideoPlay1
        )
        return shortVideoPlay1
    }
}
