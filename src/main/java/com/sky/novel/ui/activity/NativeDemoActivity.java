/*
 * Loads a native ad and shows it in a NativeAdView once it is available. onCreate requests the ad
 * only when the unite-native switch and one of the two chapter ad switches are on. It then starts
 * a 10-second timer with a 200 ms interval that asks AdManager for the ad on each tick. The first
 * tick that gets an ad binds it to the view and cancels the timer, and onDestroy cancels any timer
 * still running.
 */
package com.sky.novel.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.jalvilia.util.CountDownTimerHelper;
import com.mopub.nativeads.NativeAd;
import com.pointsculture.finovel.R;
import com.sky.novel.ui.widget.NativeAdView;
import com.sky.sea.base.BaseActivity;

import base.core.common.util.AdSwitch;
import base.core.common.util.AdManager;

public class NativeDemoActivity extends BaseActivity {
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_native_demo_layout);

        NativeAdView nativeAdView = findViewById(R.id.na_view);

        if (AdSwitch.isOpen("novel_unite_native") && (AdSwitch.isOpen("novel_chapter_up_down") ||
                AdSwitch.isOpen("novel_chapter_left_right"))) {
            AdManager.getInstance().loadAd(getApplicationContext(), "novel_unite_native");
        }
        // Polling does not depend on the switches, so an ad already cached under
        // novel_unite_native can still be shown when no new load was started.
        countDownTimer = new CountDownTimerHelper(10000L, 200L,
                new CountDownTimerHelper.CountDownListener() {
            @Override
            public void everySecond(long duration) {
                final NativeAd nativeAd = AdManager.getInstance().getNativeAd(NativeDemoActivity.this, "novel_unite_native");
                if(nativeAd != null){
                    nativeAdView.setmNativeAd(nativeAd);
                    // The timer is read through the field because the anonymous listener is
                    // created before the field is assigned.
                    CountDownTimer timer = NativeDemoActivity.this.countDownTimer;
                    if(timer != null){
                        timer.cancel();
                    }
                }
            }

            @Override
            public void finish() {

            }
        });
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks from touching the view after the activity is gone, and clearing
        // the field makes the cancel run only once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
