/*
 * Handles a tap on one row of the me page menu: it reads the row's GetMyPageMenuItemBean and
 * switches on its menucode to open a native screen, an in-app H5 page or the external browser.
 * Most destinations first pass LoginUtil.isLogin on the row's context, while entries such as
 * language, settings, reading preference, help, the logout page and browser links open without it.
 * The records branch also writes the OPENWALLET flag and the WALLETCOUNT2 balance, key names that
 * MeFragmentInitView8Item reads when it decides the red point.
 */
package com.jalvilia.page.me

import android.view.View
import com.drake.brv.BindingAdapter
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.utils.AppUtils
import com.jalvilia.net.response.GetMyPageMenuItemBean
import com.jalvilia.page.h5.H5Activity
import com.jalvilia.page.history.ViewHistoryActivity
import com.jalvilia.page.myComment.MyCommentActivity
import com.jalvilia.page.readPreferences.ReadPreferenceInfoActivity
import com.jalvilia.page.task.ui.TaskActivity
import com.jalvilia.page.wordCollectTask.WordCollectTaskActivity
import com.jalvilia.util.LoginUtil
import com.jalvilia.util.MyPageMenuUtil
import com.pointsculture.finovel.R

/**
 * Being a Function2 lets it serve as the adapter's item click callback; the Int position is never
 * read, so the row is identified only by the model bound to the holder.
 */
internal class MeFragmentInitView8Click(private val outer: MeFragment) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val reader = holder.getModel<GetMyPageMenuItemBean>()
        // with(outer) lets the branches reach the fragment's activity, userInfo and
        // JuanBingOnClick directly.
        with(outer) {
            when (reader.menucode) {
                "Compound_card" -> {
                    // If the context lookup yields null the elvis returns from the with block and
                    // nothing opens; otherwise the word-collect screen opens only for a logged-in
                    // user.
                    if (holder?.context?.let { LoginUtil.isLogin(it) } ?: return@with) {
                        WordCollectTaskActivity.open(holder.context)
                    }
                }
                "app_language" ->{
                    // activity is null while the fragment is detached, and then the safe call
                    // skips the launch.
                    activity?.startActivity(
                        ChangeLanguageActivity.newIntent(
                            activity
                        )
                    )
                }
                "app_in_page_login" ->{
                    if (LoginUtil.isLogin(holder.context)) {
                        holder.context.startActivity(H5Activity.getIntent(holder.context, reader.linkurl))
                    }
                }
                "app_in_page_logout" ->{
                    // Unlike app_in_page_login, this opens linkurl with no login check.
                    holder.context.startActivity(H5Activity.getIntent(holder.context, reader.linkurl))

                }
                "cash_out"->{
                    // Withdraw goes through the fragment's JuanBingOnClick with the "my_withdraw"
                    // key and the whole menu bean.
                    if (LoginUtil.isLogin(holder.context)) JuanBingOnClick("my_withdraw", reader)

                }
                "app_common_problems"->{
                    holder.context.startActivity(H5Activity.getIntent(holder.context, reader.linkurl))
                }
                "app_facebookpage"->{
                    AppUtils.startBrowser(reader.linkurl, holder.context)
                }
                "records"->{
                    if (LoginUtil.isLogin(holder.context)) {
                        JuanBingOnClick("my_pointsrecord",reader)
                    }
                    // These writes run whether or not the user is logged in, marking the wallet as
                    // opened and storing balancegold as a Long; with a null userInfo the balance
                    // is not stored.
                    MMKVUtils.putBoolean("OPENWALLET", true)
                    userInfo?.let {
                        MMKVUtils.putLong("WALLETCOUNT2",  it.balancegold?.toLong())
                    }
                }
                "app_out_page"->{
                    AppUtils.startBrowser(reader.linkurl, holder.context)
                }
                "app_h5_interinvitationcode"->{
                    if (LoginUtil.isLogin(holder.context)) {
                        JuanBingOnClick("my_enterinvitecode",reader)
                    }
                }
                "app_task" -> {
                    if (LoginUtil.isLogin(holder.context)) TaskActivity.start(holder.context)
                }
                "app_setting"->{
                    activity?.run {
                        SettingActivity.open(this)
                    }
                }
                "app_reading_preference"->{
                    ReadPreferenceInfoActivity.open(holder.context)
                }
                "app_savedhistory"->{
                    activity?.run {
                        ViewHistoryActivity.open(this)
                    }
                }
                "app_my_book_review"->{
                    (holder.findView(R.id.iv_mune_red_point) as View?)?.visibility = View.GONE
                    // The red point is hidden above before this check, so it clears even when a
                    // logged-out tap opens nothing.
                    if (LoginUtil.isLogin(holder.context)) MyCommentActivity.open(holder.context)
                }
                "app_interest_label"->{
                    if (LoginUtil.isLogin(holder.context)) {
                        holder.context.startActivity(
                            H5Activity.getIntent(
                                holder.context, reader.linkurl
                            )
                        )
                    }
                }
                "invite_friends"->{
                    if (LoginUtil.isLogin(holder.context)) {
                        // The link comes from MyPageMenuUtil's entry for "app_h5_getsharemoney",
                        // not from this row's linkurl, and "invite_friend_menu" is passed as a
                        // third argument.
                        H5Activity.open(holder.context,MyPageMenuUtil.getMenuLink("app_h5_getsharemoney"),"invite_friend_menu")
                    }
                }
                else ->{
                    // Any unlisted menucode falls back to opening linkurl in H5Activity, but only
                    // for a logged-in user.
                    if (LoginUtil.isLogin(holder.context)) {
                        H5Activity.open(holder.context, reader.linkurl)
                    }
                }
            }
        }

    }
}
