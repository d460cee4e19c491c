/*
 * Handles a tap on a novel in the detail page's like list by opening that novel's detail page,
 * then reporting the click to the event tracker and Firebase.
 */
package com.jalvilia.page.novelDetail

import android.os.Bundle
import com.drake.brv.BindingAdapter
import com.jalvilia.App
import com.jalvilia.net.response.NovelBean
import com.jalvilia.util.EventUtils

class NovelItemClickHandler(val activity: NovelDetailActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val itemData = holder.getModel<NovelBean>()
        // Set on this activity before the new detail page is opened.
        activity.backFromGuessULike = true
        NovelDetailActivity.open(
            activity,
            itemData.novelId.toString(),
            "NovelDetail_like",
            itemData.recommend
        )
        // Both reports share a name built from the id, e.g. novel 42 gives
        // NovelDetail_like_click_42.
        EventUtils.sendEvent(
            "click",
            "NovelDetail_like_click_${itemData.novelId}",
            itemData.novelId.toString(),
            itemData.recommend
        )
        App.getFireBaseInstance().logEvent(
            "NovelDetail_like_click_${itemData.novelId}",
            Bundle()
        )
    }
}
