/*
 * Shows the reader's messages or notices in one list, using a single row layout bound from either
 * response type. Both tabs reload through MessageVM.load. The starting tab comes from the "tab"
 * extra (default 0) and is kept so that a pull-to-refresh reloads the same list. Tapping a row
 * asks the view model to mark it read, then opens the intent DeepLinkRouter resolves from the
 * row's jump fields, if there is one. The clear button appears only on the messages tab and asks
 * for confirmation before calling MessageVM.clear.
 */
package com.jalvilia.page.message

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelActivity
import com.jalvilia.net.response.MessageListResponse
import com.jalvilia.net.response.NoticePageListResponse
import com.jalvilia.util.DeepLinkRouter
import com.jalvilia.welnera.databinding.ActivityMessageNoticeLayoutBinding
import com.pointsculture.finovel.R

/**
 * The reader's messages (tab 0) and notices (tab 1): a tap marks the entry read and opens where it leads; the
 * messages tab can be cleared.
 */
class MessageAndNoticeActivity : BaseRecyclerViewModelActivity<MessageVM, ActivityMessageNoticeLayoutBinding>() {
    /**
     * The selected tab: 0 for messages, 1 for notices. onRefresh passes it back to load.
     */
    private var tab = 0

    companion object {
        fun getIntent(context: Context, tab: Int): Intent =
            Intent(context, MessageAndNoticeActivity::class.java).putExtra("tab", tab)

        fun open(context: Context) = context.startActivity(getIntent(context, 0))
    }

    override fun getLayoutRes() = R.layout.activity_message_notice_layout

    override fun getViewModelClass() = MessageVM::class.java

    override fun getPageRefreshLayout() = binding.prlRoot

    override fun getRecycleView() = binding.recyclerView

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.recyclerView.linear().setup {
            addType<MessageListResponse>(R.layout.item_message_notice)
            addType<NoticePageListResponse>(R.layout.item_message_notice)
            onBind {
                // Only one of the two casts below succeeds. Each field then comes from that one,
                // so a message row shows content and createtime, and a notice row shows summary
                // and createtimeformat.
                val item = getModel<Any>()
                val message = item as? MessageListResponse
                val notice = item as? NoticePageListResponse
                findView<TextView>(R.id.tv_title).text = message?.title ?: notice?.title
                findView<TextView>(R.id.tv_content).text = message?.content ?: notice?.summary
                findView<TextView>(R.id.tv_time).text = message?.createtime ?: notice?.createtimeformat
                // The red dot hides only when isread is exactly "1". A null or any other value
                // keeps it visible.
                findView<View>(R.id.iv_red_point).visibility =
                    if ((message?.isread ?: notice?.isread) == "1") View.GONE else View.VISIBLE
            }
            onClick(R.id.ll_root) {
                val item = getModel<Any>()
                // The mark-read call is launched and not awaited, so navigation happens at once,
                // even if the server later refuses the mark.
                mViewModel.markRead(item)
                val intent = when (item) {
                    is MessageListResponse -> DeepLinkRouter.resolveIntent(context, item.jumpto, item.jumpurl, item.extra)
                    is NoticePageListResponse -> DeepLinkRouter.resolveIntent(context, item.jumpto, item.enterurl, item.extra)
                    else -> null
                }
                // When the router resolves no intent, the tap only marks the row read.
                intent?.let { context.startActivity(it) }
            }
        }
        binding.tvMessage.setOnClickListener { select(0) }
        binding.tvNotice.setOnClickListener { select(1) }
        binding.ivClear.setOnClickListener {
            AlertDialog.Builder(this).setMessage(R.string.clear_all_messages)
                .setPositiveButton(R.string.confirm) { _, _ -> mViewModel.clear() }
                .setNegativeButton(R.string.cancel, null).show()
        }
        // Refresh reloads the tab kept in tab, not the one from the extra.
        binding.prlRoot.onRefresh { mViewModel.load(tab) }
    }

    override fun initData() {
        // An extra of 1 opens on notices. Example: an extra of 2 selects neither tab and hides the
        // clear button, but it still loads notices, because MessageVM.load treats every non-zero
        // tab as notices.
        select(intent.getIntExtra("tab", 0))
    }

    private fun select(tab: Int) {
        this.tab = tab
        binding.tvMessage.isSelected = tab == 0
        binding.tvNotice.isSelected = tab == 1
        binding.ivClear.visibility = if (tab == 0) View.VISIBLE else View.GONE
        mViewModel.load(tab)
    }

    override fun observe() {
        super.observe()
        // Each list replaces the adapter's models. markRead posts the same list again, and that
        // arrives here to redraw the red dots.
        mViewModel.vmList.observe(this) { binding.recyclerView.models = it }
    }
}
