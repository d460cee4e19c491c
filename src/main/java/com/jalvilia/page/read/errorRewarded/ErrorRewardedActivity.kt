/*
 * Shows one paragraph of a chapter, lets the reader type a corrected version, and sends it through
 * ErrorRewardedViewModel. The companion open() packs a paragraph index and a ChapterBean into the
 * Intent, and initData reads them back to pick the paragraph, trim its text, show it and ask the
 * view model for reward settings. Submitting checks the typed text and calls
 * saveUserParagraphCorrection. observe() then shows the reward tip from the config response, and
 * on a successful submit it posts a bus event and closes the screen. The day or night colours come
 * from ReadSettingUtil.isDay().
 */
package com.jalvilia.page.read.errorRewarded

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.example.mvvm.base.BaseViewModelActivity
import com.example.mvvm.utils.AppUtils
import com.jalvilia.busEvent.AddParagraphCorrectionNumBean
import com.jalvilia.net.response.ChapterBean
import com.jalvilia.net.response.Paragraph
import com.jalvilia.page.h5.H5Activity
import com.jalvilia.page.read.ReadSettingUtil
import com.jalvilia.welnera.databinding.ActivityErrorRewardedLayoutBinding
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.MyPageMenuUtil
import com.jalvilia.util.ToastUtils
import com.pointsculture.finovel.R
import com.belsavan.easyad.R as EasyAdR
import eventbus.MessageBus
import viewext.applyColorRes
import viewext.clearText
import viewext.getInputText
import viewext.setBackgroundColorRes
import viewext.setBackgroundDrawableRes
import viewext.setImageDrawableRes
import viewext.setInputBackgroundRes
import viewext.setInputText
import viewext.setInputTextColorRes
import viewext.setLayoutBackgroundColorRes
import viewext.setTextColorRes
import viewext.setTextValue

class ErrorRewardedActivity :
    BaseViewModelActivity<ErrorRewardedViewModel, ActivityErrorRewardedLayoutBinding>() {
    /**
     * Chapter from the Intent; its novelId and novelChapterId are sent with the correction and it
     * is carried in the success event.
     */
    private var mChapterBean: ChapterBean? = null
    /**
     * Index into paragraphList, read from the Intent with -1 as the fallback; it is also echoed
     * back in the success event.
     */
    private var mSelectIndex = 0
    /**
     * Stays null when the index is -1 or not below the paragraph list size, and then submitting
     * sends nothing.
     */
    private var mParagraph: Paragraph? = null
    /**
     * Trimmed paragraph text, used for display, for the copy button and for the "unchanged" check
     * on submit.
     */
    private var mContent: String? = null
    /**
     * Both branches style the same set of views, so each view ends up with a full day or night
     * look. It runs after initTitle, so its left and right icons replace the ones initTitle set.
     */
    private fun dayOrNightTheme() {
        if (!ReadSettingUtil.isDay()) { //夜间
            binding.topTitleView.bottomLine.setBackgroundColorRes(EasyAdR.color.color_282828)
            binding.vOriginalSplit.setBackgroundColorRes(EasyAdR.color.black_0F0F0F)
            binding.topTitleView.titleTvLeftText.applyColorRes(EasyAdR.color.color_161616)
            binding.topTitleView.titleIvLeftImage.setImageDrawableRes(R.drawable.icon_random)
            binding.topTitleView.titleTv.setTextColorRes(R.color.colorD4D4D4)
            binding.tvCorrectTip.setTextColorRes(EasyAdR.color.color_gray_c8c8c8)
            binding.topTitleView.titleIvRightImage.setImageDrawableRes(R.drawable.icon_error_rewarded_tip_night)

            binding.tvCopyOriginal.setBackgroundDrawableRes(EasyAdR.drawable.button_green_line_round_night)

            binding.tvOriginalContentTip.setTextColorRes(EasyAdR.color.color_gray_c8c8c8)

            binding.etYouContent.setInputBackgroundRes(EasyAdR.drawable.bg_round_black)
            binding.etYouContent.setInputTextColorRes(R.color.color666666)

            binding.tvSubmitContent.setBackgroundDrawableRes(EasyAdR.drawable.bg_green_round_send_email_night)
            binding.tvSubmitContent.setTextColorRes(R.color.colorCDCDCD)

            binding.tvTipImproveQualityContent.setTextColorRes(EasyAdR.color.gray_777777)
            binding.tvTipImproveQualityContentNext.setTextColorRes(EasyAdR.color.color_c3312f)
            binding.rootLayout.setLayoutBackgroundColorRes(EasyAdR.color.color_161616)
        } else {
            binding.topTitleView.bottomLine.setBackgroundColorRes(EasyAdR.color.gray_ee)
            binding.vOriginalSplit.setBackgroundColorRes(EasyAdR.color.gray_f7)
            binding.topTitleView.titleTvLeftText.applyColorRes(EasyAdR.color.color_white)
            binding.topTitleView.titleIvLeftImage.setImageDrawableRes(R.drawable.back)
            binding.topTitleView.titleIvRightImage.setImageDrawableRes(R.drawable.icon_error_rewarded_tip)
            binding.tvOriginalContentTip.setTextColorRes(EasyAdR.color.textColor)
            binding.topTitleView.titleTv.setTextColorRes(EasyAdR.color.black_222222)
            binding.tvCorrectTip.setTextColorRes(EasyAdR.color.textColor)

            binding.tvCopyOriginal.setBackgroundDrawableRes(EasyAdR.drawable.button_green_line_round)

            binding.etYouContent.setInputBackgroundRes(EasyAdR.drawable.bg_grey_round)
            binding.etYouContent.setInputTextColorRes(EasyAdR.color.color999999)

            binding.tvSubmitContent.setBackgroundDrawableRes(EasyAdR.drawable.bg_green_round_send_email)
            binding.tvSubmitContent.setTextColorRes(EasyAdR.color.color_white_ffffff)

            binding.tvTipImproveQualityContent.setTextColorRes(EasyAdR.color.textColor)
            binding.tvTipImproveQualityContentNext.setTextColorRes(EasyAdR.color.color_ea4b48)
            binding.rootLayout.setLayoutBackgroundColorRes(EasyAdR.color.white)
        }
    }

    override fun getViewModelClass(): Class<ErrorRewardedViewModel> {
        return ErrorRewardedViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_error_rewarded_layout
    }

    /**
     * The left icon closes the screen, and the right icon opens an H5 page whose link
     * MyPageMenuUtil resolves from a menu key.
     */
    private fun initTitle() {
        binding.topTitleView.titleIvLeftImage.setOnClickListener { finish() }

        binding.topTitleView.titleIvLeftImage.visibility = View.VISIBLE
        binding.topTitleView.titleIvLeftImage.setImageResource(R.drawable.back)
        binding.topTitleView.bottomLine.visibility = View.VISIBLE
        binding.topTitleView.titleTv.setText(R.string.error_correction1)
        binding.topTitleView.titleIvRightImage.setImageResource(R.drawable.icon_error_rewarded_tip)
        binding.topTitleView.titleIvRightImage.visibility = View.VISIBLE
        binding.topTitleView.titleIvRightImage.setOnClickListener {
            H5Activity.open(
                this,
                MyPageMenuUtil.getMenuLink("app_h5_error_Instructions_page")
            )
        }
    }


    /**
     * Both extras must be present or the screen closes at once. getInfo is still called when the
     * index does not match a paragraph, so the reward tip can load without any original text.
     */
    public override fun initData() {
        if (intent.hasExtra(CHAPTERBEAN) && intent.hasExtra(SELECTINDEX)) {
            mChapterBean = intent.getSerializableExtra(CHAPTERBEAN) as ChapterBean
            mSelectIndex = intent.getIntExtra(SELECTINDEX, -1)

            if (mSelectIndex != -1) {
                mChapterBean?.let {
                    // The list must be non-null and non-empty, and the index must be below its
                    // size. For example, with 5 paragraphs, index 4 is accepted and index 5 leaves
                    // mParagraph null.
                    if (it.paragraphList != null && it.paragraphList.size > 0 && mSelectIndex < it.paragraphList.size) {
                        mParagraph = it.paragraphList[mSelectIndex]
                        // Strips leading and trailing characters whose code is at or below a
                        // space, so "  text\n" becomes "text".
                        mContent = mParagraph?.paragraphContent?.trim { it <= ' ' }
                        AppUtils.copy2Clipboard(this, mContent)
                        binding.tvOriginalContent.setTextValue(mContent)

                    }
                }
            }
            mViewModel.getInfo()
        } else {
            finish()
        }
    }

    override fun initView() {
        initTitle()

        dayOrNightTheme()

        // Fills the input with the original text so the reader can edit it instead of retyping it;
        // it does nothing while mContent is null.
        binding.tvCopyOriginal.setOnClickListener {
            if (mContent != null) {
                binding.etYouContent.clearText()
                binding.etYouContent.setInputText(mContent)
            }
        }
        binding.tvSubmitContent.setOnClickListener {
            // Repeated taps within the throttle window, tracked by view id, are ignored so the
            // same correction is not sent twice.
            if (ClickThrottleUtils.isFastClick(it.id)) {
                return@setOnClickListener
            }
            val content = binding.etYouContent.getInputText()
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(this, EasyAdR.string.modify_content_not_null)
                return@setOnClickListener
            }
            // The text is compared with the trimmed original, so a submission that exactly matches
            // the displayed text is rejected with a prompt.
            if (content == mContent) {
                ToastUtils.showToast(this, EasyAdR.string.please_correct_content)
                return@setOnClickListener
            }
            val paragraph = mParagraph
                val chapterBean = mChapterBean
            if (paragraph != null && chapterBean != null) {
                // The four ids are turned into strings by concatenation before being passed to the
                // view model.
                val bookId = "" + chapterBean.novelId
                val chapterId = "" + chapterBean.novelChapterId
                val paragraphId = "" + paragraph.paragraphId
                    val paragraphIndex = "" + paragraph.paragraphNo
                mViewModel.saveUserParagraphCorrection(bookId, chapterId, paragraphId,paragraphIndex, content)
            }
        }
    }

    override fun observe() {
        // A null response leaves the tip as it is. If either reward flag equals 1, the tip is
        // filled with the reward value and the reward range and shown; otherwise it is hidden.
        mViewModel.vmUserCorrectionRewardConfigResp.observe(this) {
            if (it != null) {
                if (it.isCorrectionReward == 1 || it.isCorrectionRightReward == 1) {
                    binding.tvTipImproveQualityContentNext.text = getString(
                        EasyAdR.string.tip_improve_quality_content_next,
                        "" + it.correctionRewardValue,
                        it.correctionRightRewardRange
                    )
                    binding.tvTipImproveQualityContentNext.visibility = View.VISIBLE
                } else {
                    binding.tvTipImproveQualityContentNext.visibility = View.GONE
                }
            }
        }
        // Only a true value acts. It posts the index, paragraph and chapter on the
        // "Add_Paragraph_Correction_Num" channel, thanks the user and closes. A false value leaves
        // the screen open.
        mViewModel.vmSubmitState.observe(this@ErrorRewardedActivity) {
            if (it) {
                MessageBus.get("Add_Paragraph_Correction_Num", AddParagraphCorrectionNumBean::class.java).post(
                    AddParagraphCorrectionNumBean(
                        mSelectIndex,
                        mParagraph,
                        mChapterBean
                    )
                )
                ToastUtils.showToast(this, EasyAdR.string.thanks_your_feedback)
                finish()
            }
        }
    }

    companion object {
        /**
         * Extra keys shared by open() and initData; if they are renamed in one place they must be
         * renamed in both.
         */
        const val CHAPTERBEAN = "chapterBean"
        const val SELECTINDEX = "selectIndex"
        /**
         * Starts the activity right away and returns the same Intent it started; the shown code
         * never returns null.
         */
        fun open(context: Context, selectIndex: Int, chapterBean: ChapterBean): Intent? {
            val intent = Intent(context, ErrorRewardedActivity::class.java)
            intent.putExtra(SELECTINDEX, selectIndex)
            intent.putExtra(CHAPTERBEAN, chapterBean)
            context.startActivity(intent)
            return intent
        }
    }
}
