/*
 * Shows a bottom sheet telling the reader how many points a novel needs and how many they hold,
 * with links to earn or review points. The constructor captures the Activity and the display
 * values; onCreate binds the views into fields, fills the two texts, calls applyTheme with the
 * reader's day or night setting, and routes three clicks to onClick. applyTheme reads those view
 * fields, so it works only after onCreate has run. Actions that leave the dialog require a
 * logged-in user, and show() declines to display for a missing or dying Activity.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.page.read.ReadSettingUtil;
import com.jalvilia.page.task.ui.TaskActivity;
import com.jalvilia.util.LoginUtil;
import com.jalvilia.util.MyPageMenuUtil;
import com.belsavan.easyad.R;

import ui.TextColorUtil;

public class PaidPointsDialog extends BottomPopupView implements View.OnClickListener{

    /**
     * Host Activity, used for strings, login checks, launching screens and the lifecycle check in
     * show().
     */
    public Activity activity;
    /**
     * This and the other view fields stay null until onCreate assigns them.
     */
    public TextView needPointsView;
    public String novelId;

    public String pointsValue;
    public String extraInfo;
    public int needPoints;
    public LinearLayout bgLayout;
    public TextView myPointView;
    public ImageView closeIcon;
    public TextView paidPointsTipView;
    public TextView completeTaskView;

    public PaidPointsDialog(@NonNull Activity activity,String novelId,String pointsValue,String extraInfo,int needPoints) {
        super(activity);
        this.activity = activity;
        this.novelId = novelId;
        this.pointsValue = pointsValue;
        this.extraInfo = extraInfo;
        this.needPoints = needPoints;
    }

    @Override
    public int getMaxWidth() {
        // Same width rule as the other bottom dialogs, but the fallback is
        // XPopupUtils.getAppWidth(getContext()) when popupInfo.maxWidth is 0.
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getAppWidth(getContext()) * 1f) :
                popupInfo.maxWidth;
    }

    @Override
    public int getImplLayoutId() {
        return com.pointsculture.finovel.R.layout.dialog_paid_points_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        needPointsView = findViewById(com.pointsculture.finovel.R.id.tv_need_point);
        bgLayout = findViewById(com.pointsculture.finovel.R.id.ll_bg_paid_points);
        myPointView = findViewById(com.pointsculture.finovel.R.id.tv_my_point);
        paidPointsTipView = findViewById(com.pointsculture.finovel.R.id.tv_paid_points_tip);
        completeTaskView = findViewById(com.pointsculture.finovel.R.id.tv_complet_task_earn_point);
        closeIcon = findViewById(com.pointsculture.finovel.R.id.iv_close_dialog);

        // The points_needed format string receives novelId as its argument, while myPointView
        // shows pointsValue unchanged.
        needPointsView.setText(activity.getString(R.string.points_needed, novelId));
        myPointView.setText(pointsValue);
        applyTheme(!ReadSettingUtil.INSTANCE.isDay());

        // The dialog itself is the listener; onClick tells the three views apart by id.
        closeIcon.setOnClickListener(this);
        completeTaskView.setOnClickListener(this);
        myPointView.setOnClickListener(this);
    }

    /**
     * Sets every themed view in one pass: true picks the night drawables and colors, false the day
     * ones; each branch sets the same nine properties, so switching back fully restores the other
     * look.
     */
    public final void applyTheme(boolean isNightMode) {
        if (isNightMode) {
            needPointsView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_red_round_paid_points_night));
            TextColorUtil.setTextColorRes(needPointsView, R.color.color_c6c2c2);
            bgLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_262626));
            myPointView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_green_round_points_night));
            // The point icon goes in as the left compound drawable of myPointView, with no top,
            // right or bottom drawable.
            myPointView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), com.pointsculture.finovel.R.drawable.icon_green_point_night), null, null, null);
            closeIcon.setImageResource(com.pointsculture.finovel.R.drawable.icon_close_dialog_gray_night);
            TextColorUtil.setTextColorRes(paidPointsTipView, R.color.color_6);
            TextColorUtil.setTextColorRes(completeTaskView, R.color.color_9da89f);
            completeTaskView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_green_copy_value_bg_night));
        } else {
            needPointsView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_red_round_paid_points));
            TextColorUtil.setTextColorRes(needPointsView, R.color.color_white_ffffff);
            bgLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white_ffffff));
            myPointView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_green_round_points));
            myPointView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), com.pointsculture.finovel.R.drawable.icon_green_point), null, null, null);
            closeIcon.setImageResource(com.pointsculture.finovel.R.drawable.icon_close_dialog_gray);
            TextColorUtil.setTextColorRes(paidPointsTipView, R.color.gray_777777);
            TextColorUtil.setTextColorRes(completeTaskView, R.color.color_white_ffffff);
            completeTaskView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_green_copy_value_bg));
        }
    }

    @Override
    public BasePopupView show() {
        // Returns null rather than showing when the Activity is missing, destroyed or finishing.
        if (this.activity!=null&&!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            return super.show();
        }else{
            return null;
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onClick(View v) {
        // These ids must be fully qualified because the imported R is com.belsavan.easyad.R, not the
        // app's R.
        if (v.getId()==com.pointsculture.finovel.R.id.iv_close_dialog){
            dismiss();
        }else if (v.getId()==com.pointsculture.finovel.R.id.tv_complet_task_earn_point){
            // Opens the task screen and closes the dialog only for a logged-in user; otherwise the
            // dialog stays open.
            if (LoginUtil.INSTANCE.isLogin(activity)) {
                TaskActivity.start(activity);
                dismiss();
            }
        }else if (v.getId()==com.pointsculture.finovel.R.id.tv_my_point){
            if (LoginUtil.INSTANCE.isLogin(activity)) {
                // The income page link is looked up by its menu key and the same key is passed to
                // H5Activity; this branch does not dismiss, so the dialog is still there when the
                // user comes back.
                String link = MyPageMenuUtil.getMenuLink("app_h5_shourumingxi");
                H5Activity.Companion.open(activity, link, "app_h5_shourumingxi");
            }
        }
    }
}
