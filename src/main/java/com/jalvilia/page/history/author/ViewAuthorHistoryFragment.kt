/*
 * Shows the viewed authors that ViewHistoryVM loads from getViewAuthorHistory, fetching them again
 * each time the tab becomes visible and on pull to refresh. It uses the same layout as the book
 * history page and differs only in row type and data source.
 */
package com.jalvilia.page.history.author

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelFragment
import com.jalvilia.net.response.AuthorFollow
import com.jalvilia.page.author.AuthorActivity
import com.jalvilia.page.history.ViewHistoryVM
import com.jalvilia.welnera.databinding.FragmentViewHistoryBinding
import com.pointsculture.finovel.R

/** The authors whose pages the user viewed, last first; a tap opens the author. */
class ViewAuthorHistoryFragment : BaseRecyclerViewModelFragment<ViewHistoryVM, FragmentViewHistoryBinding>() {
    override fun getLayoutRes() = R.layout.fragment_view_history

    override fun getViewModelClass() = ViewHistoryVM::class.java

    override fun getPageRefreshLayout() = binding?.prlRoot

    override fun getRecycleView() = binding?.recyclerView

    override fun initView() {
        binding?.recyclerView?.linear()?.setup {
            addType<AuthorFollow>(R.layout.item_view_author_history)
            onBind {
                val author = getModel<AuthorFollow>()
                // The photo placeholder comes from another module's resources and shows while the
                // photo loads.
                Glide.with(context).load(author.photo).placeholder(com.belsavan.easyad.R.drawable.default_photo)
                    .into(findView<ImageView>(R.id.iv_img))
                findView<TextView>(R.id.tv_author).text = author.penName
                findView<TextView>(R.id.tv_book_summary).text = author.homePageIntro
            }
            // authonId is passed unchecked to the author page.
            onClick(R.id.rl_root) { AuthorActivity.open(context, getModel<AuthorFollow>().authonId) }
        }
        // Refresh calls the server again; a failure goes to onError in the view model.
        binding?.prlRoot?.onRefresh { mViewModel.getAuthorHistory() }
    }

    /**
     * Empty: loading happens in onVisible and on refresh instead.
     */
    override fun lazyInitData() {}

    override fun onVisible() {
        mViewModel.getAuthorHistory()
    }

    override fun observe() {
        super.observe()
        mViewModel.vmList.observe(viewLifecycleOwner) { binding?.recyclerView?.models = it }
    }
}
