/*
 * Shows one paragraph's original text and its readers' corrections, and sends the reader's vote.
 * getInstance packs the arguments. initView sizes the sheet and sets up the list. lazyInitData
 * resolves the paragraph id from the index and starts two tasks: the correction list load and a
 * separate fetch of the reward config. The shared field chosen links list clicks, the server's
 * record of this reader's vote and vote(). After a successful vote, load runs again to refresh the
 * counts.
 */
package com.jalvilia.page.read.commentAndErrorDialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseFragment
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.GetUserCorrectionRewardConfigReq
import com.jalvilia.net.request.GetUserParagraphCorrectionListReq
import com.jalvilia.net.request.SaveUserVoteCorrectionReq
import com.jalvilia.net.request.SaveUserVoteOriginalReq
import com.jalvilia.net.response.ChapterBean
import com.jalvilia.net.response.GetUserParagraphCorrectionListResp.Correction
import com.jalvilia.util.LoginUtil
import com.jalvilia.util.ToastUtils
import com.jalvilia.welnera.databinding.FragmentErrorRewardedVoteLayoutBinding
import com.pointsculture.finovel.R
import eventbus.MessageBus
import kotlinx.coroutines.launch

/**
 * The vote tab of a paragraph's sheet: its original text (the first row, id 0) and the readers' corrections, one of
 * which the reader picks and votes for. The number of corrections goes out on "Error_Rewarded_List" for the tab title.
 */
class ErrorRewardedVoteFragment : BaseFragment<FragmentErrorRewardedVoteLayoutBinding>() {
    /**
     * Set in lazyInitData; load and vote return early while it is null.
     */
    private var chapter: ChapterBean? = null
    /**
     * Stays empty unless the index is valid. It is sent with both the list request and the vote
     * for the original.
     */
    private var paragraphId = ""
    /** The row picked: 0 the original, a correction's id, or -1 none. */
    private var chosen = -1L

    companion object {
        /**
         * The ChapterBean goes into the arguments as Serializable, so a recreated fragment reads
         * it back from there.
         */
        fun getInstance(index: Int, chapterBean: ChapterBean, maxHeight: Int) = ErrorRewardedVoteFragment().apply {
            arguments = Bundle().apply {
                putInt("index", index)
                putSerializable("chapterBean", chapterBean)
                putInt("maxHeight", maxHeight)
            }
        }
    }

    override fun getLayoutRes() = R.layout.fragment_error_rewarded_vote_layout

    override fun initView() {
        val b = binding ?: return
        b.maxHeightLayout.setmMaxHeight(requireArguments().getInt("maxHeight"))
        b.recyclerView.linear().setup {
            addType<Correction>(R.layout.item_error_rewarded_vote)
            onBind {
                val item = getModel<Correction>()
                findView<TextView>(R.id.tv_vote_content).text = item.changedParagraphContent
                findView<TextView>(R.id.tv_vote_num).text = item.voteNum.toString()
                // The original row matches when chosen is 0; a correction row matches when chosen
                // equals its id.
                itemView.isSelected = item.correctionId == chosen
            }
            onClick(R.id.ll_vote_item) {
                // notifyDataSetChanged rebinds every row, which moves the highlight to the new
                // pick and clears the old one.
                chosen = getModel<Correction>().correctionId
                adapter.notifyDataSetChanged()
            }
        }
        b.fifthTextView.setOnClickListener { vote() }
    }

    override fun lazyInitData() {
        chapter = requireArguments().getSerializable("chapterBean") as ChapterBean?
        val paragraphs = chapter?.paragraphList ?: return
        val index = requireArguments().getInt("index")
        // With an out-of-range index nothing loads, and the reward config is not fetched.
        if (index !in paragraphs.indices) return
        paragraphId = paragraphs[index].paragraphId.toString()
        load()
        // A failed config call yields null, and the reward line is then hidden; it shows only when
        // isVoteReward is 1.
        lifecycleScope.launch {
            val config = try {
                ApiEngine.apiService.getUserCorrectionRewardConfig(GetUserCorrectionRewardConfigReq()).responseData
            } catch (e: Exception) {
                null
            }
            // binding is checked again because the view may be gone by the time the request
            // returns.
            binding?.sixthTextView?.apply {
                visibility = if (config?.isVoteReward == 1) View.VISIBLE else View.GONE
                text = getString(R.string.participate_error_correction_get_reward, config?.voteRewardValue.toString())
            }
        }
    }

    private fun load() {
        val chapter = chapter ?: return
        binding?.stateLayout?.showLoading()
        lifecycleScope.launch {
            val resp = try {
                ApiEngine.apiService.getUserParagraphCorrectionList(
                    GetUserParagraphCorrectionListReq(chapter.novelId.toString(), chapter.novelChapterId.toString(), paragraphId)
                ).responseData
            } catch (e: Exception) {
                null
            }
            // The same check applies here: a destroyed view ends the coroutine quietly.
            val b = binding ?: return@launch
            if (resp == null) {
                b.stateLayout.showError()
                return@launch
            }
            // Blank parts are dropped from the joined text. For example, prev "A" with an empty
            // old gives "A", and prev "A" with old "B" gives "A\nB".
            b.fourthTextView.text = listOfNotNull(resp.prevContent, resp.oldContent).filter { it.isNotEmpty() }.joinToString("\n")
            b.secondTextView.text = resp.nextContent
            val original = Correction().apply {
                changedParagraphContent = resp.oldContent
                voteNum = resp.originalVoteNum
            }
            val corrections = resp.correctionList ?: mutableListOf()
            // The server's record wins over the local pick. If the reader voted for the original,
            // chosen becomes 0; otherwise a nonzero myVoteCorrectionId such as 57 sets chosen to
            // 57. If neither applies, the local pick stays.
            chosen = if (resp.isVoteOriginal == 1) 0 else if (resp.myVoteCorrectionId != 0L) resp.myVoteCorrectionId else chosen
            // The original row is put first so it always sits at position 0.
            b.recyclerView.models = listOf(original) + corrections
            b.stateLayout.showContent()
            // The original row is not counted: with three corrections the list shows four rows but
            // posts 3.
            MessageBus.get("Error_Rewarded_List", Any::class.java).post(corrections.size)
        }
    }

    private fun vote() {
        val chapter = chapter ?: return
        // A value of -1 means no row is picked.
        if (chosen < 0) {
            ToastUtils.show(context, R.string.please_choose_you_think_correct)
            return
        }
        if (!LoginUtil.isLogin(context)) return
        lifecycleScope.launch {
            val done = try {
                // A vote for the original row sends the novel, chapter and paragraph ids. A vote
                // for a correction sends only that correction's id.
                if (chosen == 0L) {
                    ApiEngine.apiService.saveUserVoteOriginal(
                        SaveUserVoteOriginalReq(chapter.novelId.toString(), chapter.novelChapterId.toString(), paragraphId)
                    ).responseData
                } else {
                    ApiEngine.apiService.saveUserVoteCorrection(SaveUserVoteCorrectionReq(chosen.toString())).responseData
                } != null
            } catch (e: Exception) {
                false
            }
            // done is true only when responseData is non-null. A failed or empty reply shows
            // nothing and leaves the list as it was.
            if (done) {
                ToastUtils.show(context, R.string.thanks_your_feedback)
                load()
            }
        }
    }
}
