/*
 * Screen state lives in fields: detail from the task call, and packages and cards as the backing
 * lists of the two adapters. load fetches the task, fills the header and restarts the countdown,
 * then loadPackages refreshes the package row. On a full reload, select fetches the picked
 * package's cards into the carousel. Every call goes through request, which turns an exception
 * into null so each step can stop quietly, and Bus events and pull-to-refresh call back into load
 * or loadPackages.
 */
package com.jalvilia.page.wordCollectTask

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.mvvm.base.BaseActivity
import com.example.mvvm.bus.Bus
import com.jalvilia.adapter.WordCollectTaskAdapter
import com.jalvilia.adapter.WordPackageTaskAdapter
import com.jalvilia.key.BusKeyKt
import com.jalvilia.key.LiveDataConst
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.CardOverTurnRequest
import com.jalvilia.net.request.CountAllTaskCardReq
import com.jalvilia.net.request.QueryHeChengTaskDetailReq
import com.jalvilia.net.request.QueryTaskCardListReq
import com.jalvilia.net.request.SynthesisCardRequest
import com.jalvilia.net.response.CountAllTaskCardResp
import com.jalvilia.net.response.QueryHeChengTaskDetailResp
import com.jalvilia.net.response.WordCard
import com.jalvilia.page.wordCollectTask.record.CardRecordActivity
import com.jalvilia.util.CountDownTimerHelper
import com.jalvilia.util.ToastUtils
import com.jalvilia.welnera.databinding.ActivityWordCollectTaskLayoutBinding
import com.jalvilia.widget.dialog.CollectCardExplainDialog
import com.jalvilia.widget.dialog.ComposedCardDialog
import com.jalvilia.widget.discretescrollview.DiscreteScrollView
import com.pointsculture.finovel.R
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup

/**
 * The word-collect task. The packages below (cards to open, composed cards, then one per letter of the task's
 * phrase) pick the cards shown in the carousel; the centred unopened card flips with a tap and the server marks it
 * opened, an opened letter can be sent to a friend, and once a card of every letter is held they compose into one.
 */
class WordCollectTaskActivity : BaseActivity<ActivityWordCollectTaskLayoutBinding>() {
    /**
     * A getter, so the service is looked up through ApiEngine on each use rather than kept.
     */
    private val api get() = ApiEngine.getApiService()
    /**
     * Null until the first task call succeeds; openAll and compose do nothing before then, and the
     * share and rule taps pass a null taskId or rule.
     */
    private var detail: QueryHeChengTaskDetailResp? = null
    /**
     * Shared with packageAdapter, so changes show only after notifyDataSetChanged.
     */
    private val packages = mutableListOf<CountAllTaskCardResp.CardPackage>()
    /**
     * Shared with cardAdapter the same way; select replaces its contents in place.
     */
    private val cards = mutableListOf<WordCard>()
    private lateinit var packageAdapter: WordPackageTaskAdapter
    private lateinit var cardAdapter: WordCollectTaskAdapter
    /**
     * The running timer, kept so load can cancel it before starting another and onDestroy can stop
     * it.
     */
    private var countDown: CountDownTimerHelper? = null

    override fun getLayoutRes() = R.layout.activity_word_collect_task_layout

    override fun initView() {
        binding.backIcon.setOnClickListener { finish() }
        binding.shareIcon.setOnClickListener { startActivity(CardRecordActivity.createIntent(this, detail?.taskId)) }
        binding.closeIcon.setOnClickListener {
            XPopup.Builder(this).asCustom(CollectCardExplainDialog(this, detail?.ruleContent)).show()
        }
        binding.exampleText.setOnClickListener { openAll() }
        binding.cardContainer.setOnClickListener { compose() }
        packageAdapter = WordPackageTaskAdapter(this, packages)
        packageAdapter.setOnItemClickListener { _, _, position -> select(position) }
        binding.wordList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.wordList.adapter = packageAdapter
        cardAdapter = WordCollectTaskAdapter(this, cards)
        binding.cardCarousel.adapter = cardAdapter
        binding.cardCarousel.addScrollStateChangeListener(object :
            DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder> {
            override fun ILil(currentItemHolder: RecyclerView.ViewHolder?, adapterPosition: Int) {}

            // This callback marks its adapterPosition as selected in the card adapter; the other
            // two callbacks do nothing.
            override fun I1I(currentItemHolder: RecyclerView.ViewHolder, adapterPosition: Int) {
                cardAdapter.setSelectedPosition(adapterPosition)
            }

            override fun onScroll(scrollPosition: Float, newCurrent: Int, oldCurrent: Int,
                                  newCurrentHolder: RecyclerView.ViewHolder?, oldCurrentHolder: RecyclerView.ViewHolder?) {}
        })
        // Pull-to-refresh reloads the task and everything after it; load-more is turned off.
        binding.refreshLayout.onRefresh { load() }
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun observe() {
        // A flipped card changes the packages' counts; a card sent or composed changes the cards shown too.
        Bus.observe<Any?>(this, BusKeyKt.OPEN_ONE_CARD) { loadPackages(false) }
        Bus.observe<Any?>(this, BusKeyKt.PRESENT_CARD) { load() }
        Bus.observe<Any?>(this, LiveDataConst.ComposedCardDialogDismiss.name) { load() }
    }

    override fun initData() = load()

    private fun load() {
        lifecycleScope.launch {
            // A failed or null task call ends the refresh and shows a toast, keeping the old
            // detail and lists.
            val task = request { api.queryHeChengTaskDetail(QueryHeChengTaskDetailReq()).responseData }
            // The refresh is finished before the null check, so a failure also stops the spinner.
            binding.refreshLayout.finish()
            if (task == null) {
                ToastUtils.show(this@WordCollectTaskActivity, R.string.net_request_failure)
                return@launch
            }
            detail = task
            binding.countText.text = task.taskName
            binding.tipText.text = getString(R.string.event_time, task.startTime, task.endTime)
            binding.timeText.text = task.taskReward
            binding.wordText.text = getString(R.string.already_have_compound_card, task.composeCount.toString())
            // The old timer is cancelled first so two timers never write the same text.
            countDown?.cancel()
            countDown = CountDownTimerHelper(task.countDownTime, 1000, object : CountDownTimerHelper.CountDownListener {
                override fun everySecond(l: Long) {
                    // l is milliseconds left; e.g. 93784000 ms is 93784 s, which gives 1 day and
                    // 02:03:04 (86400 + 7200 + 180 + 4).
                    val s = l / 1000
                    binding.pronounceText.text = getString(R.string.activtime,
                        String.format("%d%s %02d:%02d:%02d", s / 86400, getString(R.string.day_countdown), s % 86400 / 3600, s % 3600 / 60, s % 60))
                }

                override fun finish() {
                    // When time runs out the countdown text is blanked.
                    binding.pronounceText.text = ""
                }
            })
            countDown?.start()
            // Packages load only after the task succeeds, and reloadCards true refreshes the
            // carousel as well.
            loadPackages(true)
        }
    }

    /** The packages and their counts; with [reloadCards], the cards of the package picked too. */
    private fun loadPackages(reloadCards: Boolean) {
        lifecycleScope.launch {
            // A failed or null reply leaves the old packages and their counts in place.
            val list = request { api.countAllTaskCard(CountAllTaskCardReq()).responseData?.cardList } ?: return@launch
            packages.clear()
            packages.addAll(list)
            packageAdapter.notifyDataSetChanged()
            if (reloadCards) {
                // The current pick is kept but clamped to the new last index: pick 5 with 3
                // packages selects 2. With no packages this passes -1, which select ignores.
                select(packageAdapter.selectedPosition.coerceAtMost(packages.size - 1))
            }
        }
    }

    private fun select(position: Int) {
        // A position outside the list returns before anything changes.
        val pack = packages.getOrNull(position) ?: return
        // The pick is recorded before the call so the check after it can spot a newer pick.
        packageAdapter.setSelectedPosition(position)
        packageAdapter.notifyDataSetChanged()
        lifecycleScope.launch {
            // A null cardName is sent as an empty string; a failed call leaves the carousel as it
            // was.
            val list = request { api.queryTaskCardList(QueryTaskCardListReq(pack.cardType, pack.cardName ?: "")).responseData?.cardList }
                ?: return@launch
            // an answer for a package no longer picked (a later tap or reload went out meanwhile) is dropped
            if (packageAdapter.selectedPosition != position) return@launch
            if (list.isEmpty()) {
                // An empty package shows its placeholder: nothing to open, nothing composed, or the letter lacking.
                list.add(WordCard().apply {
                    // The placeholder type is -1 - cardType, so package type 0 maps to -1 and type
                    // 3 to -4, and itemType copies it so the adapter can tell the placeholder
                    // apart.
                    cardType = -1 - pack.cardType
                    itemType = cardType
                    cardName = pack.cardName
                })
            }
            cards.clear()
            cards.addAll(list)
            // Selection and scroll both go back to the first card of the new list.
            cardAdapter.setSelectedPosition(0)
            cardAdapter.notifyDataSetChanged()
            binding.cardCarousel.scrollToPosition(0)
        }
    }

    private fun openAll() {
        val taskId = detail?.taskId ?: return
        lifecycleScope.launch {
            // Opens every card with "all" and an empty third argument; a failed or null reply
            // stops before the reload.
            request { api.cardOverTurn(CardOverTurnRequest(taskId, "all", "")).responseData } ?: return@launch
            // The reload passes reloadCards so the opened cards are shown, not just the new
            // counts.
            loadPackages(true)
        }
    }

    private fun compose() {
        val taskId = detail?.taskId ?: return
        lifecycleScope.launch {
            val result = request { api.synthesisCard(SynthesisCardRequest(taskId)).responseData }
            // Only type "success" shows the composed-card dialog; any other type, a null reply or
            // a failure shows the lack-of-cards toast. observe reloads everything on
            // ComposedCardDialogDismiss.
            if (result?.type == "success") {
                XPopup.Builder(this@WordCollectTaskActivity).asCustom(ComposedCardDialog(this@WordCollectTaskActivity, result)).show()
            } else {
                ToastUtils.show(this@WordCollectTaskActivity, R.string.lack_cards)
            }
        }
    }

    /**
     * Any Exception from block is printed and becomes null, the same value as a null result, so
     * callers check for one failure value.
     */
    private suspend fun <T> request(block: suspend () -> T?): T? = try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    override fun onDestroy() {
        // The timer is stopped on destroy so its ticks no longer write to this screen's views.
        countDown?.cancel()
        super.onDestroy()
    }

    companion object {
        fun getIntent(context: Context) = Intent(context, WordCollectTaskActivity::class.java)

        @JvmStatic
        fun open(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK lets open start the screen from a context that is not an
            // Activity.
            context.startActivity(getIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
