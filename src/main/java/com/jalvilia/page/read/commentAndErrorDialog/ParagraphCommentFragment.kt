/*
 * Shows the comments on one paragraph of a chapter as a paged list, with a comment input bar and
 * send button below it. getInstance packs the arguments, and lazyInitData reads them back, picks
 * the paragraph by index, styles the bar and starts the first load. Refresh and load-more ask the
 * view model for a page, and observed LiveData then sets the list models: ListInfo comments mixed
 * with "hotComment" and "allComment" title strings. The unsent draft lives in
 * mParagraph.lastComment and is shared by the dialog callbacks, setCommentContent, toSetSendColor
 * and sendComment. Bus events report comment-count changes and trigger reloads after a login or a
 * report.
 */
package com.jalvilia.page.read.commentAndErrorDialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelFragment
import com.example.mvvm.base.DataState
import com.example.mvvm.bus.Bus
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.response.ChapterBean
import com.jalvilia.net.response.GetNovelParagraphCommentListResp.ListInfo
import com.jalvilia.net.response.GetNovelParagraphCommentTopTabInfoResp.ForbiddenInfo
import com.jalvilia.net.response.Paragraph
import com.jalvilia.page.read.ReadActivity
import com.jalvilia.page.read.ReadSettingUtil
import com.jalvilia.welnera.databinding.FragmentParagraphRecommendBinding
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.LoginUtil
import com.jalvilia.util.ToastUtils
import com.jalvilia.widget.CircleImageView
import com.jalvilia.widget.dialog.ReportAllDialog
import com.pointsculture.finovel.R
import com.belsavan.easyad.R as EasyAdR
import com.welnera.page.read.commentAndErrorDialog.ParagraphCommentViewModel
import com.lxj.xpopup.XPopup

class ParagraphCommentFragment : BaseRecyclerViewModelFragment<ParagraphCommentViewModel, FragmentParagraphRecommendBinding>() {

    /**
     * Ban state from the arguments. setCommentContent and toSetSendColor treat null as not banned,
     * but sendComment sees null != 0 as true and takes the dialog route.
     */
    private var forbiddenInfo: ForbiddenInfo? = null
    /**
     * When true, lazyInitData opens the comment dialog as soon as the paragraph is known.
     */
    private var openCommentParagraphDialog = false
    var mChapterBean: ChapterBean? = null
    /**
     * Set in lazyInitData to paragraphList[mIndex]; its lastComment field is the draft text shown
     * in the input bar.
     */
    var mParagraph: Paragraph? = null
    /**
     * Stays -1 until lazyInitData reads the "index" argument; with no arguments mChapterBean also
     * stays null, so the list lookup is never reached.
     */
    private var mIndex = -1
    /**
     * Sent unchanged with every initData and loadMoreData call; a null argument is read back as
     * "".
     */
    private var hotCommentId = ""
    /**
     * One-based page number: refresh and login reset it to 1, and load-more increments it before
     * the request, so the first load-more asks for page 2.
     */
    private var pageIndex = 1
    /**
     * Rows asked for per request; the same value goes to initData and loadMoreData.
     */
    private val pageSize = 10

    companion object {
        /**
         * The bundle keys must match those read in lazyInitData. The return type is nullable, but
         * the method always returns a new instance.
         */
        fun getInstance(
            index: Int,
            chapterBean: ChapterBean,
            openCommentParagraphDialog: Boolean,
            forbiddenInfo: ForbiddenInfo?,
            hotCommentId: String?,
        ): ParagraphCommentFragment? {
            val instance = ParagraphCommentFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            // putSerializable needs ChapterBean and ForbiddenInfo to be Serializable; lazyInitData
            // casts them back.
            bundle.putSerializable("chapterBean", chapterBean)
            bundle.putBoolean("openCommentParagraphDialog", openCommentParagraphDialog)
            bundle.putSerializable("forbiddenInfo", forbiddenInfo)
            bundle.putString("hotCommentId", hotCommentId)
            instance.arguments = bundle
            return instance
        }
    }

    override fun getPageRefreshLayout(): PageRefreshLayout? {
        return binding?.prlRoot
    }

    override fun getRecycleView() : RecyclerView? {
        return binding?.rvBase
    }

    /**
     * Wires paging callbacks, the two row types and their binding, the input bar clicks and the
     * day or night state layouts.
     */
    override fun initView() {
        binding?.apply {
            // A refresh while mParagraph or mChapterBean is still null does nothing but reset
            // pageIndex.
            prlRoot.onRefresh {
                pageIndex = 1
                mParagraph?.let { pI ->
                    mChapterBean?.run { mViewModel.initData(novelId, novelChapterId, pI.paragraphId.toString(), pageIndex, pageSize, hotCommentId) }
                }
            }
            // Uses the same ids as refresh, so a page can only follow a first load made for the
            // same paragraph and hotCommentId.
            prlRoot.onLoadMore {
                pageIndex += 1
                mParagraph?.let { pI ->
                    mChapterBean?.run { mViewModel.loadMoreData(novelId, novelChapterId, pI.paragraphId.toString(), pageIndex, pageSize, hotCommentId) }
                }
            }
            // Each model class maps to its layout id, and that id comes back as itemViewType in
            // onBind.
            rvBase.linear().setup {
                addType<ListInfo>(R.layout.item_paragraph_comment_layout)
                // String models are section titles, not comments.
                addType<String>(R.layout.item_para_title)
                onBind {
                    when (itemViewType) {
                        R.layout.item_paragraph_comment_layout -> {
                            // it is the bound ListInfo; the click listeners below capture it, so
                            // they act on this row's object.
                            getModel<ListInfo>().let { //段评正文
                                val rlRoot = findView<RelativeLayout>(R.id.rl_root)
                                val tvCommentNickname = findView<TextView>(R.id.tv_comment_nickname)
                                val tvCommentContent = findView<TextView>(R.id.tv_comment_content)
                                val tvCommentTime = findView<TextView>(EasyAdR.id.tv_comment_time)
                                val tvGoodCount = findView<TextView>(R.id.tv_goodCount)
                                val ivCommentPraise = findView<ImageView>(R.id.iv_comment_praise)
                                val ivCommentReportOrDelete = findView<ImageView>(R.id.iv_comment_report_or_delete)
                                val vCommentBottomLine = findView<View>(EasyAdR.id.v_comment_bottom_line)
                                val imgCommentPic = findView<CircleImageView>(R.id.civ_comment_pic)
                                val llGiveALike = findView<LinearLayout>(R.id.ll_give_a_like)
                                tvCommentNickname.text = it.commendNickName
                                tvCommentContent.text = it.commentContent
                                tvCommentTime.text = it.commentTime
                                // For example zanNum 0 gives "0", which the next check then hides.
                                tvGoodCount.text = it.zanNum.toString() + ""
                                if (it.zanNum > 0) {
                                    tvGoodCount.visibility = View.VISIBLE
                                } else {
                                    tvGoodCount.visibility = View.GONE
                                }
                                // Colours are set in both branches on every bind, so a recycled
                                // row never keeps the other theme.
                                if (!ReadSettingUtil.isDay()) {
                                    rlRoot.setBackgroundColor(context.resources.getColor(EasyAdR.color.color_262626))
                                    tvCommentNickname.setTextColor(context.resources.getColor(EasyAdR.color.color_777777))
                                    tvCommentContent.setTextColor(context.resources.getColor(EasyAdR.color.color_ACACAC))
                                    tvCommentTime.setTextColor(context.resources.getColor(EasyAdR.color.color_6))
                                    vCommentBottomLine.setBackgroundColor(context.resources.getColor(R.color.color333333))
                                    Glide.with(context).load(it.commentPic)
                                        .placeholder(R.drawable.default_photo_night)
                                        .error(R.drawable.default_photo_night).into(imgCommentPic)
                                } else {
                                    rlRoot.setBackgroundColor(context.resources.getColor(EasyAdR.color.white))
                                    tvCommentNickname.setTextColor(context.resources.getColor(EasyAdR.color.color_777777))
                                    tvCommentContent.setTextColor(context.resources.getColor(R.color.color333333))
                                    tvCommentTime.setTextColor(context.resources.getColor(EasyAdR.color.color999999))
                                    vCommentBottomLine.setBackgroundColor(context.resources.getColor(EasyAdR.color.color_gray_eeeef1))
                                    Glide.with(context).load(it.commentPic)
                                        .placeholder(EasyAdR.drawable.default_photo).error(EasyAdR.drawable.default_photo)
                                        .into(imgCommentPic)
                                }
                                // "1" shows the man icon and "2" the woman icon; any other value
                                // or empty clears the drawables, which a reused row needs.
                                if (!TextUtils.isEmpty(it.commentUserSex)) {
                                    if ("1" == it.commentUserSex) {
                                        tvCommentNickname.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context,R.drawable.icon_man_small),null)
                                    } else if ("2" == it.commentUserSex) {
                                        tvCommentNickname.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.icon_woman_small), null)
                                    } else {
                                        tvCommentNickname.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                                    }
                                } else {
                                    tvCommentNickname.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                                }
                                // Liked rows get the green count and filled icon in the theme's
                                // variant; unliked rows use one gray colour and icon for both
                                // themes.
                                if (it.isZan) {
                                    if (ReadSettingUtil.isDay()) tvGoodCount.setTextColor(context.resources.getColor(EasyAdR.color.color_019118)) else tvGoodCount.setTextColor(context.resources.getColor(EasyAdR.color.color_095314))
                                    if (ReadSettingUtil.isDay()) ivCommentPraise.setImageResource(R.mipmap.icon_givealike) else ivCommentPraise.setImageResource(R.mipmap.icon_givealike_night)
                                } else {
                                    tvGoodCount.setTextColor(context.resources.getColor(EasyAdR.color.color_gray_999999))
                                    ivCommentPraise.setImageResource(R.mipmap.icon_dis_givealike)
                                }
                                // Does nothing when not logged in. The author of the comment gets
                                // the delete dialog and everyone else gets the report dialog.
                                ivCommentReportOrDelete.setOnClickListener { view: View? ->
                                    //举报&删除
                                    if (LoginUtil.isLogin(context)) {
                                        // A null commentUserId never matches, so such a comment
                                        // always goes to the report path.
                                        if (it.commentUserId != null && UserSessionUtils.getUserOpenId() == it.commentUserId) {
                                            XPopup.Builder(context)
                                                .asCustom(
                                                    ParagraphCommentReportDialog(
                                                        requireActivity(),
                                                        it,
                                                        ReadSettingUtil.isDay(),
                                                        object : ParagraphCommentReportDialog.Callback {
                                                            // The result arrives through vmDeleteCommentId,
                                                            // whose observer removes the row; mChapterBean and
                                                            // mParagraph must be set by then.
                                                            override fun toDelete() { //删除
                                                                mViewModel.deleteComment(
                                                                    mChapterBean!!.novelId,
                                                                    mChapterBean!!.novelChapterId.toString(),
                                                                    mParagraph!!.paragraphId.toString(),
                                                                    it.commentId
                                                                )
                                                            }
                                                        })).show()
                                        } else { //举报弹窗
                                            // activity is null once the fragment is detached, and
                                            // then no report dialog opens.
                                            activity?.let { it1 ->
                                                ReportAllDialog.open(
                                                    "paragraph_comment_page_report_comment",
                                                    it1,
                                                    mChapterBean!!.novelId.toString(),
                                                    it.commentId,
                                                    it.commendNickName,
                                                    it.commentUserId
                                                )
                                            }
                                        }
                                    }
                                }
                                // The like state changes on screen before any request: isZan flips
                                // and zanNum moves by one, e.g. 4 becomes 5 on like and back to 4
                                // on unlike.
                                llGiveALike.setOnClickListener { _ -> //点赞
                                    if (LoginUtil.isLogin(context)) {
                                        it.isZan = !it.isZan
                                        if (it.isZan) {
                                            it.zanNum += 1
                                        } else {
                                            it.zanNum -= 1
                                        }
                                        (binding?.rvBase?.models as MutableList<Any>).map { it1 ->
                                            if (it1 is ListInfo) {
                                                if (it1.commentId == it.commentId) {
                                                    it1.zanNum = it.zanNum
                                                    it1.isZan = it.isZan
                                                }
                                            }
                                        }
                                        // Rebinds every row so the copied values appear.
                                        binding?.rvBase?.bindingAdapter?.notifyDataSetChanged()
                                        //3秒内重复点赞只更新时间，不再请求
                                        if (it.isZan) {
                                            val currentTime = System.currentTimeMillis()
                                            // A like repeated within 3000 ms of the last one
                                            // only moves lastClickTime and sends no request. For
                                            // example, a like sent at 10,000 ms and a new one at
                                            // 11,500 ms gives 1,500 < 3,000, so the call is
                                            // skipped. An unlike always reaches the request.
                                            if (currentTime - it.lastClickTime < 3 * 1000) {
                                                it.lastClickTime = System.currentTimeMillis()
                                                return@setOnClickListener
                                            }
                                            // Only a like that passes the 3-second check records
                                            // its time here.
                                            it.lastClickTime = currentTime
                                        }
                                        // The server gets the new isZan value, so the same call
                                        // serves both like and unlike.
                                        mViewModel.zan(
                                            mChapterBean!!.novelId, mChapterBean!!.novelChapterId.toString(), mParagraph!!.paragraphId.toString(), it.commentId, it.isZan)
                                    }
                                }
                            }
                        }
                        // "hotComment" picks the hot-comment title; any other string, such as
                        // "allComment", gets the all-comments title.
                        R.layout.item_para_title->{
                            getModel<Any>().let {
                                val tvTitle = findView<TextView>(R.id.tv_title)
                                if (!ReadSettingUtil.isDay()) {
                                    tvTitle.setTextColor(
                                        context.resources.getColor(
                                            EasyAdR.color.color_ACACAC
                                        )
                                    )
                                }else{
                                    tvTitle.setTextColor(
                                        context.resources.getColor(
                                            R.color.color333333
                                        )
                                    )
                                }
                                if (it == "hotComment"){
                                    tvTitle.text = getString(R.string.dialog_hot_comment)
                                }else{
                                    tvTitle.text = getString(EasyAdR.string.all_comments)
                                }
                            }
                        }
                    }
                }
            }
            // The bar is only a button; text is typed in CommentParagraphDialog and returned
            // through saveComment.
            tvCommentContent.setOnClickListener { v: View? -> toOpenCommentParagraphDialog() }
            // ClickThrottleUtils.isFastClick is keyed by the view id, so quick repeat taps on send
            // are dropped.
            tvSend.setOnClickListener { view -> if (!ClickThrottleUtils.isFastClick(view.id)) sendComment() }
            // The state layouts are chosen once here, so a later theme change does not swap them.
            if (ReadSettingUtil.isDay()) {  //设置缺省页
                prlRoot.setEmptyLayout(R.layout.empty_view);
                prlRoot.setErrorLayout(R.layout.error_view);
                prlRoot.setLoadingLayout(R.layout.loading_view);
            }else{
                prlRoot.setEmptyLayout(R.layout.empty_view_night);
                prlRoot.setErrorLayout(R.layout.error_view_night);
                prlRoot.setLoadingLayout(R.layout.loading_view_night);
            }
            // Fills the text of the empty layout each time the empty state is shown.
            prlRoot.onEmpty {
                val tvNull: TextView = this.findViewById(R.id.tv_null)
                tvNull.text = this.resources.getString(R.string.no_comments_yet)
            }
        }
    }


    /**
     * isNight is the inverse of ReadSettingUtil.isDay(); only the input bar's text, background and
     * edit icon change.
     */
    private fun changeTheme(isNight: Boolean) {
        if (activity == null) return
        if (isNight) {
            binding?.tvCommentContent?.setTextColor(requireActivity().resources.getColor(EasyAdR.color.colorbdbdbd))
            binding?.rlComment?.setBackgroundResource(R.drawable.bg_search_night)
            binding?.ivEdit?.setImageResource(R.drawable.icon_comment_edit_night)
        } else {
            binding?.tvCommentContent?.setTextColor(requireActivity().resources.getColor(EasyAdR.color.color7))
            binding?.rlComment?.setBackgroundResource(R.drawable.bg_search)
            binding?.ivEdit?.setImageResource(R.drawable.icon_comment_edit)
        }
    }

    /**
     * Returns quietly with no chapter or paragraph, or with an empty draft.
     */
    private fun sendComment() {
        if (mChapterBean == null) return
        if (mParagraph == null) return
        // Only a non-null empty draft stops here; a null lastComment goes on to the later checks.
        if (mParagraph!!.lastComment != null && mParagraph!!.lastComment.isEmpty()) return
        // When banned this opens the ban dialog; with a null forbiddenInfo it opens the comment
        // dialog instead of sending.
        if (forbiddenInfo?.forbiddenState != 0) {
            toOpenCommentParagraphDialog()
            return
        }
        // The outcome returns through vmSendState, whose observer clears the draft and reloads.
        mViewModel.sendComment(
            mChapterBean!!.novelId,
            mChapterBean!!.novelChapterId.toString() + "",
            mParagraph!!.paragraphId.toString() + "",
            mParagraph!!.lastComment
        )
    }

    /**
     * Shows the ban text, the draft or the hint in the bar, then updates the send button to match.
     */
    private fun setCommentContent() {
        if (activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) return
        // Checked before mParagraph, so the ban text shows even with no paragraph.
        if (forbiddenInfo != null && forbiddenInfo!!.forbiddenState != 0) {
            binding?.tvCommentContent?.text = resources.getText(EasyAdR.string.being_banned)
            toSetSendColor()
            return
        }
        if (mParagraph == null) return
        if (mParagraph!!.lastComment != null && mParagraph!!.lastComment.isNotEmpty()) {
            binding?.tvCommentContent?.text = mParagraph!!.lastComment
        } else {
            // Turns a null draft into "", so later reads find an empty string.
            mParagraph!!.lastComment = ""
            binding?.tvCommentContent?.text =
                if (isAdded) resources.getText(R.string.enter_comment) else ""
        }
        toSetSendColor()
    }

    /**
     * Returns when not logged in; a banned user gets the ban dialog, and everyone else gets the
     * comment editor for this paragraph.
     */
    private fun toOpenCommentParagraphDialog() {
        if (activity == null) return
        if (!LoginUtil.isLogin(requireActivity())) return
        if (forbiddenInfo != null && forbiddenInfo!!.forbiddenState != 0) {
            // The bar shows the ban text even when the dialog is dismissed.
            binding?.tvCommentContent?.text = resources.getText(EasyAdR.string.being_banned)
            XPopup.Builder(activity)
                .asCustom(
                    BeingBannedWithNightDialog(
                        requireActivity(),
                        forbiddenInfo,
                        ReadSettingUtil.isDay()
                    )
                )
                .show()
            return
        }
        val dialog = CommentParagraphDialog(
            requireActivity(),
            mChapterBean,
            mParagraph,
            object : CommentCallback {
                // Called after the dialog posts a comment: the toast depends on commentSwitch ==
                // 1, the count event goes out and the draft is cleared before the list reloads.
                override fun commitSuccess() {
                    ToastUtils.show(
                        activity,
                        if (mChapterBean!!.commentSwitch == 1) R.string.send_successfully else R.string.send_successfully_more
                    )
                    Bus.with("Paragraph_Comment_Number", String::class.java)
                        .post("")
                    mParagraph!!.lastComment = ""
                    setCommentContent()
                    // refresh goes through onRefresh, which resets to page 1; autoRefresh would be
                    // dropped while the header of the last reload is still closing.
                    binding?.prlRoot?.refresh()
                }

                // The dialog hands back unsent text; null is stored as "" so the bar shows the
                // hint.
                override fun saveComment(comment: String?) {
                    mParagraph!!.lastComment = comment ?: ""
                    setCommentContent()
                    toSetSendColor()
                }
            })
        XPopup.Builder(activity).setPopupCallback(ReadActivity.ReadPopupCallback()).setPopupCallback(dialog).asCustom(dialog).show()
    }

    /**
     * Banned users always get the gray button. Otherwise it is green when the draft has text and
     * gray when it is empty, each in a day or night variant.
     */
    private fun toSetSendColor() {
        if (activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) return
        if (forbiddenInfo != null && forbiddenInfo!!.forbiddenState != 0) {
            if (ReadSettingUtil.isDay()) {
                binding?.tvSend?.setTextColor(requireActivity().resources.getColor(EasyAdR.color.white))
                binding?.tvSend?.setBackgroundResource(R.drawable.button_gray_5)
            } else {
                binding?.tvSend?.setTextColor(requireActivity().resources.getColor(EasyAdR.color.colorbdbdbd))
                binding?.tvSend?.setBackgroundResource(R.drawable.button_gray_5_night)
            }
            return
        }
        // Requires mParagraph to be set whenever the user is not banned.
        if (mParagraph!!.lastComment != null && mParagraph!!.lastComment.isNotEmpty()) {
            if (ReadSettingUtil.isDay()) {
                binding?.tvSend?.setTextColor(requireActivity().resources.getColor(EasyAdR.color.white))
                binding?.tvSend?.setBackgroundResource(R.drawable.button_green_5)
            } else {
                binding?.tvSend?.setTextColor(requireActivity().resources.getColor(EasyAdR.color.color_E3E3E3))
                binding?.tvSend?.setBackgroundResource(R.drawable.button_green_5_night)
            }
        } else {
            if (ReadSettingUtil.isDay()) {
                binding?.tvSend?.setTextColor(requireActivity().resources.getColor(EasyAdR.color.white))
                binding?.tvSend?.setBackgroundResource(R.drawable.button_gray_5)
            } else {
                binding?.tvSend?.setTextColor(requireActivity().resources.getColor(EasyAdR.color.colorbdbdbd))
                binding?.tvSend?.setBackgroundResource(R.drawable.button_gray_5_night)
            }
        }
    }

    /**
     * Order matters: arguments first, then the paragraph lookup that the theme, button and dialog
     * steps need, then the first load and bar text.
     */
    override fun lazyInitData() {
        if (arguments != null) {
            mIndex = requireArguments().getInt("index")
            // The cast throws if "chapterBean" is missing while other arguments are present.
            mChapterBean = requireArguments().getSerializable("chapterBean") as ChapterBean
            openCommentParagraphDialog = requireArguments().getBoolean("openCommentParagraphDialog")
            forbiddenInfo = requireArguments().getSerializable("forbiddenInfo") as ForbiddenInfo?
            hotCommentId = requireArguments().getString("hotCommentId","")
        }
        if (mChapterBean != null) {
            // Throws if index is outside paragraphList; getInstance does not check it.
            mParagraph = mChapterBean!!.paragraphList[mIndex]
            changeTheme(!ReadSettingUtil.isDay())
            toSetSendColor()
            if (openCommentParagraphDialog) {
                toOpenCommentParagraphDialog()
            }
        }
        // autoRefresh starts the onRefresh load set up in initView, so the first request asks for
        // page 1.
        binding?.prlRoot?.autoRefresh()
        // Runs even when mChapterBean is null; the method then returns at its paragraph check
        // unless the user is banned.
        setCommentContent()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_paragraph_recommend
    }

    override fun getViewModelClass(): Class<ParagraphCommentViewModel> {
        return ParagraphCommentViewModel::class.java
    }

    /**
     * Links the view model results and Bus events to the list and input bar; LiveData observers
     * use viewLifecycleOwner, so they stop with the view.
     */
    override fun observe() {
        super.observe()
        mViewModel.apply{
            // Removes the deleted comment, posts the count decrease and drops any title whose
            // section is now empty. For example, ["hotComment", hot A, "allComment", B] minus A
            // leaves no hot ListInfo, so "hotComment" goes and ["allComment", B] remains.
            vmDeleteCommentId.observe(viewLifecycleOwner) { //删除评论
                // An empty or missing list means there is nothing to remove, so no toast or count
                // event goes out.
                if (binding?.rvBase?.models == null || binding?.rvBase?.childCount == 0) return@observe
                ToastUtils.show(context, R.string.delete_success)
                // Matches are collected first and removed afterwards, so the list is not changed
                // while it is being read.
                val list = mutableListOf<Any>()
                binding?.rvBase?.models?.map {
                    if (it is ListInfo) {
                        if (it.commentId == vmDeleteCommentId.value) {
                            list.add(it)
                        }
                    }
                }
                // The adapter's own list is changed in place, and notifyDataSetChanged below shows
                // the result.
                val models = binding?.rvBase?.models as MutableList<Any>
                list.map { it1 ->
                    models.remove(it1)
                }
                Bus.with("Paragraph_Comment_Number_Reduce", String::class.java).post("")
                //判断是否只剩热评，剩评论，或者啥也不剩，然后对头部进行展示
                var haveHotComment = false //是否还有热评
                models.map {
                    if (it is String){
                        if (it == "hotComment"){
                            haveHotComment = true
                        }
                    }
                }
                var haveAllComment = false
                models.map {
                    if (it is String){
                        if (it == "allComment"){
                            haveAllComment = true
                        }
                    }
                }
                // True when no hot ListInfo is left, and also when no ListInfo is left at all.
                var hasCommentToNoHotComment = true //是否剩下全是普通评论
                models.map {
                    if (it is ListInfo){
                        if (it.isHot) {
                            hasCommentToNoHotComment = false
                        }
                    }
                }
                // True when no ordinary ListInfo is left; if every comment is gone, both flags are
                // true and both titles are removed.
                var hasHotToNoComment = true //是否剩下全是热评
                models.map {
                    if (it is ListInfo){
                        if (!it.isHot) {
                            hasHotToNoComment = false
                        }
                    }
                }

                if (hasCommentToNoHotComment && haveHotComment){  //删除热评后全是普通评论
                    models.remove("hotComment")
                }

                if (hasHotToNoComment && haveAllComment){  //删除普通评论后全是热评
                    models.remove("allComment")
                }

                // Once neither titles nor comments remain, the page switches to its empty state.
                if (models.size == 0){
                    setDataState(DataState.Empty)
                }
                binding?.rvBase?.bindingAdapter?.notifyDataSetChanged()
            }

            // Sets the whole model list; a null or empty result leaves the rows already shown.
            vmListInfo2.observe(viewLifecycleOwner) {
                if (it != null && it.isNotEmpty()) {
                    binding?.rvBase?.models = it
                }
            }

            // Same steps as commitSuccess, except the reload starts before the draft is cleared.
            vmSendState.observe(viewLifecycleOwner) {
                if (it) {
                    ToastUtils.show(
                        context,
                        if (mChapterBean!!.commentSwitch == 1) R.string.send_successfully else R.string.send_successfully_more
                    )
                    Bus.with("Paragraph_Comment_Number", String::class.java).post("")
                    binding?.prlRoot?.refresh()
                    mParagraph!!.lastComment = ""
                    setCommentContent()
                }
            }

            // After a login, page 1 is loaded straight through initData, with no refresh header
            // shown.
            Bus.with("Login_Success", Any::class.java)
                .observe(
                    viewLifecycleOwner,
                    Observer<Any> {
                        pageIndex = 1
                        mParagraph?.let { it1 ->
                            mChapterBean?.run { mViewModel.initData(novelId, novelChapterId, it1.paragraphId.toString(), pageIndex, pageSize, hotCommentId) }
                        }
                    }
                )

            // Observed with the fragment itself as owner instead of viewLifecycleOwner, so it
            // follows the fragment's lifecycle.
            Bus.with("after_report_refresh_data", String::class.java)
                .observe(
                    this@ParagraphCommentFragment,
                    Observer {
                        binding?.prlRoot?.refresh()
                    }
                )
        }
    }
}
