package com.jalvilia

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.example.mvvm.baseNet.NetHelper
import com.example.mvvm.bus.Bus
import com.example.mvvm.mmkv.MMKVUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalvilia.busEvent.PayEvent
import com.jalvilia.key.BusKeyKt
import com.jalvilia.net.JavaToKotlinNet
import com.jalvilia.page.common.NewsRefreshHeadView
import com.jalvilia.page.pay.PayUtil
import com.jalvilia.page.pay.entity.CheckInAppPurchaseRequest
import com.jalvilia.page.pay.entity.ReportAppPurchaseRequest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sky.sea.MainApplication
import purchase.HandlerBinder

/**
 * The reader app's Application (the manifest's), on the older front end's, so both front ends' statics are set
 * up. It opens the preference store first, then gives the network layer its context, opens analytics and gives
 * the refresh layouts the app's own header, and follows the activities (ads, splash on return).
 */
class App : MainApplication() {

    override fun onCreate() {
        MMKVUtils.init(this)
        super.onCreate()
        instance = this
        NetHelper.setmContext(this)
        fireBaseInstance = FirebaseAnalytics.getInstance(this)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> NewsRefreshHeadView(context) }
        registerActivityLifecycleCallbacks(ActivityLife())
    }

    companion object {
        @JvmStatic
        lateinit var instance: App

        /**
         * Hears how each store purchase flow ended (purchase.HandlerBinder): a purchase goes to the server's check,
         * whose outcome "Refresh_Pay" tells the screens; a failed flow is reported, and one the user cancelled is
         * offered again ("Show_Order_Continue_Dialog").
         */
        @JvmField
        val handler: Handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    HandlerBinder.MSG_PURCHASED -> checkPurchase(msg.obj as Purchase)
                    HandlerBinder.MSG_PURCHASE_FAILED -> {
                        JavaToKotlinNet.checkInAppPurchaseFailure(ReportAppPurchaseRequest(msg.obj as String?, msg.arg1)) {}
                        if (msg.arg1 == BillingClient.BillingResponseCode.USER_CANCELED) {
                            Bus.post(BusKeyKt.Show_Order_Continue_Dialog, msg.obj ?: "")
                        }
                    }
                }
            }
        }

        private fun checkPurchase(purchase: Purchase) {
            val product = HandlerBinder.getInstance().skuDetailsList.find { it.productId == purchase.products[0] }
            JavaToKotlinNet.checkInAppPurchase(CheckInAppPurchaseRequest(purchase)) {
                Bus.post(BusKeyKt.Refresh_Pay, PayEvent(if (it != null) 1 else 0, true,
                    PayUtil.getPriceCurrencyCode(product), PayUtil.getPriceAmountMicros(product)))
            }
        }

        @get:JvmName("fireBase")
        lateinit var fireBaseInstance: FirebaseAnalytics

        @JvmStatic
        fun getFireBaseInstance(): FirebaseAnalytics = fireBaseInstance

        /** Set to skip the splash ad once, the next time the app returns to the front. */
        var tempIgnoreSplashAD = false
            @JvmName("putTempIgnoreSplashAD") set

        @JvmStatic
        fun setTempIgnoreSplashAD(ignore: Boolean) {
            tempIgnoreSplashAD = ignore
        }

        /** Set from the copy prompt's "don't show again": the prompt is then skipped. */
        var showCopy = false
        var showShare = false

        /** The parameters of an analytics event named [action]. */
        @JvmStatic
        fun getAnalyticsBundle(action: String): Bundle = Bundle().apply { putString("action", action) }

        /** true during the first day after install. */
        @JvmStatic
        fun isNewUser(): Boolean {
            val installed = instance.packageManager.getPackageInfo(instance.packageName, 0).firstInstallTime
            return System.currentTimeMillis() - installed < 24 * 60 * 60 * 1000L
        }
    }
}
