/*
 * Shows ShortPlay items in a two-column grid, with pull-to-refresh and load-more both handed to
 * ShortVideoVM. initView wires the refresh callbacks and the adapter, and observe pushes each list
 * from vmRecentlyList into it. The first load comes from lazyInitData; tapping a cell opens
 * ShortVideoActivity for that item.
 */
package com.jalvilia.page.video

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelFragment
import com.jalvilia.welnera.databinding.FragmentShortVideoLayoutBinding
import com.jalvilia.widget.RoundImageView
import com.pointsculture.finovel.R

class ShortVideoFragment : BaseRecyclerViewModelFragment<ShortVideoVM, FragmentShortVideoLayoutBinding>() {

    override fun getRecycleView(): RecyclerView? {
        return binding?.rvBook
    }

    override fun getPageRefreshLayout(): PageRefreshLayout? {
        return binding?.prlRoot
    }

    override fun initView() {
        // Refresh reloads from the start through initData, and load-more calls loadMore; neither
        // touches the adapter, since results only arrive through vmRecentlyList.
        binding?.prlRoot?.onRefresh { mViewModel.initData() }
        binding?.prlRoot?.onLoadMore { mViewModel.loadMore() }

        binding?.rvBook?.linear()?.setup {
            // A second click within 1000 ms of the last one is ignored.
            setClickThrottle(1000)
            addType<ShortPlay>(R.layout.item_short_video_layout)
            addType<ShortPlay>(R.layout.item_short_video_layout)
            onBind {
                val item = getModel<ShortPlay>()
                // The episode total is turned into a string for the x_episodes format, so a total
                // of 12 fills its placeholder with "12".
                findView<TextView>(R.id.tv_video_count).text = getString(R.string.x_episodes, item.total.toString())
                val coverImage = item.coverImage
                findView<TextView>(R.id.tv_bookname).text = item.title
                findView<TextView>(R.id.tv_bookname).visibility = View.VISIBLE

                findView<RoundImageView>(R.id.bookpic_iv).setCircle(false)
                // If the fragment has no activity, no image request is made, so the recycled view
                // keeps whatever it last showed.
                activity?.let {
                    Glide.with(it).load(coverImage)
                        .placeholder(R.drawable.ic_book_list_default)
                        .error(R.drawable.ic_book_list_default).into(findView<ImageView>(R.id.bookpic_iv))
                }
            }

            // The id is passed separately alongside the whole item.
            R.id.ll_root.onClick {
                val item = getModel<ShortPlay>()
                context?.let { ShortVideoActivity.open(it, item.id, item) }
            }
        }

        // This runs after linear(), so it replaces that linear layout manager and the list shows
        // as a two-column grid.
        binding?.rvBook?.layoutManager = GridLayoutManager(activity, 2)
    }

    override fun lazyInitData() {
        mViewModel.initData()
    }

    override fun observe() {
        super.observe()
        mViewModel.vmRecentlyList.observe(viewLifecycleOwner) {
            // setModels replaces the whole list on each emission, so load-more only adds rows if
            // the view model emits the combined list.
            binding?.rvBook?.setModels(it)
        }
    }

    override fun getViewModelClass(): Class<ShortVideoVM> {
        return ShortVideoVM::class.java
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_short_video_layout
    }

}
