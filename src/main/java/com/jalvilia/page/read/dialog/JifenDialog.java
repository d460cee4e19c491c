/*
 * Shows a centred popup that offers to exchange points for a reading card. When the user lacks the
 * points, it sends them to the task screen to earn more instead. The constructor only stores the
 * caller's values, and onCreate binds them to the layout. There the enough flag picks both the
 * look and what the confirm button does, and mode 1 hides the tip and the button. A confirmed
 * exchange sends a buy request, and a non-null reply posts a PayEvent on the Refresh_Pay channel.
 */
package com.jalvilia.page.read.dialog;

import bus.EventBus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.jalvilia.busEvent.PayEvent;
import com.jalvilia.net.J2KCallBackWithT;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.response.BuyPointResponse;
import com.jalvilia.page.task.ui.TaskActivity;
import com.pointsculture.finovel.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JifenDialog extends CenterPopupView {
    public Activity activity;
    public String days;
    public String subtitle;
    public BuyPointResponse.BuyPoint buyPoint;
    /**
     * True when the user holds enough points for the exchange; onCreate uses it to choose the card
     * image, the texts and the confirm action.
     */
    public boolean enough;
    /**
     * Only the value 1 is checked: it hides the tip and the confirm button after the rest of
     * onCreate has set them.
     */
    public int mode;

    public JifenDialog(@NonNull Activity activity, String days, String subtitle, BuyPointResponse.BuyPoint buyPoint, boolean enough, int mode) {
        super(activity);
        this.activity = activity;
        this.days = days;
        this.subtitle = subtitle;
        this.buyPoint = buyPoint;
        this.enough = enough;
        this.mode = mode;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_jifen;
    }

    @Override
    public int getMaxWidth() {
        // Reports MATCH_PARENT as the largest width, so the popup's width is not capped below its
        // parent's.
        return FrameLayout.LayoutParams.MATCH_PARENT;
    }

    // Colors every match of highLightContent; the span starts `start` chars before and ends `end` chars after the match
    public static SpannableString buildColoredText(Context mContext, String content, String highLightContent,String highLightColor,int start ,int end ) {
        SpannableString ss = new SpannableString(content);
        // highLightContent is compiled as a regular expression, so any metacharacters in it act as
        // pattern syntax rather than literal text.
        Matcher Matcher = Pattern.compile(highLightContent).matcher(content);
        while (Matcher.find()) {
            // A fresh span is made for each match, because setting one span object again on the
            // same Spannable would move it instead of adding a second colour range.
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(highLightColor));
            // With start and end both 0, as every call here passes, the span is exactly the match:
            // in "Spend 50 points", a match of "50 points" found at 6..15 is coloured from 6 to
            // 15.
            ss.setSpan(span, Matcher.start()-start, Matcher.end()+end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ImageView iv_card = findViewById(R.id.iv_card);
        TextView tv_tips = findViewById(R.id.tv_tips);
        TextView tv_days = findViewById(R.id.tv_days);
        TextView tv_jifen = findViewById(R.id.tv_jifen);
        TextView tv_ok = findViewById(R.id.tv_ok);
        TextView tv_title = findViewById(R.id.tv_title);

        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });

        RelativeLayout rl_container = findViewById(R.id.rl_container);

        tv_days.setText(days);
        // The spend_points text is formatted with goldCustom, then the part equal to goldCustom
        // followed by the points word is coloured; for goldCustom 50 that is "50" plus the points
        // string.
        tv_jifen.setText(buildColoredText(activity, activity.getString(com.belsavan.easyad.R.string.spend_points,buyPoint.goldCustom+""),buyPoint.goldCustom+activity.getString(com.belsavan.easyad.R.string.points),"#019118",0,0));
        tv_ok.setOnClickListener(v -> {
            if (enough) {
                // The card class id is turned into text for the request by concatenating it with
                // an empty string.
                BuyCardClassInfoRequest buyCardClassInfoRequest = new BuyCardClassInfoRequest(buyPoint.cardClassId+"");

                JavaToKotlinNet.INSTANCE.byCardClassInfoRequest(buyCardClassInfoRequest, new J2KCallBackWithT<String>() {
                    @Override
                    public void backT(@Nullable String data) {
                        // A null reply posts nothing, so no pay refresh is triggered.
                        if (data == null) {
                            return;
                        }

                        EventBus.get("Refresh_Pay").post(new PayEvent(1, false, "", 0.0));
                    }
                });

                // The dialog closes right after the request is sent, without waiting for the
                // reply; the callback only posts the event and does not touch the dialog.
                dismiss();
            } else {
                // Without enough points, the dialog closes first and then the task screen opens on
                // the stored activity.
                dismiss();
                TaskActivity.start(activity);
            }
        });
        if (enough) {
            iv_card.setImageResource(R.drawable.ic_card);
            tv_ok.setText(R.string.comfirm_ex);
            tv_tips.setVisibility(View.GONE);
            tv_title.setText(R.string.point_ex);
        } else {
            iv_card.setImageResource(R.drawable.ic_card_yellow);
            tv_ok.setText(R.string.get_jifen);
            tv_tips.setVisibility(View.VISIBLE);
            // The not-enough tip colours every match of the second string inside the first.
            tv_tips.setText(buildColoredText(activity, activity.getString(R.string.you_have_not_enough_points), activity.getString(R.string.you_have_not_enough_points2),"#019118",0,0));
            tv_title.setText(com.belsavan.easyad.R.string.points_not_enough);
        }

        // This runs last, so mode 1 overrides the tip visibility chosen in either branch above.
        if (mode == 1) {
            tv_tips.setVisibility(View.GONE);
            tv_ok.setVisibility(View.GONE);
        }
    }

    @Override
    public BasePopupView show() {
        // Returns null instead of a popup view, so callers must handle a null result.
        if (activity == null) {
            return null;
        }
        if (activity instanceof Activity) {
            // Skips showing over an activity that is finishing or destroyed, since its window is
            // going away.
            if (activity.isDestroyed() || activity.isFinishing()) {
                return null;
            }
        }
        return super.show();
    }
}
