/*
 * Shows the books in the local reading history that ViewHistoryVM reads from NovelInfoCache,
 * reloading it each time the tab becomes visible or is pulled. Continue asks the view model for
 * the book's detail and current chapter; when vmReadResp delivers it, the chapter list is stored
 * in AppCache and the reader starts. Adding to the shelf saves the book as collected and reloads
 * the list, which changes the row's label.
 */
package com.jalvilia.page.history.read

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelFragment
import com.jalvilia.net.response.NovelBean
import com.jalvilia.page.history.ViewHistoryVM
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.jalvilia.page.read.ReadActivity
import com.jalvilia.util.AppCache
import com.jalvilia.util.LoginUtil
import com.jalvilia.welnera.databinding.FragmentViewHistoryBinding
import com.pointsculture.finovel.R

/** The books opened on this device: a tap opens the detail, "continue" the reader, "add" puts it on the shelf. */
class ViewBookHistoryFragment : BaseRecyclerViewModelFragment<ViewHistoryVM, FragmentViewHistoryBinding>() {
    override fun getLayoutRes() = R.layout.fragment_view_history

    override fun getViewModelClass() = ViewHistoryVM::class.java

    override fun getPageRefreshLayout() = binding?.prlRoot

    override fun getRecycleView() = binding?.recyclerView

    override fun initView() {
        binding?.recyclerView?.linear()?.setup {
            addType<NovelBean>(R.layout.item_view_book_history)
            onBind {
                val book = getModel<NovelBean>()
                Glide.with(context).load(book.photo).placeholder(R.drawable.ic_book_list_default)
                    .into(findView<ImageView>(R.id.iv_img))
                findView<TextView>(R.id.tv_book_name).text = book.name
                // A book with no chapter title shows its author instead.
                findView<TextView>(R.id.tv_book_summary).text = book.chapterTitle ?: book.author
                // Only the value "1" counts as on the shelf. Any other value, null included, shows
                // the add label.
                findView<TextView>(R.id.tv_add_shelf).setText(
                    if (book.novelCollect == "1") com.belsavan.easyad.R.string.string_is_addbookshelf
                    else com.belsavan.easyad.R.string.string_addBookShelf
                )
            }
            onClick(R.id.rl_root) { NovelDetailActivity.open(context, getModel<NovelBean>().novelId.toString()) }
            onClick(R.id.tv_book_read) { mViewModel.continueReading(getModel<NovelBean>().novelId) }
            onClick(R.id.tv_add_shelf) {
                val book = getModel<NovelBean>()
                // Already-shelved books and signed-out users send nothing.
                if (book.novelCollect != "1" && LoginUtil.isLogin(context)) mViewModel.addCollect(book)
            }
        }
        // The refresh reads the local history again, without a network call.
        binding?.prlRoot?.onRefresh { mViewModel.getBookHistory() }
    }

    override fun lazyInitData() {}

    override fun onVisible() {
        mViewModel.getBookHistory()
    }

    override fun observe() {
        super.observe()
        mViewModel.vmList.observe(viewLifecycleOwner) { binding?.recyclerView?.models = it }
        mViewModel.vmReadResp.observe(viewLifecycleOwner) {
            // The chapter list is put under "chapterBeans" before the reader starts. The novel
            // info it starts with carries the history chapter and last read position set in
            // continueReading.
            AppCache.getInstance().put("chapterBeans", it.chapterList)
            ReadActivity.start(requireContext(), it.novelInfo)
        }
    }
}
