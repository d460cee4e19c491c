/*
 * Shows one book city column as a paged list of books. catalogId comes from the fragment
 * arguments. Pull-to-refresh and load-more call BookTypeViewModel.getBooks with the page reset or
 * advanced. Each vmBooks update hands the adapter the full list loaded so far. Rows show name,
 * author, trimmed summary and cover, and tapping a row opens that book's detail page. The first
 * load waits for lazyInitData.
 */
package com.jalvilia.page.bookCity.bookType

import android.widget.TextView
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelFragment
import com.jalvilia.net.response.NovelBean
import com.jalvilia.page.bookCity.BookCityFragment
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.jalvilia.welnera.databinding.FragmentTypeNovelBinding
import com.jalvilia.widget.RoundImageView
import com.pointsculture.finovel.R

/** A book city column other than the recommend one: its books, paged; a tap opens the book. */
class BookTypeFragment : BaseRecyclerViewModelFragment<BookTypeViewModel, FragmentTypeNovelBinding>() {

    /**
     * Read on each access; with no arguments or no such key it falls back to an empty string,
     * which is then sent in the request as it is.
     */
    private val catalogId get() = arguments?.getString(BookCityFragment.CATALOGID).orEmpty()

    override fun getLayoutRes() = R.layout.fragment_type_novel

    override fun getViewModelClass() = BookTypeViewModel::class.java

    override fun getPageRefreshLayout() = binding?.prlRoot

    override fun getRecycleView() = binding?.rvBookType

    override fun initView() {
        binding?.rvBookType?.linear()?.setup {
            addType<NovelBean>(R.layout.item_new_list_main_new)
            onBind {
                val bean = getModel<NovelBean>()
                findView<TextView>(R.id.tv_bookname).text = bean.name
                findView<TextView>(R.id.tv_bookauthor).text = bean.author
                // summary may be null; trim then yields null, and the text view shows nothing.
                findView<TextView>(R.id.tv_bookdesc).text = bean.summary?.trim()
                // The default book image shows while the cover loads.
                Glide.with(context).load(bean.photo).placeholder(R.drawable.ic_book_list_default)
                    .into(findView<RoundImageView>(R.id.iv_book))
            }
            onClick(R.id.ll_book_item) {
                // The book id is converted to a string because the detail page takes a string id.
                NovelDetailActivity.open(context, getModel<NovelBean>().novelId.toString())
            }
        }
        // Refresh asks for page 1, load more asks for the next page, and the view model appends
        // that page to what it already holds.
        binding?.prlRoot?.onRefresh { mViewModel.getBooks(catalogId, true) }
        binding?.prlRoot?.onLoadMore { mViewModel.getBooks(catalogId, false) }
    }

    override fun lazyInitData() {
        mViewModel.getBooks(catalogId, true)
    }

    override fun observe() {
        super.observe()
        // Each update passes the whole accumulated list, not just the newest page, so the adapter
        // always holds every page loaded.
        mViewModel.vmBooks.observe(viewLifecycleOwner) { binding?.rvBookType?.models = it }
    }
}
