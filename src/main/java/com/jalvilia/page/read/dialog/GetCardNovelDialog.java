/*
 * Centred popup announcing a card the user has received, with a gradient-coloured title and a line
 * naming the card. onCreate darkens the XPopup shadow, runs the base setup, looks up views and
 * binds listeners. It then dismisses at once if no card was given, or otherwise fills the two
 * texts. Tapping the send button or the cover opens WordCollectTaskActivity and dismisses; close
 * only dismisses. onDismiss puts the shadow colour back, because setShadowBgColor is a static
 * setting that would otherwise carry over to later popups.
 */
package com.jalvilia.page.read.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalvilia.page.read.entity.IssueCardItem;
import com.jalvilia.page.wordCollectTask.WordCollectTaskActivity;
import com.pointsculture.finovel.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;

import com.lxj.xpopup.XPopup;

import span.GradientTextSpan;

public class GetCardNovelDialog extends CenterPopupView {

    public TextView titleView;
    public TextView activityView;
    public TextView originalInfoView;
    public TextView sendView;
    public ImageView closeView;
    public RelativeLayout coverLayout;

    public Activity activity;
    public IssueCardItem cardItem;

    public GetCardNovelDialog(@NonNull Activity activity, IssueCardItem item) {
        super(activity);
        this.activity = activity;
        this.cardItem = item;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_novel_get_card;
    }


    @Override
    public void onCreate() {
        // Darker popup shadow while this dialog is shown
        XPopup.setShadowBgColor(Color.parseColor("#E6000000"));
        super.onCreate();

        initViews();

        bindListeners();

        initData();

        // Views and listeners are already set up and need no card data. The text setup below reads
        // cardItem.cardTitle, so it cannot run without a card.
        if (cardItem == null) {
            dismiss();
            return;
        }

        GradientTextSpan gradientSpan = new GradientTextSpan(Color.parseColor("#FFC07A"), Color.parseColor("#FFEBBB"));

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(activity.getString(R.string.congrats_get_card));
        // The gradient covers the whole string, from index 0 to its length, and the exclusive
        // bounds keep text inserted at either edge uncoloured.
        stringBuilder.setSpan(gradientSpan, 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        titleView.setText(stringBuilder);
        // cardTitle fills the string resource's format argument, then every '#' in the result
        // becomes a space; a title written A#B shows as A B.
        activityView.setText(activity.getString(R.string.check_out_my_card, cardItem.cardTitle).replaceAll("#", " "));

    }

    /**
     * Empty hook, called from onCreate after the listeners are bound and before the card check.
     */
    public void initData() {

    }

    /**
     * bindListeners uses the fields set here, so this must run first.
     */
    public void initViews() {
        titleView = findViewById(R.id.tv_title);
        activityView = findViewById(R.id.tv_activity);
        originalInfoView = findViewById(R.id.tv_original_info);
        sendView = findViewById(R.id.tv_send);
        closeView = findViewById(R.id.iv_close);
        coverLayout = findViewById(R.id.rl_cover);
    }

    public void bindListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The send button and the cover do the same thing: open the collect task screen and
        // dismiss.
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordCollectTaskActivity.Companion.open(activity);
                dismiss();
            }
        });
        coverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordCollectTaskActivity.Companion.open(activity);
                dismiss();
            }
        });
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), 100, PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onDismiss() {
        // Restore the default popup shadow
        XPopup.setShadowBgColor(Color.parseColor("#9F000000"));
        super.onDismiss();
    }

    @Override
    public BasePopupView show() {
        return activity == null || activity.isDestroyed() || activity.isFinishing() ? null : super.show();
    }
}
