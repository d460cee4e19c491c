/*
 * Binds each top-searched NovelBean into an item_top_search row for a BaseQuickAdapter list. For
 * each bound row, convert loads the cover through Glide, fills name and author, and arms the row's
 * ExposureLayout so its callback reports a show event. A tap opens the novel detail screen and
 * reports a click event. Both events go to EventUtils and to App.fireBaseInstance, named with the
 * novel id.
 */
package com.jalvilia.page.search

import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvilia.App
import com.jalvilia.net.response.NovelBean
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.jalvilia.util.EventUtils
import com.jalvilia.widget.ExposureLayout
import com.jalvilia.widget.IExposureCallback
import com.pointsculture.finovel.R

class TopSearchedNovelsAdapter(mutableList: MutableList<NovelBean>) :
    BaseQuickAdapter<NovelBean, BaseViewHolder>(R.layout.item_top_search, mutableList) {
    /**
     * Runs on every bind, including recycled holders, so the callback and click listener set below
     * are replaced each time and always capture the current bean.
     */
    public override fun convert(holder: BaseViewHolder, bean: NovelBean) {
        Glide.with(this.context).load(bean.photo).placeholder(R.drawable.ic_book_list_default)
            .into(holder.getView<ImageView>(R.id.iv_img))
        holder.setText(R.id.tv_book_name, bean.name)
        holder.setText(R.id.tv_author, bean.author)
        val exposureLayout = holder.getView<ExposureLayout>(R.id.exposureLayout)
        // The time limit and show ratio are fixed per row: 2000 and 0.5f.
        exposureLayout.setTimeLimit(2000)
        exposureLayout.setShowRatio(0.5f)
        exposureLayout.setExposureCallback(object : IExposureCallback {
            override fun show() {
                // The event name carries the id, so novelId 42 logs "hot_search_show_42" with
                // recommend passed along.
                EventUtils.sendEvent(
                    "show",
                    "hot_search_show_" + bean.novelId,
                    bean.novelId.toString(),
                    bean.recommend
                )
                App.fireBaseInstance.logEvent("hot_search_show_" + bean.novelId, Bundle())
            }
        })
        holder.itemView.setOnClickListener {
            // "hot_search" tags the detail screen's source; the click events are sent after the
            // screen is started.
            NovelDetailActivity.open(context, bean.novelId.toString(), "hot_search", bean.recommend)
            EventUtils.sendEvent(
                "click",
                "hot_search_click_" + bean.novelId,
                bean.novelId.toString(),
                bean.recommend
            )
            App.fireBaseInstance.logEvent("hot_search_click_" + bean.novelId, Bundle())
        }
    }
}
