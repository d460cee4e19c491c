/*
 * Reacts to each UserInfo emitted for the me page: a non-null value updates the header and the
 * menu list, while null switches the header to the logged-out look and clears the stored session.
 * The userInfo field set here is what the menu item binder reads for its red points.
 */
package com.jalvilia.page.me

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.drake.brv.utils.bindingAdapter
import com.example.mvvm.baseNet.UserInfo
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.App
import com.pointsculture.finovel.R

internal class MeFragmentObserve1Info(
    private val thisApply: MeVM,
    private val outer: MeFragment
) :
    Function1<UserInfo?, Unit> {
    override fun invoke(info: UserInfo?) {
        info?.let {
            outer.run {
                try {
                    // dealUserInfo runs before userInfo is assigned, so if it throws, the catch
                    // also skips the assignment and the list refresh.
                    dealUserInfo(it)
                    userInfo = it
                    // Rebinding all rows after userInfo is set lets the records and book review
                    // badges see the new values.
                    binding?.rcvHome?.bindingAdapter?.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } ?: kotlin.run {
            // Reset the header views when no user info is available
            outer.run {
                try {
                    userInfo = null
                    binding?.llLoggedOut?.visibility = View.VISIBLE
                    binding?.llLoggedIn?.visibility = View.GONE
                    binding?.avatar?.setImageDrawable(activity?.let { ContextCompat.getDrawable(it, com.belsavan.easyad.R.drawable.default_photo) })
                    binding?.relativeLayout?.visibility = View.VISIBLE
                    binding?.relativeLayout?.visibility = View.VISIBLE
                    binding?.tvVipTime?.visibility = View.VISIBLE
                    binding?.relativeLayout?.setBackgroundResource(R.drawable.bg_read_new)
                    binding?.tvVipTime?.setText(R.string.benefits)
                    binding?.tvVipTitle?.setTextColor(Color.parseColor("#FFC69E"))
                    binding?.tvVipTime?.setTextColor(Color.parseColor("#ffffff"))
                    binding?.tvVipGet?.setTextColor(Color.parseColor("#492412"))
                    binding?.tvVipGet?.setBackgroundResource(R.drawable.bg_home_get)
                    binding?.ivVip?.setImageResource(R.drawable.ic_vip)
                    binding?.ivVipValid?.visibility = View.GONE
                    binding?.ivVipHint?.visibility = View.VISIBLE
                    binding?.tickerView?.text="0"
                    binding?.tvTotalGold?.text="0"
                    binding?.tvTodayGold?.text="0"
                    binding?.titleBar?.ivRightImage?.setImageResource(R.drawable.icon_notice)
                    // Clearing the session comes last, so an exception in any view update above is
                    // swallowed and leaves the session in place.
                    UserSessionUtils.clearSession(App.instance)
                }catch (e:Exception){}

            }
        }
    }
}
