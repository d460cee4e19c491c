/*
 * Turns each tick's remaining milliseconds into day, hour, minute and second texts on four
 * TextViews, zero-padding the last three to two digits, and resets them all to zero when the
 * countdown finishes. The delegate is held only to read its activity for the day-suffix string on
 * each call, so the suffix follows whatever activity the delegate holds at that moment.
 */
package com.jalvilia.page.task.item;

import android.view.View;
import android.widget.TextView;

import com.jalvilia.util.CountDownTimerHelper;
import com.pointsculture.finovel.R;

class CountDownCallback implements CountDownTimerHelper.CountDownListener {

    private final TaskCenterShiWanDelagate delegate;
    private final TextView tv_countdown_day;
    private final TextView tv_countdown_hour;
    private final TextView tv_countdown_mim;
    private final TextView tv_countdown_sec;

    public CountDownCallback(TaskCenterShiWanDelagate delegate, TextView tv_countdown_day, TextView tv_countdown_hour, TextView tv_countdown_mim, TextView tv_countdown_sec) {
        this.delegate = delegate;
        this.tv_countdown_day = tv_countdown_day;
        this.tv_countdown_hour = tv_countdown_hour;
        this.tv_countdown_mim = tv_countdown_mim;
        this.tv_countdown_sec = tv_countdown_sec;
    }

    @Override
    public void everySecond(long millisUntilFinished) {
        // Each unit comes from division and its remainder carries to the next: 90,061,000 ms gives
        // day 1 with 3,661,000 left, hour "01" with 61,000 left, minute "01" with 1,000 left,
        // second "01".
        long day = millisUntilFinished / (24 * 60 * 60 * 1000);
        millisUntilFinished = millisUntilFinished % (24 * 60 * 60 * 1000);
        long hour = millisUntilFinished / (60 * 60 * 1000);
        millisUntilFinished = millisUntilFinished % (60 * 60 * 1000);
        String strHour = hour < 10 ? "0" + hour : hour + "";
        long min = millisUntilFinished / (60 * 1000);
        millisUntilFinished = millisUntilFinished % (60 * 1000);
        String strMin = min < 10 ? "0" + min : min + "";
        long sec = millisUntilFinished / 1000;
        String strSec = sec < 10 ? "0" + sec : sec + "";
        if (day > 0) {
            tv_countdown_day.setVisibility(View.VISIBLE);
        } else {
            // 小于一天，屏蔽天的布局
            tv_countdown_day.setVisibility(View.GONE);
        }
        // The day text is refreshed even while the view is hidden, so it is already current when
        // the view turns visible again.
        tv_countdown_day.setText(day + delegate.activity.getString(R.string.day_countdown));
        tv_countdown_hour.setText(strHour);
        tv_countdown_mim.setText(strMin);
        tv_countdown_sec.setText(strSec);
    }

    @Override
    public void finish() {
        // Leaves the same state a tick at zero would: day view hidden with a zero count and every
        // other field "00".
        tv_countdown_day.setText("0" + delegate.activity.getString(R.string.day_countdown));
        tv_countdown_day.setVisibility(View.GONE);
        tv_countdown_hour.setText("00");
        tv_countdown_mim.setText("00");
        tv_countdown_sec.setText("00");
    }
}
