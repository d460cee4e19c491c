/*
 * Wires the search screen's views to SearchVM. Taps, the keyboard's search action and history tags
 * all go through search(), which picks the words and asks the VM for the first page. The VM's
 * LiveData then redraws the history tags, the top-searched list, the hint and the results.
 * showResults switches between the history panel and the results panel, so one is hidden whenever
 * the other shows. Later pages come from the refresh layout's load-more, which asks the VM for the
 * next page of the same words.
 */
package com.jalvilia.page.search

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelActivity
import com.jalvilia.net.response.NovelBean
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.jalvilia.welnera.databinding.ActivitySearchDataBindingBinding
import com.jalvilia.widget.dialog.DeleteHistoryDialog
import com.lxj.xpopup.XPopup
import com.pointsculture.finovel.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import listener.CommentDialogListener

/**
 * Search: past searches as tags (kept on the server, cleared by delete once confirmed), the most searched books, and
 * the books found, a page at a time; a book opens its detail. The hint (or the server's default book) is searched
 * when the box is left empty.
 */
class SearchActivity : BaseRecyclerViewModelActivity<SearchVM, ActivitySearchDataBindingBinding>() {

    companion object {
        @JvmOverloads
        fun open(context: Context?, hint: String? = null) {
            context?.startActivity(Intent(context, SearchActivity::class.java).putExtra("hint", hint))
        }
    }

    override fun getLayoutRes() = R.layout.activity_search_data_binding

    override fun getViewModelClass() = SearchVM::class.java

    override fun getPageRefreshLayout() = binding.refreshLayout

    override fun getRecycleView() = binding.recyclerView

    override fun initView() {
        // The intent's hint is bound first; vmDefaultName can replace it later only while it is
        // still empty.
        binding.setHint(intent.getStringExtra("hint"))
        binding.backIcon.setOnClickListener { finish() }
        // Clearing the box goes back to the history panel but leaves the loaded results in the
        // list.
        binding.clearIcon.setOnClickListener {
            binding.searchInput.setText("")
            showResults(false)
        }
        binding.searchText.setOnClickListener { search() }
        binding.searchIcon.setOnClickListener { search() }
        // Only the IME search action is consumed (returns true) and runs a search; other actions
        // return false and keep their usual handling.
        binding.searchInput.setOnEditorActionListener { _, action, _ ->
            (action == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
        }
        binding.deleteIcon.setOnClickListener {
            // asks first: its delete button answers nothing(), cancel dismiss()
            XPopup.Builder(this).asCustom(DeleteHistoryDialog(this, object : CommentDialogListener {
                override fun dismiss() {}
                override fun nothing() {
                    mViewModel.deleteHistory()
                }
            })).show()
        }
        binding.hotRecyclerView.layoutManager = LinearLayoutManager(this)
        // Results are drawn by BRV with a single item type, each row bound field by field from its
        // NovelBean.
        binding.recyclerView.linear().setup {
            addType<NovelBean>(R.layout.item_search_book_by_keyword)
            onBind {
                val book = getModel<NovelBean>()
                findView<TextView>(R.id.tv_bookname).text = book.name
                findView<TextView>(R.id.tv_bookdesc).text = book.summary
                // Status 2 shows tv_state_end and status 1 shows tv_state_serialization; any other
                // value hides both, and each bind sets both so a recycled row keeps no old badge.
                findView<View>(R.id.tv_state_end).visibility = if (book.status == 2) View.VISIBLE else View.GONE
                findView<View>(R.id.tv_state_serialization).visibility = if (book.status == 1) View.VISIBLE else View.GONE
            }
            onClick(R.id.ll_layout) {
                // The novel id goes as a string, along with the label "search" and the book's
                // recommend value.
                NovelDetailActivity.open(context, getModel<NovelBean>().novelId.toString(), "search", getModel<NovelBean>().recommend)
            }
        }
        // SearchVM sets isLoadMoreStatus from whether the last page came back full, which decides
        // whether this fires again.
        binding.refreshLayout.onLoadMore { mViewModel.loadMore() }
    }

    override fun initData() {
        mViewModel.initData()
    }

    private fun search() {
        // Typed text wins; an empty box falls back to the hint (the intent's or the server's
        // default), and if both are empty nothing is searched. E.g. an empty box with hint " abc "
        // searches "abc".
        val words = binding.searchInput.text.toString().trim().ifEmpty { binding.searchInput.hint?.toString()?.trim() ?: "" }
        if (words.isEmpty()) return
        // The chosen words are written back so the box shows what was searched, with the cursor at
        // their end.
        binding.searchInput.setText(words)
        binding.searchInput.setSelection(words.length)
        showResults(true)
        mViewModel.search(words)
    }

    private fun showResults(results: Boolean) {
        binding.searchResultLayout.visibility = if (results) View.VISIBLE else View.GONE
        binding.historyLayout.visibility = if (results) View.GONE else View.VISIBLE
    }

    override fun observe() {
        super.observe()
        // Each history update builds a new tag adapter; an empty list hides the whole history
        // block.
        mViewModel.vmHistory.observe(this) { history ->
            binding.searchHistoryLayout.visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
            binding.tagFlowLayout.setAdapter(object : TagAdapter<String>(history) {
                override fun getView(parent: FlowLayout, position: Int, t: String): View {
                    val tag = LayoutInflater.from(parent.context).inflate(R.layout.item_search_history_tag, parent, false) as TextView
                    tag.text = t
                    tag.setOnClickListener {
                        // A tag fills the box, so search() takes it as typed text and trims it.
                        binding.searchInput.setText(t)
                        search()
                    }
                    return tag
                }
            })
        }
        mViewModel.vmTopSearched.observe(this) {
            binding.hotNovelText.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.hotRecyclerView.adapter = TopSearchedNovelsAdapter(it)
        }
        mViewModel.vmDefaultName.observe(this) {
            // The server's default name is used only when no hint came with the intent and the
            // name itself is non-empty.
            if (binding.mHint.isNullOrEmpty() && !it.isNullOrEmpty()) binding.setHint(it)
        }
        mViewModel.vmResults.observe(this) {
            // models replaces the whole list; the tips text shows when every page loaded so far
            // together found nothing.
            binding.recyclerView.models = it
            binding.tipsText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
