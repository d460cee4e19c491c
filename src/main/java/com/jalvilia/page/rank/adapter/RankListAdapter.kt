package com.jalvilia.page.rank.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.mvvm.bus.Bus
import com.jalvilia.net.response.NovelRankingMemberRespChild
import com.pointsculture.finovel.R

/**
 * The rank tab's left list of ranking kinds. A tap selects the kind and posts its code on "select_rank_name",
 * which the rank page loads; the kind posted there, from a tap or from the page, is the one highlighted.
 */
class RankListAdapter(list: MutableList<NovelRankingMemberRespChild>) :
    BaseQuickAdapter<NovelRankingMemberRespChild, BaseViewHolder>(R.layout.item_rank_name, list) {
    private var selectedCode: String? = null
    private val selection = Observer<String> {
        selectedCode = it
        notifyDataSetChanged()
    }

    init {
        setOnItemClickListener { _, _, position -> Bus.get<String>("select_rank_name").post(data[position].code) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        Bus.get<String>("select_rank_name").observeForever(selection)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        Bus.get<String>("select_rank_name").removeObserver(selection)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun convert(holder: BaseViewHolder, item: NovelRankingMemberRespChild) {
        val selected = item.code == selectedCode
        holder.getView<TextView>(R.id.tv_rank_name).apply {
            text = item.fullName
            setTextColor(Color.parseColor(if (selected) "#019118" else "#777777"))
            typeface = Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
        holder.itemView.setBackgroundColor(if (selected) Color.WHITE else Color.parseColor("#F5F5F5"))
    }
}
