/*
 * Binds one row of the novel detail comment list: an optional author reply block, the commenter's
 * avatar, name, sex icon and star score, a like count with a toggle, and a report or delete button
 * that depends on whether the current user wrote the comment. A like click changes the bound
 * ArticleCommentResponse in place, asks the adapter to rebind the row so the count and icon redraw
 * from the model, and reports the change through activity.mViewModel.zan. Author click listeners,
 * the sex icon and the like styling are set or cleared in both branches because row holders are
 * reused across items.
 */
package com.jalvilia.page.novelDetail

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.example.mvvm.utils.AppUtils
import com.jalvilia.net.response.ArticleCommentResponse
import com.jalvilia.page.author.AuthorActivity
import com.jalvilia.util.LoginUtil
import com.jalvilia.widget.CircleImageView
import com.jalvilia.widget.dialog.BottomDeleteCommentDialog
import com.jalvilia.widget.dialog.ReportAllDialog
import com.pointsculture.finovel.R
import com.xl.ratingbar.MyRatingBar
import com.lxj.xpopup.XPopup

/**
 * Called once for each holder the adapter binds; the adapter reference is kept only to redraw a
 * row after a like toggle.
 */
internal class NovelDetailCommentBinder(
	private val activity: NovelDetailActivity,
	private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder) -> Unit {

	override fun invoke(holder: BindingAdapter.BindingViewHolder) {
		val item = holder.getModel<ArticleCommentResponse>()
		val authorLayout = holder.findView<View>(R.id.rl_author_reply)
		// Only an authonIsReply of 1 shows the author block; its fields below are filled either
		// way.
		if (item.authonIsReply == 1) {
			authorLayout.visibility = View.VISIBLE
		} else {
			authorLayout.visibility = View.GONE
		}
		val ivAuthorPic = holder.findView<CircleImageView>(R.id.civ_author_pic)
		val authorPic = item.photo
		Glide.with(holder.context)
			.load(authorPic)
			.placeholder(com.belsavan.easyad.R.drawable.default_photo)
			.into(ivAuthorPic)

		// The let blocks only scope the value; a null pen name, reply time or reply content shows
		// as an empty string.
		item.penName.let { penName ->
			holder.findView<TextView>(R.id.tv_author_penname).text = penName ?: ""
		}

		item.replyTime.let { replyTime ->
			holder.findView<TextView>(R.id.tv_author_edit_time).text = replyTime ?: ""
		}

		item.replyContent.let { replyContent ->
			holder.findView<TextView>(R.id.tv_author_reply_content).text = replyContent ?: ""
		}

		// The pen name and avatar open the author page only when both authonId and
		// authonIsHomePage are nonzero; otherwise any listener left from a previously bound item
		// is removed.
		if (item.authonId != 0 && item.authonIsHomePage != 0) {
			holder.findView<TextView>(R.id.tv_author_penname).setOnClickListener {
				AuthorActivity.open(activity, item.authonId.toString())
			}
			ivAuthorPic?.setOnClickListener {
				AuthorActivity.open(activity, item.authonId.toString())
			}
		} else {
			holder.findView<TextView>(R.id.tv_author_penname).setOnClickListener(null)
			ivAuthorPic?.setOnClickListener(null)
		}

		val ivCommentPic = holder.findView<CircleImageView>(R.id.civ_comment_pic)
		val authorPicUrl = item.commendPic
		Glide.with(holder.context)
			.load(authorPicUrl)
			.placeholder(com.belsavan.easyad.R.drawable.default_photo)
			.into(ivCommentPic)

		val userNickName = holder.findView<TextView>(R.id.tv_comment_nikename)
		userNickName.text = item.commendNickName ?: ""
		when {
			// Sex "1" gets the man icon and "2" the woman icon at the end of the nickname; any
			// other value clears the drawable so a reused row shows none.
			item.sex == "1" -> {
				userNickName.setCompoundDrawablesWithIntrinsicBounds(
					null,
					null,
					ContextCompat.getDrawable(holder.context, R.drawable.icon_man_small),
					null
				)
			}

			item.sex == "2" -> {
				userNickName.setCompoundDrawablesWithIntrinsicBounds(
					null,
					null,
					ContextCompat.getDrawable(holder.context, R.drawable.icon_woman_small),
					null
				)
			}

			else -> {
				userNickName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
			}
		}


		val mStarBar = holder.findView<MyRatingBar>(R.id.star_bar)
		// Zero or negative scores show no stars; a score of 4 shows 4 stars.
		if (item.novelScore > 0) {
			val newStars = item.novelScore
			mStarBar.setStar(newStars.toFloat())
		} else {
			mStarBar.setStar(0f)
		}
		val tvGoodCount = holder.findView<TextView>(R.id.tv_goodCount)
		val ivGoodPic = holder.findView<ImageView>(R.id.iv_comment_praise)
		// A count of zero or below hides the number; pickNum must parse as an Int, or toInt
		// throws.
		tvGoodCount.visibility =
			if (item.pickNum.toInt() > 0) View.VISIBLE else View.GONE
		tvGoodCount.text = item.pickNum
		// Only isPick "1" counts as liked and gets the green count and filled icon; every other
		// value gets the grey, unliked look.
		if (item.isPick == "1") {
			tvGoodCount.setTextColor(
				activity.applicationContext.resources.getColor(com.belsavan.easyad.R.color.color_019118)
			)
			ivGoodPic.setImageResource(R.mipmap.icon_givealike)
		} else {
			tvGoodCount.setTextColor(
				holder.context.resources.getColor(com.belsavan.easyad.R.color.color_gray_999999)
			)
			ivGoodPic.setImageResource(R.mipmap.icon_dis_givealike)
		}
		// Clicks do nothing for a user who is not logged in.
		holder.findView<LinearLayout>(R.id.ll_give_a_like).setOnClickListener {
			if (LoginUtil.isLogin(activity)) {
				// Toggles between "1" and "2", and any other value becomes "1"; a like on pickNum
				// "7" makes it "8", and an unlike takes it back to "7".
				item.isPick = if (item.isPick == "1")
					"2" else "1"
				if (item.isPick == "1") {
					item.pickNum = (item.pickNum.toInt() + 1).toString() + ""
				} else {
					item.pickNum = (item.pickNum.toInt() - 1).toString() + ""
				}
				// Rebinding runs this binder again on the changed item, which redraws the count,
				// colour and icon.
				adapter.notifyItemChanged(holder.modelPosition)
				// A like repeated within 3 seconds only updates the local state
				if (item.isPick == "1") {
					// The window is measured from lastClickTime, which both branches refresh.
					if (System.currentTimeMillis() - item.lastClickTime < 3000) {
						item.lastClickTime = System.currentTimeMillis()
					} else {
						item.lastClickTime = System.currentTimeMillis()
						activity.mViewModel.zan(item.commendId, item.isPick)
					}
				} else {
					// Unlikes are always sent, with no time check, and reset the like window.
					item.lastClickTime = 0
					activity.mViewModel.zan(item.commendId, item.isPick)
				}
			}
		}

		if (item.commendContent == null) {
			holder.findView<TextView>(R.id.tv_comment_content).text = ""
		} else {
			holder.findView<TextView>(R.id.tv_comment_content).text = item.commendContent
		}

		if (item.commendTime == null) {
			holder.findView<TextView>(com.belsavan.easyad.R.id.tv_comment_time).text = ""
		} else {
			holder.findView<TextView>(com.belsavan.easyad.R.id.tv_comment_time).text = item.commendTime
		}
		// A comment is the viewer's own only when commendUserId is non-null and equals the
		// logged-in user id; it then gets the delete dialog.
		if (item.commendUserId != null && AppUtils.getUserId() == item.commendUserId) {
			holder.findView<ImageView>(R.id.iv_comment_report_or_delete)
				.setOnClickListener { view ->
					XPopup.Builder(holder.context)
						.asCustom(
							BottomDeleteCommentDialog(
								activity,
								activity.novelId,
								item.commendId
							) {
								// After a delete, the whole novel detail is reloaded rather than
								// just removing this row.
								activity.mViewModel.getNovelDetailInfo(activity.novelId)
							}
						).show()
				}
		} else {
			holder.findView<ImageView>(R.id.iv_comment_report_or_delete)
				.setImageResource(R.drawable.icon_comment_repotr)
			holder.findView<ImageView>(R.id.iv_comment_report_or_delete)
				.setOnClickListener {
					// Reporting needs a login and a loaded activity.des, and the novel id is taken
					// from des.novelInfo rather than activity.novelId.
					if (!LoginUtil.isLogin(activity)) return@setOnClickListener
					activity.des?.run {
						val novelId = novelInfo.novelId.toString()
						ReportAllDialog.open(
							"book_comment_page_report_comment",
							activity,
							novelId,
							item.commendId,
							item.commendNickName,
							item.commendUserId,
						)
					}
				}
		}
	}
}
