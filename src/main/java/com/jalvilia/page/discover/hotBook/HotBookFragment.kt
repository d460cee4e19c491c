/*
 * Shows discover's newest-books tab: HotVM.getNewestBooks fills vmList, and the whole list becomes
 * the adapter's models. Refresh and the first lazy load fetch the same list again. Tapping a row
 * opens the book's detail page with a fixed source label and the book's recommend value.
 */
package com.jalvilia.page.discover.hotBook

import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelFragment
import com.jalvilia.net.response.NovelBean
import com.jalvilia.page.discover.HotVM
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.jalvilia.welnera.databinding.FragmentDiscoverHotBookBinding
import com.pointsculture.finovel.R

/** Discover's "recently updated" tab: the books with their newest chapter; a tap opens the book. */
class HotBookFragment : BaseRecyclerViewModelFragment<HotVM, FragmentDiscoverHotBookBinding>() {
    override fun getLayoutRes() = R.layout.fragment_discover_hot_book

    override fun getViewModelClass() = HotVM::class.java

    override fun getPageRefreshLayout() = binding?.prlRoot

    override fun getRecycleView() = binding?.recyclerView

    override fun initView() {
        binding?.recyclerView?.linear()?.setup {
            addType<NovelBean>(R.layout.item_hot_book_list_layout)
            onClick(R.id.exposureLayout) {
                // "Dis_newbook" is a fixed string passed along with the book's recommend field, so
                // the detail page receives both.
                NovelDetailActivity.open(context, getModel<NovelBean>().novelId.toString(), "Dis_newbook", getModel<NovelBean>().recommend)
            }
        }
        // Refresh reloads the whole list; there is no load more.
        binding?.prlRoot?.onRefresh { mViewModel.getNewestBooks() }
    }

    override fun lazyInitData() = mViewModel.getNewestBooks()

    override fun observe() {
        super.observe()
        mViewModel.vmList.observe(viewLifecycleOwner) { binding?.recyclerView?.models = it }
    }
}
