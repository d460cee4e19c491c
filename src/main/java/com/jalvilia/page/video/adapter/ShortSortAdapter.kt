/*
 * Splits episode numbers into pages. Each page is a list shown as a five-column grid through its
 * own ShortAdapter. Every page shares one play bean and one listener.
 */
package com.jalvilia.page.video.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvilia.net.response.ShortVideoPlay
import com.pointsculture.finovel.R

class ShortSortAdapter(var list: MutableList<MutableList<Int>>, var bean: ShortVideoPlay, var callBack: ShortAdapter.CallBack) :
    BaseQuickAdapter<MutableList<Int>, BaseViewHolder>(R.layout.item_page_video_layout, list) {

    override fun convert(holder: BaseViewHolder, item: MutableList<Int>) {
        val recycler_video = holder.getView<RecyclerView>(R.id.recycler_video)
        // A fresh inner adapter is built on each bind. setResp runs before it is attached.
        val shortAdapter = ShortAdapter(item, callBack)
        shortAdapter.setResp(bean)
        recycler_video.layoutManager = GridLayoutManager(context, 5)
        shortAdapter.setSelect(bean.lastReadIndex)
        recycler_video.adapter = shortAdapter
    }
}
