/*
 * Shows the panel for a locked chapter: the reader's coin balance, the chapter price, the
 * struck-through original price when it differs, a remember-choice toggle and a link to earn
 * coins. init() inflates the layout and binds its views. setData() fills the texts from a
 * ChapterBean, wires the click listeners and applies day or night colours. setStatus() tells the
 * main button which action to take. Clicks only post events on EventBusManager (BuyChapterEvent or
 * RewardVideoEvent) or open GoldTaskPopup; this view never charges or plays anything itself.
 */
package xyz.jaldedex.myreader.widget.page;

import events.bus.core.EventBusManager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pointsculture.finovel.R;
import com.sky.novel.pojo.ChapterBean;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.XPopup;
import app.reader.main.event.RewardVideoEvent;
import app.reader.main.event.BuyChapterEvent;
import app.reader.main.ui.popup.GoldTaskPopup;

public class BalanceAdequateView extends LinearLayout {


    private LinearLayout ll_agree_auto_pay;
    private LinearLayout ll_show_task_dialog;
    /**
     * 自动购买
     */
    private CheckBox cb_agree_pay;
    /**
     * 记住选择
     */
    private CheckBox cb_agree;
    /**
     * 购买
     */
    private LinearLayout llBalanceAdequate;
    private TextView tv_point_tip;
    private TextView tvnotip;
    /**
     * 您的福币
     */
    private TextView tv_my_balance;
    /**
     * 我要赚福币
     */
    private TextView tv_invitation;
    /**
     * 阅读此章节
     */
    private TextView tv_required_points;
    private TextView tv_thank;
    private TextView tvacttime;
    /**
     * 余额不足当前章节
     */
    private LinearLayout ll_balance_adequate;
    private LinearLayout ll_balance_adequate_content;

    /**
     * 当前状态  1 有福币，2 有激励视频，3 无激励视频
     */
    private int status;
    //当前章节索引
    private int chapterPosition;
    private FrameLayout fl_bottom_bg;
    /**
     * Values accepted by setStatus() and switched on in onBalanceClick().
     */
    public final static int HAS_GOLD = 1;
    public final static int HAS_REWARD_VIDEO = 2;
    public final static int NOT_REWARD_VIDEO = 3;

    /**
     * In the layout editor's preview, init() is skipped and every child field stays null.
     */
    public BalanceAdequateView(Context context) {
        super(context);
        if (!isInEditMode())
            init();
    }

    public BalanceAdequateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            init();
    }

    public BalanceAdequateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_balance_adequate, this);
         llBalanceAdequate = view.findViewById(R.id.ll_subscri);
         ll_agree_auto_pay = view.findViewById(R.id.ll_agree_auto_pay);
         ll_show_task_dialog = view.findViewById(R.id.ll_show_task_dialog);
         cb_agree_pay = view.findViewById(R.id.cb_agree_pay);
         cb_agree =view.findViewById(R.id.cb_agree);
         tv_point_tip =view.findViewById(R.id.tv_point_tip);
         tvacttime =view.findViewById(R.id.tvacttime);
         tv_my_balance =view.findViewById(R.id.tv_my_balance);
         tv_required_points =view.findViewById(R.id.tv_required_points);
         tv_thank =view.findViewById(R.id.tv_thank);
         ll_balance_adequate_content =view.findViewById(R.id.ll_balance_adequate_content);
         tvnotip =view.findViewById(R.id.tvnotip);
         fl_bottom_bg =view.findViewById(R.id.fl_bottom_bg);
         tv_invitation = view.findViewById(R.id.tv_invitation);
         ll_balance_adequate = view.findViewById(R.id.ll_balance_adequate);
    }

    /**
     * 设置背景
     */
    private void setBalanceBg(boolean isDayStyle ) {
        // Any exception while styling is swallowed, which can leave the panel partly styled in the
        // old theme.
        try {
            if (isDayStyle){//日间
                ll_balance_adequate.setBackgroundResource(R.drawable.bg_balance_low);
                ll_balance_adequate_content.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white_ffffff));
                fl_bottom_bg.setVisibility(GONE);
                tv_thank.setTextColor(getResources().getColor(R.color.black_333333));
                tv_point_tip.setTextColor(getResources().getColor(R.color.color_019118));
                cb_agree_pay.setBackground(getResources().getDrawable(R.drawable.checkbox_selector));
                tvnotip.setTextColor(getResources().getColor(R.color.color_gray_999999));
                tv_invitation.setTextColor(getResources().getColor(R.color.color_white_ffffff));
                tvacttime.setTextColor(getResources().getColor(R.color.color_ea4b48));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_integral);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }else{
                ll_balance_adequate.setBackgroundResource(R.drawable.bg_balance_low_h);
                ll_balance_adequate_content.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_161616));
                fl_bottom_bg.setVisibility(VISIBLE);
                tv_thank.setTextColor(getResources().getColor(R.color.color999999));
                tv_point_tip.setTextColor(getResources().getColor(R.color.color_095314));
                tvnotip.setTextColor(getResources().getColor(R.color.gray_444444));
                tvacttime.setTextColor(getResources().getColor(R.color.color_b02e2f));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_integral_h);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                cb_agree_pay.setBackground(getResources().getDrawable(R.drawable.checkbox_selector_h));
                tv_invitation.setTextColor(getResources().getColor(R.color.color_CDCDCD));
            }
        } catch (Exception e) {

        }
    }

    public void setData(ChapterBean chapterBean) {
        if (chapterBean == null){
            return;
        }
        // Current price of the chapter; it is compared with getOldGold() to decide whether a
        // discount is shown.
        int balancePoint = chapterBean.getGold();
        try {
            //您有{0} 福币
            tv_my_balance.setText(getContext().getString(R.string.balance_points, chapterBean.getBalanceGold()+""));
            // 需要购买 xx章节 {0} 福币
            tv_required_points.setText(getContext().getString(R.string.need_points_read_chapter, chapterBean.getGold()+""));
         // {0}福币
            if (balancePoint != chapterBean.getOldGold()) {
                tvacttime.setVisibility(VISIBLE);
                tvacttime.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvacttime.setText(getContext().getString(R.string.points_originally_consumed,chapterBean.getOldGold()+""));
            } else {
                tvacttime.setVisibility(GONE);
            }
            // 消耗{0}福币
            tv_point_tip.setText(getContext().getString(R.string.spend_points, balancePoint + ""));
            // Listeners are set again on each setData() and replace the earlier ones. The popup
            // lambda captures this chapterBean, so it always shows the latest price and balance.
            llBalanceAdequate.setOnClickListener(v -> onBalanceClick(v));
            ll_show_task_dialog.setOnClickListener(v -> showGoldDialog(chapterBean, v));
            ll_agree_auto_pay.setOnClickListener(v -> toggleAgreeAutoPay(v));
            // Colours follow the day or night setting at the time of this call, so a theme switch
            // only shows after setData() runs again.
            boolean isDayStyle = DrawConfig.getInstance().mSettingManager.isDayStyle();
            setBalanceBg(isDayStyle);
        } catch (Exception e) {
        }
    }

    /**
     * Must be called with one of HAS_GOLD, HAS_REWARD_VIDEO or NOT_REWARD_VIDEO; chapterPosition
     * goes into the BuyChapterEvent.
     */
    public void setStatus(int status, int chapterPosition) {
        this.status = status;
        this.chapterPosition = chapterPosition;
    }

    /**
     * Always hides the auto-pay row. The null checks guard the case where init() was skipped in
     * edit mode.
     */
    public void updateUi(boolean hasReward) {
        if (ll_agree_auto_pay != null)
            ll_agree_auto_pay.setVisibility(GONE);
        if (tv_invitation != null) {
            if (hasReward) {
                tv_invitation.setText(getContext().getString(R.string.free_read_after_videos));
            } else {
                tv_invitation.setText(getContext().getString(R.string.completing_tasks_earn_points_no_symbol));
            }
        }
    }

    /**
     * Tapping the row flips cb_agree, the remember-choice box, whose state is sent with the buy
     * event. The box in the row, cb_agree_pay, is only styled by setBalanceBg() and is never
     * toggled here.
     */
    private void toggleAgreeAutoPay(View view) {
        cb_agree.setChecked(!cb_agree.isChecked());
    }

    /**
     * Maps status to one event: a purchase for HAS_GOLD, and a RewardVideoEvent for the other two,
     * with a flag saying whether a video is available. Any other value posts nothing.
     */
    private void onBalanceClick(View view) {
        switch (status){
            case HAS_GOLD:
                //购买章节
                EventBusManager.getDefault().post(new BuyChapterEvent(chapterPosition,cb_agree.isChecked()));
                break;
            case HAS_REWARD_VIDEO:
                //点击激励视频
                EventBusManager.getDefault().post(new RewardVideoEvent(true));
                break;
            case NOT_REWARD_VIDEO:
                EventBusManager.getDefault().post(new RewardVideoEvent(false));
                break;
        }
    }

    /**
     * The popup needs an Activity, so with any other context the click does nothing. Price and
     * balance are passed as strings built from the chapter bean.
     */
    private void showGoldDialog(ChapterBean chapterBean, View view) {
        if (getContext() instanceof Activity) {
            Activity context = (Activity) getContext();
            XPopup.Builder popupManager = new XPopup.Builder(getContext());
            BasePopupView popup = new GoldTaskPopup(context, chapterBean.getGold() + "", chapterBean.getBalanceGold() + "", 12);
            popupManager.asCustom(popup);
            popup.show();
        }
    }
}
