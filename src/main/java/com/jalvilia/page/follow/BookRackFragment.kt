/*
 * Shows the shelf list that FollowVM publishes in vmList, loading it through getBookRack when the
 * tab becomes visible and on pull to refresh. Each row shows the cover, title, author and trimmed
 * summary of a NovelBean, and tapping the row opens its detail page by id.
 */
package com.jalvilia.page.follow

import android.widget.TextView
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelFragment
import com.jalvilia.net.response.NovelBean
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.jalvilia.welnera.databinding.FragmentBookRackBinding
import com.jalvilia.widget.RoundImageView
import com.pointsculture.finovel.R

/** The follow tab's shelf: the books the user added, refreshed each time the tab shows; a tap opens the book. */
class BookRackFragment : BaseRecyclerViewModelFragment<FollowVM, FragmentBookRackBinding>() {
    override fun getLayoutRes() = R.layout.fragment_book_rack

    override fun getViewModelClass() = FollowVM::class.java

    override fun getPageRefreshLayout() = binding?.reflrshLayout

    override fun getRecycleView() = binding?.rvBookRack

    override fun initView() {
        binding?.rvBookRack?.linear()?.setup {
            addType<NovelBean>(R.layout.item_new_list_main_new)
            onBind {
                val bean = getModel<NovelBean>()
                findView<TextView>(R.id.tv_bookname).text = bean.name
                findView<TextView>(R.id.tv_bookauthor).text = bean.author
                // A null summary leaves the text empty. Leading and trailing spaces and line
                // breaks are trimmed off.
                findView<TextView>(R.id.tv_bookdesc).text = bean.summary?.trim()
                // The default book image shows while the cover loads.
                Glide.with(context).load(bean.photo).placeholder(R.drawable.ic_book_list_default)
                    .into(findView<RoundImageView>(R.id.iv_book))
            }
            onClick(R.id.ll_book_item) {
                // The detail page takes the id as text.
                NovelDetailActivity.open(context, getModel<NovelBean>().novelId.toString())
            }
        }
        binding?.reflrshLayout?.onRefresh { mViewModel.getBookRack() }
    }

    /**
     * Empty: loading is done by onVisible and refresh instead.
     */
    override fun lazyInitData() {}

    override fun onVisible() = mViewModel.getBookRack()

    override fun observe() {
        super.observe()
        mViewModel.vmList.observe(viewLifecycleOwner) { binding?.rvBookRack?.models = it }
    }
}
