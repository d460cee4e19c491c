/*
 * Shows a two-pane ranking screen, with ranking categories in the left list and the novels of the
 * selected category in the right list. lazyInitData asks the view model for the categories. The
 * list observer copies them into rankList, refreshes the left adapter and posts the first code on
 * the "select_rank_name" bus. That bus observer stores rankName, sets the header titles and
 * requests the novels, which the data observer binds into rvCommon. rankName is the shared state
 * that refresh, click and exposure events all read.
 */
package com.jalvilia.page.rank

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelFragment
import com.example.mvvm.bus.Bus
import com.jalvilia.App
import com.jalvilia.net.response.NovelBean
import com.jalvilia.net.response.NovelRankingMemberRespChild
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.jalvilia.page.rank.adapter.RankListAdapter
import com.jalvilia.page.search.SearchActivity
import com.jalvilia.welnera.databinding.FragmentRankBinding
import com.jalvilia.util.EventUtils
import com.jalvilia.widget.ExposureLayout
import com.jalvilia.widget.IExposureCallback
import com.jalvilia.widget.RoundImageView
import com.jalvilia.widget.TagRankView
import com.pointsculture.finovel.R

class RankFragment : BaseRecyclerViewModelFragment<RankVM, FragmentRankBinding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_rank
    override fun getViewModelClass(): Class<RankVM> = RankVM::class.java
    /**
     * Built in initView from rankList and used again in observe, so initView must run before
     * categories arrive.
     */
    lateinit var rankListAdapter: RankListAdapter
    /**
     * Null until a category is selected; while null, pull-to-refresh and the tab-refresh bus
     * requests nothing.
     */
    var rankName: String? = null
    /**
     * Shared by reference with rankListAdapter, so observe mutates it in place and notifies
     * instead of building a new adapter; lazyInitData also searches it for header titles.
     */
    var rankList = mutableListOf<NovelRankingMemberRespChild>()

    /**
     * Hands the base class the novel list and, below, the refresh layout it manages.
     */
    override fun getRecycleView(): RecyclerView? = binding?.rvCommon

    override fun getPageRefreshLayout(): PageRefreshLayout? = binding?.prlRoot

    override fun initView() {
        binding?.run {
            rvCommon.linear().setup {
                setClickThrottle(1000L)
                // Rows are either NovelBean novels or String title rows; onBind fills only the
                // novel rows, and title rows keep their inflated layout.
                addType<NovelBean>(R.layout.item_rank_tab)
                addType<String>(R.layout.item_rank_title)

                onBind {
                    if (itemViewType == R.layout.item_rank_tab) {
                        val item = getModel<NovelBean>()
                        findView<TextView>(R.id.tv_bookname).text = item.name
                        findView<TextView>(R.id.tv_bookauthor).text = item.author
                        val tvSequel = findView<TextView>(R.id.tv_state_serialization)
                        val tvFree = findView<TextView>(R.id.tv_state_free)
                        val tvEnd = findView<TextView>(R.id.tv_state_end)
                        val tvNumber = findView<TextView>(R.id.tv_number)
                        val bookCover = findView<RoundImageView>(R.id.iv_book)
                        val tagView = findView<TagRankView>(R.id.tagView)
                        val ivNumber = findView<ImageView>(R.id.iv_number)
                        tvFree.visibility = View.GONE
                        // modelPosition is zero-based, so the model at position 4 shows "5"; for
                        // the first three positions this text is hidden behind a medal.
                        tvNumber.text = (modelPosition + 1).toString()
                        // the first three places show a medal image instead of the number
                        when (modelPosition) {
                            0 -> {
                                tvNumber.setTextColor(Color.parseColor("#F33C3D"))
                                tvNumber.textSize = 15f
                                ivNumber.setImageResource(R.drawable.ic_number_1)
                                ivNumber.visibility = View.VISIBLE
                                tvNumber.visibility = View.GONE
                            }

                            1 -> {
                                tvNumber.setTextColor(Color.parseColor("#FE8721"))
                                tvNumber.textSize = 15f
                                ivNumber.setImageResource(R.drawable.ic_number_2)
                                ivNumber.visibility = View.VISIBLE
                                tvNumber.visibility = View.GONE
                            }

                            2 -> {
                                tvNumber.setTextColor(Color.parseColor("#FFC100"))
                                tvNumber.textSize = 15f
                                ivNumber.setImageResource(R.drawable.ic_number_3)
                                ivNumber.visibility = View.VISIBLE
                                tvNumber.visibility = View.GONE
                            }

                            else -> {
                                // Every branch sets color, size and both visibilities because
                                // holders are recycled; a holder that showed position 0's medal
                                // would otherwise still hide the number when rebound at position
                                // 5.
                                tvNumber.setTextColor(Color.parseColor("#999999"))
                                tvNumber.textSize = 12f
                                ivNumber.visibility = View.GONE
                                tvNumber.visibility = View.VISIBLE
                            }
                        }

                        // Status 1 shows the serialization tag, 2 shows the end tag, and any other
                        // value hides both; the free tag is hidden for every row above.
                        when (item.status) {
                            1 -> {
                                tvSequel.visibility = View.VISIBLE
                                tvEnd.visibility = View.GONE
                            }

                            2 -> {
                                tvSequel.visibility = View.GONE
                                tvEnd.visibility = View.VISIBLE
                            }

                            else -> {
                                tvSequel.visibility = View.GONE
                                tvEnd.visibility = View.GONE
                            }
                        }

                        // The placeholder is shown in the recycled view until the cover loads.
                        Glide.with(context)
                            .load(item.photo)
                            .placeholder(R.drawable.ic_book_list_default)
                            .into(bookCover)

                        // Only a value of exactly 1 counts as true; 0 or any other number passes
                        // false.
                        bookCover.setContractOnlyOne(item.contractOnlyOne == 1)
                        tagView.setData(item.labelList)
                        val exposureLayout = findView<ExposureLayout>(R.id.exposureLayout)
                        exposureLayout.setTimeLimit(2000)
                        exposureLayout.setShowRatio(0.5f)
                        // The callback is replaced on each bind so it captures the current item.
                        // With rankName "hot" and novelId 42, the impression is sent to both
                        // EventUtils and Firebase as "Rank_hot_show_42".
                        exposureLayout.setExposureCallback(object : IExposureCallback {
                            override fun show() {
                                EventUtils.sendEvent(
                                    "show",
                                    "Rank_${rankName}_show_${item.novelId}",
                                    item.novelId.toString(),
                                    item.recommend
                                )
                                App.fireBaseInstance.logEvent(
                                    "Rank_${rankName}_show_${item.novelId}",
                                    Bundle()
                                )
                            }
                        })
                        // Set directly on itemView and replaced on every bind. rankName is read
                        // when the click happens, not at bind time, so the source "Rank_$rankName"
                        // reflects the category shown at that moment.
                        itemView.setOnClickListener {
                            NovelDetailActivity.open(
                                context,
                                item.novelId.toString(),
                                "Rank_$rankName",
                                item.recommend
                            )
                            EventUtils.sendEvent(
                                "click",
                                "Rank_${rankName}_click_${item.novelId}",
                                item.novelId.toString(),
                                item.recommend
                            )
                            App.fireBaseInstance.logEvent(
                                "Rank_${rankName}_click_${item.novelId}",
                                Bundle()
                            )
                        }
                    }
                }
            }
        }

        // Replaces the layout manager that linear() set with a new vertical one; the adapter
        // created by setup is kept.
        binding?.rvCommon?.layoutManager = LinearLayoutManager(context)

        rankListAdapter = RankListAdapter(rankList)

        binding?.rvLeft?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.rvLeft?.adapter = rankListAdapter

        // Reloads only the current ranking; the result arrives through the data observer.
        binding?.prlRoot?.onRefresh {
            rankName?.let {
                mViewModel.novelRankingList(it)
            }
        }

        // With load-more off, pull-to-refresh and category selection are the only triggers for
        // requests.
        binding?.prlRoot?.setEnableLoadMore(false)

        binding?.ivSearch?.setOnClickListener {
            context?.run {
                SearchActivity.open(this)
            }
        }
    }

    override fun lazyInitData() {
        // The category request runs first; its result reaches the list observer, which posts the
        // first selection back to the observer registered below.
        mViewModel.novelRankingMember()
        Bus.get<String>("select_rank_name").observe(viewLifecycleOwner) {
            rankName = it
            rankName?.let {
                // map is used only for its side effect and its result is discarded; each matching
                // code overwrites the titles, so with duplicate codes the last match wins.
                rankList.map { item ->
                    if (rankName == item.code) {
                        binding?.tvTitle1?.text = item.fullName
                        binding?.tvTitle2?.text = item.description
                    }
                }
                mViewModel.novelRankingList(it)
            }
        }
        // Re-posting the current name reruns the selection path, resetting the titles and
        // reloading the novels.
        Bus.get<String>("Refresh_Book_City_Tab").observe(viewLifecycleOwner) {
            rankName?.let {
                Bus.get<String>("select_rank_name").post(it)
            }
        }
    }

    override fun observe() {
        super.observe()
        mViewModel.data.observe(viewLifecycleOwner) {
            // An empty result shows the empty state but leaves the previous models in the adapter.
            if (it.isNotEmpty()) {
                binding?.rvCommon?.setModels(it)
                // Each new ranking starts at the top instead of keeping the previous list's scroll
                // offset.
                binding?.rvCommon?.scrollToPosition(0)
            } else {
                binding?.prlRoot?.showEmpty()
            }
        }

        mViewModel.list.observe(viewLifecycleOwner) {
            // Null or empty emissions are ignored, so the previous categories and selection stay.
            if (mViewModel.list.value.isNullOrEmpty()) return@observe
            rankList.clear()
            rankList.addAll(it)
            rankListAdapter.notifyDataSetChanged()
            // The first category becomes the default selection. rankList is filled before the
            // post, so the title lookup in lazyInitData finds this entry.
            rankName = it[0].code
            Bus.get<String>("select_rank_name").post(rankName)
        }
    }
}
