/*
 * Bottom sheet that offers ways to unlock the next locked episodes of a short video. On creation
 * it binds the layout and writes the episode range from unlockIndex and total. It also loads the
 * cover and wires two options. The rewarded option posts the bean on the event bus. The VIP option
 * queries card info and opens a purchase popup. A shared flag is set in onShow and cleared in
 * dismiss. While attached, payment-refresh and dismiss events close the sheet.
 */
package com.jalvilia.page.video.dialog

import EventTracker.EventBus

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import android.app.Activity

import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.jalvilia.busEvent.PayEvent
import com.jalvilia.net.J2KCallBackWithT
import com.jalvilia.net.JavaToKotlinNet
import com.jalvilia.net.response.BuyPointResponse
import com.jalvilia.net.response.ShortVideoPlay
import com.jalvilia.page.pay.dialog.BuyPointDialog
import com.jalvilia.page.read.entity.QueryCardClassInfoReq
import com.jalvilia.welnera.databinding.DialogLockShortBinding
import com.jalvilia.util.LoginUtil
import com.belsavan.ad.views.LoadingDailog
import com.belsavan.easyad.R

import com.lxj.xpopup.XPopup

class LockShortDialog(private val context: Activity, val bean: ShortVideoPlay) :
    BottomPopupView(context) {
    /**
     * Assigned in onCreate. Reading it before then throws, because it is lateinit.
     */
    private lateinit var binding: DialogLockShortBinding


    /**
     * Shared by every instance, so it reflects the last dialog shown or dismissed, not a count.
     */
    companion object {
        // True while a lock dialog is on screen
        var isShowLockDialog: Boolean = false
    }


    override fun getImplLayoutId(): Int {
        return com.pointsculture.finovel.R.layout.dialog_lock_short
    }

    /**
     * The flag is cleared after the popup's own dismissal.
     */
    override fun dismiss() {
        super.dismiss()
        isShowLockDialog = false
    }

    fun getHostActivity(): Activity {
        return context
    }

    /**
     * For example, a reported height of 2000 px gives a cap of 1600 px.
     */
    override fun getMaxHeight(): Int {
        var maxHeight = popupInfo.maxHeight
        // Without a configured height, cap the popup at 80% of the reported height
        if (maxHeight == 0) {
            maxHeight = (XPopupUtils.getAppHeight(getContext()) * .8f).toInt()
        }
        return maxHeight
    }

    override fun onCreate() {
        super.onCreate()
        // The binding must exist before initData writes into its views.
        binding = DialogLockShortBinding.bind(popupContentView)
        initData()
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun onShow() {
        super.onShow()
        isShowLockDialog = true

    }

    fun initData() {
        // Two episodes are offered when both fit within total. With unlockIndex 4 and total 10 the
        // text shows 5-6. With unlockIndex 9 and total 10, 9 + 2 = 11 exceeds 10, so only episode
        // 10 is shown.
        if (bean.unlockIndex + 2 <= bean.total) {
            val colorWhiteText =
                "<font color='#EAC428'>${bean.unlockIndex + 1}-${bean.unlockIndex + 2}</font>"
            // The number range is wrapped in a font tag and the whole string is parsed as HTML, so
            // only the numbers are coloured.
            binding.tvUnlockVideo.setText(
                HtmlCompat.fromHtml(
                    context.getString(
                        com.pointsculture.finovel.R.string.Unlock_episodes_x_x,
                        colorWhiteText
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
        } else {
            val colorWhiteText = "<font color='#EAC428'>${bean.unlockIndex + 1}</font>"
            binding.tvUnlockVideo.setText(
                HtmlCompat.fromHtml(
                    context.getString(
                        com.pointsculture.finovel.R.string.Unlock_episode_x,
                        colorWhiteText
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )

        }

        // The default book image is shown while loading and on failure. Corners are rounded by a
        // dimension resource.
        Glide.with(context).load(bean.coverImage)
            .placeholder(com.pointsculture.finovel.R.drawable.ic_book_list_default)
            .error(com.pointsculture.finovel.R.drawable.ic_book_list_default)
            .transform(RoundedCorners(resources.getDimensionPixelOffset(R.dimen.dp_5)))
            .into(binding.ivVideoCover)

        binding.llRewardUnlock.setOnClickListener {
            // Logged-out users get no action from this listener. Otherwise the bean goes to
            // play_reward_viode_unlock observers and the sheet closes.
            if (LoginUtil.isLogin(context)) {
                EventBus.get("play_reward_viode_unlock", ShortVideoPlay::class.java).post(bean)
                dismiss()

            }
        }


        binding.llVipCard.setOnClickListener {
            if (LoginUtil.isLogin(getContext())) {
                // The loader is dismissed as soon as the callback runs, before the null check. A
                // null response just removes the loader and opens no popup.
                LoadingDailog.show(getContext(), R.string.loading)
                JavaToKotlinNet.queryCardClassInfo(QueryCardClassInfoReq(),
                    object :
                        J2KCallBackWithT<BuyPointResponse> {
                        override fun backT(response: BuyPointResponse?) {
                            LoadingDailog.dismiss()
                            if (response == null) return
                            try {
                                // Outside touches cannot close the purchase popup, and any
                                // exception while building or showing it is printed. Both listener
                                // methods have empty bodies, so a purchase reaches this sheet only
                                // through the Refresh_Pay event.
                                XPopup.Builder(getContext())
                                    .dismissOnTouchOutside(false)
                                    .asCustom(BuyPointDialog(getContext(), response,
                                        object : BuyPointDialog.BuyPointListener {
                                            override fun select(type: Int) {
                                            }

                                            override fun submit() {
                                            }

                                        }))
                                    .show()
                            }catch (e:Exception){
                                e.printStackTrace()
                            }

                        }
                    })
            }
        }
    }


    /**
     * Both observers use this popup as the lifecycle owner, so delivery follows the popup's
     * lifecycle.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Any Refresh_Pay event closes the sheet, whatever its contents.
        EventBus.get("Refresh_Pay", PayEvent::class.java)
            .observe(this, object : Observer<PayEvent> {
                override fun onChanged(event: PayEvent) {
                    dismiss()
                }
            })

        // Posting to dismis_lock_short_dialog closes the sheet from elsewhere. The payload is
        // ignored.
        EventBus.get("dismis_lock_short_dialog", Any::class.java)
            .observe(this, object : Observer<Any> {
                override fun onChanged(event: Any) {
                    dismiss()
                }
            })
    }

}
