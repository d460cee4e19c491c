/*
 * Shows the user's own paragraph comments in a pull-to-refresh list, where each row can be liked
 * or unliked, deleted, or opened in the reader at the commented paragraph. Pull-to-refresh,
 * deletion and the first lazy load all call loadData, and each chapterCommentList update replaces
 * every row model. Opening the reader takes two steps: a tap stores the row in tempBean and
 * requests the novel details, and the vmNovelInfo observer then caches the chapters and starts
 * ReadActivity with tempBean's chapter and paragraph ids.
 */
package com.jalvilia.page.myComment.fragment.paragraph

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cache.ChapterCache
import com.bumptech.glide.Glide
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelFragment
import com.jalvilia.page.myComment.entity.MyChapterComment
import com.jalvilia.page.myComment.entity.UpdateNovelParagraphCommentZanStateRequest
import com.jalvilia.page.read.ReadActivity
import com.jalvilia.welnera.databinding.FrgMyCommentLayoutBinding
import com.jalvilia.util.AppCache
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.LoginUtil
import com.jalvilia.widget.CircleImageView
import com.jalvilia.widget.dialog.BottomDeleteCommentDialog
import com.pointsculture.finovel.R
import com.belsavan.ad.utils.SPUtils
import com.lxj.xpopup.XPopup

class MyParagraphCommentFragment :
    BaseRecyclerViewModelFragment<MyParagraphCommentVM, FrgMyCommentLayoutBinding>() {
    override fun initView() {
        // The new list arrives through the chapterCommentList observer in observe(), not as a
        // return value here.
        binding?.prlRoot?.onRefresh {
            mViewModel.loadData()
        }
        binding?.rvCommon?.linear()?.setup {
            // Item clicks handled by the list library are throttled to one per 1000 ms.
            setClickThrottle(1000)
            addType<MyChapterComment>(R.layout.item_my_chapter_comment_layout)
            onBind {
                val bean = getModel<MyChapterComment>()
                val civHead = findView<CircleImageView>(R.id.civ_comment_pic)
                val ivDelete = findView<ImageView>(R.id.iv_comment_report_or_delete)
                val tvPraise = findView<TextView>(R.id.tv_goodCount)
                val ivPraise = findView<ImageView>(R.id.iv_comment_praise)
                val avatar = findView<ImageView>(R.id.iv_book)
                val lyPraise = findView<LinearLayout>(R.id.ll_give_a_like)

                Glide.with(context).load(bean.novelPhoto).placeholder(R.drawable.ic_book_list_default)
                    .error(R.drawable.ic_book_list_default).into(
                        findView<ImageView>(R.id.iv_book)
                    )

                val chapterContent = bean.chapterContent
                // U+3000 is greater than ' ', so the trim loop below would keep it; turning it
                // into an ASCII space lets it be trimmed.
                var chapterContentNei = chapterContent.replace('\u3000', ' ')

                // trim leading and trailing whitespace / control characters
                var isMove = false
                // The scan first moves start forward past characters <= ' ' (space and control
                // characters), then moves end backward. For "  ab \n", start stops at 2 and end at
                // 3, giving "ab".
                var start = 0
                var end = chapterContentNei.length - 1
                // If the text is empty, end is -1 and the loop never runs. If it is all blank,
                // start passes end. In both cases the substring below is "".
                while (start <= end) {
                    val cIndex = if (!isMove) start else end
                    val isTrim = chapterContentNei[cIndex] <= ' '
                    if (!isMove) {
                        if (!isTrim) isMove = true else start++
                    } else {
                        if (!isTrim) break else end--
                    }
                }

                // end is inclusive here, but subSequence excludes its end index, hence end + 1.
                chapterContentNei = chapterContentNei.subSequence(start, end + 1).toString()


                findView<TextView>(R.id.tv_novelName).text = bean.novelName
                findView<TextView>(R.id.tv_comment_nikename).text = bean.commendNickName
                findView<TextView>(R.id.tv_comment_content).text = bean.commendContent
                findView<TextView>(com.belsavan.easyad.R.id.tv_comment_time).text = bean.commendTime
                findView<TextView>(R.id.tv_chapter_content).text =
                    chapterContentNei

                Glide.with(context).load(bean.commendPic).placeholder(com.belsavan.easyad.R.drawable.default_photo)
                    .error(com.belsavan.easyad.R.drawable.default_photo).into(
                        findView<ImageView>(R.id.civ_comment_pic)
                    )
                // A count of zero or less hides the number.
                if (bean.pickNum > 0) {
                    tvPraise.text = "" + bean.pickNum
                    tvPraise.visibility = View.VISIBLE
                } else {
                    tvPraise.text = ""
                    tvPraise.visibility = View.GONE
                }

                ivDelete.setOnClickListener {
                    val builder = XPopup.Builder(activity)
                    builder.asCustom(activity?.let { a ->
                        BottomDeleteCommentDialog(a, bean, true) {
                            // After a deletion the whole list reloads instead of removing the
                            // single row.
                            mViewModel.loadData()
                        }
                    }).show()
                }

                // Only isPick == 1 is drawn as liked. Any other value gets the grey text and the
                // outline icon.
                if (1 == bean.isPick) {
                    tvPraise.setTextColor(context.resources.getColor(com.belsavan.easyad.R.color.color_019118))
                    ivPraise.setImageResource(R.mipmap.icon_givealike)
                } else {
                    tvPraise.setTextColor(context.resources.getColor(com.belsavan.easyad.R.color.color_gray_999999))
                    ivPraise.setImageResource(R.mipmap.icon_dis_givealike)
                }

                lyPraise.setOnClickListener {
                    // If the user is not logged in, the tap does nothing.
                    if (LoginUtil.isLogin(context)) {
                        // The state toggles between 1 and 2, and the count and row are updated
                        // before the request is sent. For example, isPick 2 with pickNum 3 becomes
                        // isPick 1 with pickNum 4.
                        bean.isPick = if (1 == bean.isPick) 2 else 1
                        if (bean.isPick == 1) bean.pickNum += 1 else bean.pickNum -= 1
                        notifyItemChanged(modelPosition)
                        // The ids and the new isPick value are sent as strings.
                        val req = UpdateNovelParagraphCommentZanStateRequest(
                            "",
                            "${bean.chapterId}",
                            "${bean.paragraphId}",
                            "${bean.commendId}",
                            "${bean.isPick}"
                        )
                        mViewModel.updateNovelParagraphCommentZanState(req)
                    }
                }

                findView<View>(R.id.ll_chapter).setOnClickListener {
                    if (ClickThrottleUtils.isFastClick(id)) {
                        return@setOnClickListener
                    }
                    // The vmNovelInfo observer reads tempBean later, so it must be set before the
                    // detail request returns.
                    tempBean = bean

                    mViewModel.getNovelDetailInfo("${bean.novelId}")
                }
            }
        }

        // This replaces the LinearLayoutManager that linear() installed during setup.
        binding?.rvCommon?.layoutManager = LinearLayoutManager(activity)

        binding?.prlRoot?.onEmpty {
            findViewById<TextView>(R.id.tv_null).text =
                resources.getString(R.string.no_comments)
        }

    }

    /**
     * The first load waits for lazyInitData rather than running in initView.
     */
    override fun lazyInitData() {
        mViewModel.loadData()
    }

    /**
     * tempBean stays null until a chapter area is tapped. While it is null, the reader gets null
     * chapter and paragraph ids.
     */
    private var tempBean: MyChapterComment? = null

    override fun getPageRefreshLayout(): PageRefreshLayout? = binding?.prlRoot

    override fun observe() {
        super.observe()
        // Every emission replaces all rows with the current list value.
        mViewModel.chapterCommentList.observe(this) {
            binding?.rvCommon?.setModels(mViewModel.chapterCommentList.value)
        }

        // The chapter list is cached and the VIP time stored under "key_viptime" before
        // ReadActivity starts. The chapter list is also put in AppCache as "chapterBeans".
        mViewModel.vmNovelInfo.observe(this, {
            ChapterCache.getInstance()
                .saveChapters(it.novelInfo.novelId, it.chapterList)
            SPUtils.putString(
                "key_viptime",
                it.vipTime
            )
            AppCache.getInstance().put("chapterBeans", it.chapterList)
            ReadActivity.start(
                activity,
                it.chapterList,
                it.novelInfo,
                tempBean?.chapterId?.toLong(),
                false,
                false,
                tempBean?.paragraphId
            )
        })
    }

    /**
     * These overrides give the base fragment the list, the layout and the view model class it
     * uses.
     */
    override fun getRecycleView(): RecyclerView? = binding?.rvCommon
    override fun getLayoutRes(): Int = R.layout.frg_my_comment_layout
    override fun getViewModelClass(): Class<MyParagraphCommentVM> = MyParagraphCommentVM::class.java
}
