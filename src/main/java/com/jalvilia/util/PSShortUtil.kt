package com.jalvilia.util

import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.jalvilia.App
import com.jalvilia.busEvent.PayEvent
import com.jalvilia.net.response.ShortVideoPlay

/**
 * The short dramas of the ShortPlay SDK: the feed, the app's record of a drama, and the revenue the dramas earn.
 */
object PSShortUtil {

    interface FeedListResultListener {
        fun onFail(info: PSSDK.ErrorInfo?)
        fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>?)
    }

    /**
     * Page [index] (from 1) of [count] dramas, only those of [shortPlayIds] when given. The feed has no categories,
     * so [categoryIds] filters nothing.
     */
    fun requestFeedList(
        categoryIds: List<Long>? = null,
        shortPlayIds: List<Long>? = null,
        index: Int,
        count: Int,
        listener: FeedListResultListener
    ) {
        PSSDK.requestFeedList(shortPlayIds, index, count, object : PSSDK.FeedListResultListener {
            override fun onFail(errorInfo: PSSDK.ErrorInfo?) = listener.onFail(errorInfo)
            override fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>?) = listener.onSuccess(result)
        })
    }

    /** The app's record of [shortPlay]: the episode last played and the last one unlocked. */
    fun conveToShortVideoPlay(shortPlay: ShortPlay, lastReadIndex: Int, unlockIndex: Int): ShortVideoPlay =
        ShortVideoPlay(
            shortPlay.id, shortPlay.title, shortPlay.total, shortPlay.progressState,
            shortPlay.desc, shortPlay.coverImage, lastReadIndex, unlockIndex
        )

    /** A rewarded video watched to unlock episodes. */
    fun reportRevenueInfoByRewardAD(ad: MaxAd?) {
        if (ad == null) return
        report("short_play_revenue_reward_ad", Bundle().apply {
            putString("ad_unit_id", ad.adUnitId)
            putString("network", ad.networkName)
            putString("placement", ad.placement)
            putString("currency", "USD")
            putDouble("value", ad.revenue)
        })
    }

    /** A store purchase made while watching a drama. */
    fun reportRevenueInfoBySubscribe(event: PayEvent) {
        report("short_play_revenue_subscribe", Bundle().apply {
            putString("currency", event.currency)
            putDouble("value", event.revenue)
        })
    }

    private fun report(name: String, params: Bundle) {
        App.fireBaseInstance.logEvent(name, params)
    }
}
