/*
 * Loads and lists one side of a task's card records, received or sent, as chosen by the "received"
 * argument. load runs the matching record query, then shows one count header row followed by the
 * cards; the same Header model binds to a different layout per side. On the received side, a card
 * with nonzero giftStatus and mIsShowBack false shows an open button, whose tap calls cardOverTurn
 * and then reloads the whole list, so what shows next comes from the server. Pull to refresh
 * reruns load, and load-more is off.
 */
package com.jalvilia.page.wordCollectTask.record

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseFragment
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.CardOverTurnRequest
import com.jalvilia.net.request.QueryTaskCardRecordGiveReq
import com.jalvilia.net.request.QueryTaskCardRecordReceivedReq
import com.jalvilia.net.response.WordCard
import com.jalvilia.welnera.databinding.FragmentCardRecordBinding
import com.pointsculture.finovel.R
import kotlinx.coroutines.launch

/**
 * One tab of the card records: the cards received (an unopened one opens here) or the cards sent, under a header
 * with the counts.
 */
class CardRecordFragment : BaseFragment<FragmentCardRecordBinding>() {
    /** The counts a record list's header shows (bound by view_receive_card and view_send_card_num). */
    class Header(val cardReceived: String, val cardSend: String)

    /**
     * With no arguments, received defaults to true and taskId to empty.
     */
    private val received get() = arguments?.getBoolean("received") ?: true
    private val taskId get() = arguments?.getString("taskId") ?: ""

    override fun getLayoutRes() = R.layout.fragment_card_record

    override fun initView() {
        // The binding may be null here; with no view there is nothing to set up.
        val binding = binding ?: return
        binding.recyclerView.linear().setup {
            addType<Header>(if (received) R.layout.view_receive_card else R.layout.view_send_card_num)
            addType<WordCard>(R.layout.item_collect_card_record_layout)
            onBind {
                val card = getModelOrNull<WordCard>() ?: return@onBind
                // Visibility is set in both branches because recycled rows would otherwise keep an
                // earlier row's state.
                findView<View>(R.id.bt_open_all).visibility =
                    if (received && card.giftStatus != 0 && !card.mIsShowBack) View.VISIBLE else View.GONE
            }
            onClick(R.id.bt_open_all) { open(getModel()) }
        }
        binding.refreshLayout.onRefresh { load() }
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun lazyInitData() = load()

    private fun load() {
        val api = ApiEngine.getApiService()
        lifecycleScope.launch {
            // Any failure, network or parsing, becomes null so the steps below treat it as a
            // failed load instead of crashing.
            val records = try {
                if (received) api.queryTaskCardRecordReceive(QueryTaskCardRecordReceivedReq(taskId)).responseData
                else api.queryTaskCardRecordGive(QueryTaskCardRecordGiveReq(taskId)).responseData
            } catch (e: Exception) {
                null
            }
            // The view may be gone by the time the response arrives.
            val binding = binding ?: return@launch
            // finish runs before the null check so a failed load still ends the refresh, flagged
            // as failed.
            binding.refreshLayout.finish(records != null)
            records ?: return@launch
            val header = Header(getString(R.string.receive_card_num, records.cardReceived.toString()),
                getString(R.string.send_card_num, records.cardSend.toString()))
            // The header always comes first, then cardList in the order the server sent it.
            binding.recyclerView.models = listOf<Any>(header) + records.cardList
        }
    }

    private fun open(card: WordCard) {
        lifecycleScope.launch {
            try {
                // Missing ids are sent as empty strings.
                ApiEngine.getApiService().cardOverTurn(CardOverTurnRequest(card.taskId ?: "", "single", card.taskCardId ?: ""))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The reload runs even after a failed call, so the button's state is taken again from
            // the server's records.
            load()
        }
    }

    companion object {
        fun newInstance(received: Boolean, taskId: String?) =
            CardRecordFragment().apply { arguments = bundleOf("received" to received, "taskId" to taskId) }
    }
}
