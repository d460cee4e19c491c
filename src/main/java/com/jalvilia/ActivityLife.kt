/*
 * Binds the ad helpers to the foreground activity and shows a splash ad when the app comes back
 * from the background. HomeActivity's creation and destruction set up and free the ad singletons,
 * and each resume repoints them at the resumed activity. Start and stop keep a count of started
 * activities and save the last stopped activity's class name, which the next start from a count of
 * zero compares against.
 */
package com.jalvilia

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.example.mvvm.base.BaseActivity
import com.jalvilia.page.home.HomeActivity
import com.jalvilia.page.read.ReadActivity
import com.jalvilia.page.splash.SplashActivity
import com.jalvilia.util.AdJustUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.belsavan.ad.nativeMopub.NativeMoPubAdByOneUtil
import com.belsavan.ad.reward.RewardAdUtil
import com.belsavan.ad.utils.SPUtils
import com.belsavan.easyad.interstitial.VideoAdForWebUtil

import splashad.SplashAdHelper
import splashad.SplashAdListener

class ActivityLife : Application.ActivityLifecycleCallbacks {
    /**
     * Started minus stopped activities; zero means no activity is visible, so the next start is a
     * return to the foreground.
     */
    var activityCount = 0
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activity is HomeActivity) {
            VideoAdForWebUtil.getInstance().currentActivity = activity
            RewardAdUtil.getInstance().currentActivity = activity
            RewardAdUtil.getInstance().loadRewardAd()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        KeyboardUtils.hideSoftInput(activity.window)
        if (activity is HomeActivity) {
            VideoAdForWebUtil.getInstance().destroy()
            RewardAdUtil.getInstance().destroy()
            NativeMoPubAdByOneUtil.getInstance().destroy()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        AdJustUtil.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        AdJustUtil.onResume()
        if (activity is BaseActivity<*> || activity is ReadActivity) {
            VideoAdForWebUtil.getInstance().currentActivity = activity
            RewardAdUtil.getInstance().currentActivity = activity
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activityCount == 0) {
            // Only a return to the activity that was last stopped counts: leave from HomeActivity
            // and the count drops to 0 with "HomeActivity" saved; come back to it and the names
            // match.
            if (activity.javaClass.simpleName == SPUtils.getString(
                    "splash_last_activity",
                    ""
                )
            ) {
                if (!App.tempIgnoreSplashAD && activity !is SplashActivity) {
                    if (activity is BaseActivity<*> || activity is ReadActivity) {
                        val splashAdHelper = SplashAdHelper(activity, SplashAdListener())
                        splashAdHelper.showSplashAd()
                    }
                }
                // Cleared only on this path, so a set flag skips exactly one splash ad on such a
                // return.
                App.tempIgnoreSplashAD = false
            }
        }
        activityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        activityCount--
        SPUtils.putString("splash_last_activity", activity.javaClass.simpleName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
