/*
 * Shows the "guess you like" section with the response's list, or hides the whole section when the
 * response or its list is null or empty.
 */
package com.jalvilia.page.novelDetail

import android.view.View
import com.drake.brv.utils.setModels
import com.jalvilia.net.response.GuessLikeResp

internal class GuessLikeObserver(
    private val model: NovelDetailViewModel,
    private val activity: NovelDetailActivity
) : (GuessLikeResp?) -> Unit {
    override fun invoke(resp: GuessLikeResp?) {
        // takeIf turns an empty list into null, so the run branch handles it the same as a missing
        // response.
        resp?.guessLikeList?.takeIf { !it.isNullOrEmpty() }?.apply {
            activity.binding.llGuessULike.visibility = View.VISIBLE
            activity.binding.rvGuessULike.setModels(this)
        } ?: run {
            activity.binding.llGuessULike.visibility = View.GONE
        }
    }
}
