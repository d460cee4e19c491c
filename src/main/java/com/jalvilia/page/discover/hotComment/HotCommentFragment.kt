/*
 * Shows discover's top-comments tab, fed from HotVM.getHotComments through vmList. No onBind or
 * click handlers are set here, so the item layout alone decides what each row shows. Refresh and
 * the first lazy load both fetch the list again.
 */
package com.jalvilia.page.discover.hotComment

import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelFragment
import com.jalvilia.net.response.HotComment
import com.jalvilia.page.discover.HotVM
import com.jalvilia.welnera.databinding.FragmentDiscoverHotCommentBinding
import com.pointsculture.finovel.R

/** Discover's "top comments" tab: the most liked comments, with their book. */
class HotCommentFragment : BaseRecyclerViewModelFragment<HotVM, FragmentDiscoverHotCommentBinding>() {
    override fun getLayoutRes() = R.layout.fragment_discover_hot_comment

    override fun getViewModelClass() = HotVM::class.java

    override fun getPageRefreshLayout() = binding?.prlRoot

    override fun getRecycleView() = binding?.recyclerView

    override fun initView() {
        binding?.recyclerView?.linear()?.setup {
            // HotComment is the only registered type, so every model in vmList must be a
            // HotComment for its row to bind.
            addType<HotComment>(R.layout.item_hot_comment_layout)
        }
        binding?.prlRoot?.onRefresh { mViewModel.getHotComments() }
    }

    override fun lazyInitData() = mViewModel.getHotComments()

    override fun observe() {
        super.observe()
        mViewModel.vmList.observe(viewLifecycleOwner) { binding?.recyclerView?.models = it }
    }
}
