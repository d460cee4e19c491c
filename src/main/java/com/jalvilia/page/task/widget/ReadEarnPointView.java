/*
 * The constructor inflates the row, sets its fixed texts and attaches both click handlers, which
 * do nothing until setData has stored a detail. Both handlers cast the view's context to Activity,
 * so the view must be inflated with an Activity context. Rules opens JoinReadDialog straight away
 * with the stored detail, while join first calls joinReadChallenge and opens the dialog only on a
 * non-null reply.
 */
package com.jalvilia.page.task.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.page.task.dialog.JoinReadDialog;
import com.jalvilia.page.task.net.QueryReadChallengeDetailResp;
import com.jalvilia.util.ClickThrottleUtils;
import com.jalvilia.util.LoginUtil;
import com.pointsculture.finovel.R;

/**
 * The daily row's reading challenge: its rewards; "join" enters the challenge on the server and shows what it
 * pays (JoinReadDialog, whose closing reloads the challenge).
 */
public class ReadEarnPointView extends FrameLayout {
    private final TextView tvTotal;
    /**
     * Null until setData; the click handlers check it, so taps before data arrives are ignored.
     */
    private QueryReadChallengeDetailResp detail;

    public ReadEarnPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_taskcenter_read_earn_point_layout, this, true);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.Reading_Challenge);
        tvTotal = findViewById(R.id.tv_total_point);
        TextView tvRules = findViewById(R.id.tv_guize);
        tvRules.setText(R.string.rules);
        tvRules.setOnClickListener(v -> {
            // Rules needs data and a click not throttled by ClickThrottleUtils for this view id.
            if (detail != null && !ClickThrottleUtils.isFastClick(v.getId())) {
                JoinReadDialog.showDialog((Activity) getContext(), detail);
            }
        });
        TextView tvJoin = findViewById(R.id.tv_task_item_do);
        tvJoin.setText(R.string.join_the_challenge);
        tvJoin.setOnClickListener(v -> {
            // Nothing is sent without data, on a fast repeat click of this view id, or when
            // LoginUtil reports no login.
            if (detail == null || ClickThrottleUtils.isFastClick(v.getId()) || !LoginUtil.INSTANCE.isLogin(getContext())) {
                return;
            }
            // The reply arrives in a callback; a null reply shows nothing.
            JavaToKotlinNet.INSTANCE.joinReadChallenge(resp -> {
                if (resp != null) {
                    JoinReadDialog.showDialog((Activity) getContext(), detail);
                }
            });
        });
    }

    public void setData(QueryReadChallengeDetailResp detail) {
        this.detail = detail;
        // Daily and challenge totals are shown side by side, e.g. 50 and 300 show as "≈50 / ≈300".
        tvTotal.setText("≈" + detail.richangReadTotalReward + " / ≈" + detail.challengeReadTotalReward);
    }
}
