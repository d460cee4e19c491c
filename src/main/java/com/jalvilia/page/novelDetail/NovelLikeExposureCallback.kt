/*
 * Reports a like-list novel as shown when show is called, sending one event to the app's tracker
 * and one to Firebase, both named after the novel id.
 */
package com.jalvilia.page.novelDetail

import android.os.Bundle
import com.jalvilia.App
import com.jalvilia.net.response.NovelBean
import com.jalvilia.util.EventUtils
import com.jalvilia.widget.IExposureCallback

class NovelLikeExposureCallback(val bean: NovelBean) : IExposureCallback {
    override fun show() {
        EventUtils.sendEvent(
            "show",
            "NovelDetail_like_show_${bean.novelId}",
            bean.novelId.toString(),
            bean.recommend
        )
        App.getFireBaseInstance().logEvent(
            "NovelDetail_like_show_${bean.novelId}",
            Bundle()
        )
    }

}
