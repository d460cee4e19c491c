/*
 * Binds one me page menu row: it sets the menu name, loads menuicon with Glide and decides whether
 * the red-point badge shows. The badge starts from isnewmenu, then the menucode switch overrides
 * it: records compares the fragment's userInfo balance with the stored wallet values,
 * app_my_book_review follows userInfo.showRed, and every other code hides it.
 */
package com.jalvilia.page.me

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.example.mvvm.mmkv.MMKVUtils
import com.jalvilia.net.response.GetMyPageMenuItemBean
import com.pointsculture.finovel.R
import com.belsavan.ad.utils.SPUtils

internal class MeFragmentInitView8Item(private val outer: MeFragment) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Rows without a bound model are left untouched.
        val itemModel = holder.getModel() as GetMyPageMenuItemBean?
        if (itemModel == null) return

        with(outer) {
            // Only "1" counts as new; this value survives only for app_my_book_review with null
            // userInfo, or for records when balancegold is null and OPENWALLET is already true.
            holder.findView<ImageView>(R.id.iv_mune_red_point)?.visibility =
                if (itemModel.isnewmenu == "1") View.VISIBLE else View.GONE
            // The default menu drawable shows while loading and also when the icon load fails.
            Glide.with(holder.context).load(itemModel.menuicon).fitCenter()
                .placeholder(R.drawable.icon_default_menu_big)
                .error(R.drawable.icon_default_menu_big).into( holder.findView<ImageView>(R.id.iv_mune))
            holder.findView<TextView>(R.id.tv_mune)?.text = itemModel.menuname
            when (itemModel.menucode) {
                "records"-> {
                    // The red point stays hidden while the balance matches the one stored on the last wallet click
                    userInfo?.let {
                        if (MMKVUtils.getBoolean("OPENWALLET", false) != true) {
                            holder.findView<ImageView>(R.id.iv_mune_red_point)?.visibility =
                                View.VISIBLE
                        }
                        // A non-null balance overrides the flag check: with stored 0 the badge
                        // hides, with stored 120 and balance 120 it hides, and with stored 120 and
                        // balance 150 it shows.
                        it.balancegold?.let { bal ->
                            holder.findView<ImageView>(R.id.iv_mune_red_point)?.visibility =
                                if (bal.toLong() == SPUtils.getLong("WALLETCOUNT2",0) || SPUtils.getLong("WALLETCOUNT2",0) ==0L
                                ) View.GONE else View.VISIBLE
                        }
                    } ?: kotlin.run {
                        holder.findView<ImageView>(R.id.iv_mune_red_point)?.visibility = View.GONE
                    }
                }
                "app_my_book_review" -> {
                    userInfo?.let {
                        holder.findView<ImageView>(R.id.iv_mune_red_point)?.visibility =
                            if (it.showRed == 1) View.VISIBLE else View.GONE
                    }

                }
                else -> {
                    holder.findView<ImageView>(R.id.iv_mune_red_point)?.visibility =
                        View.GONE
                }
            }
        }

    }
}
