/*
 * Shows discover's author tab: HotVM's authors, with a row tap opening the author page. The follow
 * button sends the opposite of the row's isFans value through HotVM.followAuthor, which then
 * reloads the list. Refresh and the first lazy load both call getAuthors, and each vmList update
 * replaces the adapter's models.
 */
package com.jalvilia.page.discover.hotAuthor

import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelFragment
import com.jalvilia.net.response.GetFindRecommendAuthorListResp
import com.jalvilia.page.author.AuthorActivity
import com.jalvilia.page.discover.HotVM
import com.jalvilia.util.LoginUtil
import com.jalvilia.welnera.databinding.FragmentDiscoverHotAuthorBinding
import com.pointsculture.finovel.R

/** Discover's "author" tab: authors to follow; the button follows or unfollows, a tap opens the author. */
class HotAuthorFragment : BaseRecyclerViewModelFragment<HotVM, FragmentDiscoverHotAuthorBinding>() {
    override fun getLayoutRes() = R.layout.fragment_discover_hot_author

    override fun getViewModelClass() = HotVM::class.java

    override fun getPageRefreshLayout() = binding?.prlRoot

    override fun getRecycleView() = binding?.recyclerView

    override fun initView() {
        binding?.recyclerView?.linear()?.setup {
            addType<GetFindRecommendAuthorListResp.AuthorBean>(R.layout.view_item_author_recommend)
            onClick(R.id.rl) {
                // Passes the tapped row's authonId straight to the author page.
                AuthorActivity.open(context, getModel<GetFindRecommendAuthorListResp.AuthorBean>().authonId)
            }
            onClick(R.id.rl_follow) {
                val author = getModel<GetFindRecommendAuthorListResp.AuthorBean>()
                // isFans 1 sends 0 to unfollow, and any other value sends 1 to follow; for
                // example, a row with isFans 0 sends 1. Nothing is sent unless LoginUtil.isLogin
                // returns true.
                if (LoginUtil.isLogin(context)) mViewModel.followAuthor(author.authonId, if (author.isFans == 1) 0 else 1)
            }
        }
        // Only a refresh handler is set, with no load more, in line with HotVM turning load more
        // off.
        binding?.prlRoot?.onRefresh { mViewModel.getAuthors() }
    }

    override fun lazyInitData() = mViewModel.getAuthors()

    override fun observe() {
        super.observe()
        mViewModel.vmList.observe(viewLifecycleOwner) { binding?.recyclerView?.models = it }
    }
}
