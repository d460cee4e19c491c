/*
 * Runs when a reward is submitted from GiveRewardDialog. It does nothing once the activity is
 * finishing or destroyed. A score of 5 only posts the Request_Try_Coupon event. Otherwise a
 * logged-in user gets a five-star CommentBookDialog: adding a comment reloads the novel detail,
 * and closing restores the star bar and posts the same event.
 */
package com.jalvilia.page.novelDetail

import EventTracker.EventBus
import com.jalvilia.util.LoginUtil
import com.jalvilia.widget.dialog.CommentBookDialog
import com.jalvilia.widget.dialog.DialogActionListener
import com.jalvilia.widget.dialog.reward.GiveRewardDialog
import com.lxj.xpopup.XPopup

class RewardSubmitHandler(private val activity: NovelDetailActivity) :
	GiveRewardDialog.SubmitCallback() {
	override fun submit() {
		if (activity.isFinishing || activity.isDestroyed) return
		if (activity.score == 5) {
			EventBus.get("Request_Try_Coupon", String::class.java).post("")
			return
		}

		if (!LoginUtil.isLogin(activity)) return
		CommentBookDialog(
			activity,
			5,
			"",
			activity.novelId.toString() + "",
			0,

			object : DialogActionListener {
				override fun add(star: Int) {
					activity.mViewModel.getNovelDetailInfo(activity.novelId)
				}

				override fun justClose() {
					activity.binding.starBar.setStar(activity.score.toFloat())
					EventBus.get("Request_Try_Coupon", String::class.java).post("")
				}
			}
		).run {
			// The dialog serves both as the popup callback and as the popup itself.
			XPopup.Builder(activity).setPopupCallback(this).asCustom(this).show()
		}
	}
}
