/*
 * Shows a pull-to-refresh list of novel comments where each row can be liked, deleted, or tapped
 * to open its novel. MyBookCommentVM loads the data on lazy init, on refresh and after a delete,
 * and its myNovelCommentList LiveData fills myCommentList, which becomes the BRV adapter's models.
 * Each row is bound from one MyNovelComment. A like tap changes that model in place, rebinds the
 * row, then reports the new state to the view model, so the screen updates before the server
 * answers.
 */
package com.jalvilia.page.myComment.fragment.book

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelFragment
import com.jalvilia.page.myComment.entity.MyNovelComment
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.jalvilia.welnera.databinding.FrgMyCommentLayoutBinding
import com.jalvilia.util.LoginUtil
import com.jalvilia.widget.dialog.BottomDeleteCommentDialog
import com.pointsculture.finovel.R
import com.xl.ratingbar.MyRatingBar
import com.lxj.xpopup.XPopup

class MyBookCommentFragment : BaseRecyclerViewModelFragment<MyBookCommentVM, FrgMyCommentLayoutBinding>() {

    override fun getViewModelClass(): Class<MyBookCommentVM> {
        return MyBookCommentVM::class.java
    }

    override fun getLayoutRes(): Int = R.layout.frg_my_comment_layout

    /**
     * Holds the latest list from the view model; observe clears and refills it on each emission,
     * so the adapter gets this same list instance each time.
     */
    var myCommentList = mutableListOf<MyNovelComment>()

    override fun getPageRefreshLayout(): PageRefreshLayout? = binding?.prlRoot

    override fun getRecycleView(): RecyclerView? = binding?.rvCommon

    override fun initView() {
        // Refreshing reloads the whole list; the rows arrive later through the observer in
        // observe, not in this callback.
        binding?.prlRoot?.onRefresh {
            mViewModel.loadData()
        }
        binding?.rvCommon?.linear()?.setup {
            setClickThrottle(1000)
            addType<MyNovelComment>(R.layout.item_my_novel_comment_layout)
            onBind {
                val bean = getModel<MyNovelComment>()
                val ivBook = findView<ImageView>(R.id.iv_book)
                val tvNovelName = findView<TextView>(R.id.tv_novelName)
                val tvCommentNikename = findView<TextView>(R.id.tv_comment_nikename)
                val starBar = findView<MyRatingBar>(R.id.star_bar)
                val tvCommentContent = findView<TextView>(R.id.tv_comment_content)
                val ivCommentPic = findView<ImageView>(R.id.civ_comment_pic)
                val tvCommentTime = findView<TextView>(R.id.tv_comment_time)
                val ivCommentReportOrDelete = findView<ImageView>(R.id.iv_comment_report_or_delete)
                val tvGoodCount = findView<TextView>(R.id.tv_goodCount)
                val ivPraise = findView<ImageView>(R.id.iv_comment_praise)
                val llGiveALike = findView<LinearLayout>(R.id.ll_give_a_like)
                Glide.with(context)
                    .load(bean.novelPhoto)
                    .placeholder(R.drawable.ic_book_list_default)
                    .error(R.drawable.ic_book_list_default)
                    .into(ivBook)
                tvNovelName.text = bean.novelName
                tvCommentNikename.text = bean.commendNickName
                tvCommentContent.text = bean.commendContent
                tvCommentTime.text = bean.commendTime
                starBar.setStar(bean.novelScore)
                Glide.with(context)
                    .load(bean.commendPic)
                    .placeholder(R.drawable.default_photo)
                    .error(R.drawable.default_photo)
                    .into(ivCommentPic)

                // The count text shows only when pickNum is at least 1; zero or a negative count
                // hides it entirely.
                if (bean.pickNum > 0) {
                    tvGoodCount.text = "${bean.pickNum}"
                    tvGoodCount.isVisible = true
                } else {
                    tvGoodCount.text = ""
                    tvGoodCount.isVisible = false
                }

                // The author reply block shows only when authonIsReply is exactly 1; any other
                // value sets it to GONE, which also clears a reply left in a recycled row.
                if (bean.authonIsReply == 1) {
                    findView<RelativeLayout>(R.id.rl_author_reply).visibility = View.VISIBLE
                    findView<TextView>(R.id.tv_author_penname).text = bean.penName
                    findView<TextView>(R.id.tv_author_edit_time).text = bean.replyTime
                    findView<TextView>(R.id.tv_author_reply_content).text = bean.replyContent
                    // Both branches load bean.photo, but a null or empty photo fails to load, so
                    // the else branch supplies the default menu icon as the error image.
                    if (!bean.photo.isNullOrEmpty()) {
                        Glide.with(context).load(bean.photo)
                            .into(findView<ImageView>(R.id.civ_author_pic))
                    } else {
                        Glide.with(context)
                            .load(bean.photo)
                            .error(R.drawable.icon_default_menu)
                            .into(findView<ImageView>(R.id.civ_author_pic))
                    }
                } else {
                    findView<RelativeLayout>(R.id.rl_author_reply).visibility = View.GONE
                }
                // The delete dialog gets the novel and comment ids as strings, and its callback
                // reloads the list so a removed comment disappears.
                ivCommentReportOrDelete.setOnClickListener {
                    XPopup.Builder(context)
                        .asCustom(
                            activity?.let { it1 ->
                                BottomDeleteCommentDialog(
                                    it1, bean.novelId.toString(),
                                    bean.commendId.toString()
                                ) {
                                    mViewModel.loadData()
                                }
                            }
                        ).show()
                }

                // isPick equal to 1 counts as liked; every other value gets the gray colour and
                // the unliked icon.
                if (1 == bean.isPick) {
                    tvGoodCount.setTextColor(context.resources.getColor(R.color.color_019118))
                    ivPraise.setImageResource(R.mipmap.icon_givealike)
                } else {
                    tvGoodCount.setTextColor(context.resources.getColor(R.color.color_gray_999999))
                    ivPraise.setImageResource(R.mipmap.icon_dis_givealike)
                }
                llGiveALike.setOnClickListener {
                    if (LoginUtil.isLogin(context)) {
                        // Toggles between 1 and 2, so any other starting value becomes 1 (liked).
                        // Example: isPick 2 and pickNum 4 become isPick 1 and pickNum 5. When the
                        // user is not logged in, the tap does nothing here.
                        bean.isPick = if (1 == bean.isPick) 2 else 1
                        if (bean.isPick == 1) {
                            bean.pickNum += 1
                        } else {
                            bean.pickNum -= 1
                        }
                        // The model was changed in place, so the row must be rebound to show the
                        // new count, colour and icon.
                        notifyItemChanged(modelPosition)
                        // Sends only the new state. Nothing here reverts the local count if the
                        // request fails.
                        mViewModel.updateCommendZan(bean.commendId, bean.isPick)
                    }

                }
                findView<View>(R.id.ll_book_info).setOnClickListener {
                    NovelDetailActivity.open(context, bean.novelId.toString())
                }
            }
        }
        // Replaces the layout manager that linear() already set, with another vertical
        // LinearLayoutManager.
        binding?.rvCommon?.layoutManager = LinearLayoutManager(activity)
        // When the list comes back empty, the empty view's text is set to the no-comments string.
        binding?.prlRoot?.onEmpty {
            findViewById<TextView>(R.id.tv_null).text =
                resources.getString(R.string.no_comments)
        }
    }

    /**
     * The first load is deferred to lazyInitData, not done in initView.
     */
    override fun lazyInitData() {
        mViewModel.loadData()
    }

    override fun observe() {
        super.observe()
        // The observer is tied to the fragment's lifecycle, so updates stop once it is destroyed.
        mViewModel.myNovelCommentList.observe(this) {
            myCommentList.clear()
            myCommentList.addAll(it)
            binding?.rvCommon?.setModels(myCommentList)
        }

    }

}
