/*
 * Builds the panel shown over a locked chapter. It inflates a layout, fills the balance, price and
 * discount text from a ChapterBean, and wires the buttons. The host calls setChapterState before
 * setData, because setData reads mode to choose the invitation text, the auto-pay row and the
 * read-button visibility, while the click handlers read chapterPosition only when they fire.
 * Spending points goes through ChapterPaginator off the main thread and falls back to
 * PaidPointsDialog when the load errors or yields no pages. The read and subscribe buttons record
 * the chapter in ReadActivity's pending fields before acting, and day or night styling is
 * reapplied on each setData.
 */
package com.jalvilia.page.read.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalvilia.net.J2KCallBackWithT;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.response.BuyPointResponse;
import com.jalvilia.net.response.ChapterBean;
import com.jalvilia.page.pay.dialog.BuyPointDialog;
import com.jalvilia.page.read.ChapterPaginator;
import com.jalvilia.page.read.ReadActivity;
import com.jalvilia.page.read.ReadSettingUtil;
import com.jalvilia.page.read.TxtChapter;
import com.jalvilia.page.read.entity.QueryCardClassInfoReq;
import com.jalvilia.util.AdJustUtil;
import com.jalvilia.util.LoginUtil;
import com.jalvilia.util.ClickThrottleUtils;
import com.jalvilia.widget.dialog.PaidPointsDialog;
import com.belsavan.ad.views.LoadingDailog;
import com.belsavan.easyad.R;

import bus.MessageBus;

import event.EventMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.lxj.xpopup.XPopup;
import reader.BaseObserver;

public class BalanceAdequateView extends LinearLayout {

    /**
     * Index of the chapter this panel covers; it is copied into
     * ReadActivity.pendingChapterPosition on read and subscribe clicks and passed to
     * ChapterPaginator on purchase.
     */
    public int chapterPosition; //章节位置
    /**
     * Set by setChapterState. A value of 1 swaps the invitation text and hides the auto-pay row; 2
     * and 3 show the read button and let subscribe post the reward event; other values take the
     * default branches.
     */
    public int mode; //0是默认
    public LinearLayout llRead;

    public BalanceAdequateView(Context context) {
        super(context);
        // Inflation and view lookup are skipped in the layout editor preview, which leaves every
        // view field null there.
        if (!isInEditMode()) initView();
    }

    public BalanceAdequateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) initView();
    }

    public BalanceAdequateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) initView();
    }

    public ImageView ivRight;
    public LinearLayout llShowTaskDialog;
    public LinearLayout llSpendPoints;
    public CheckBox cbAgreePay;
    public LinearLayout llBalanceAdequateContent;
    public LinearLayout llAgreeAutoPay;
    public TextView tvNoTip;
    public FrameLayout flBottomBg;
    public TextView tvInvitation;
    public TextView tvThank;
    public LinearLayout llBalanceAdequate;
    public CheckBox cbAgree;
    public LinearLayout llSubscribe;

    public TextView tvMyBalance;
    public TextView tvRequiredPoints;
    public TextView tvPointTip;
    public TextView tvActTime;
    public TextView tvRead;

    /**
     * Inflates the layout with this view as its root and binds every view field; ll_read is looked
     * up through the library R class while the rest use the app R class.
     */
    public final void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(com.pointsculture.finovel.R.layout.layout_balance_adequate, this);
        llRead=inflate.findViewById(R.id.ll_read);
        ivRight=inflate.findViewById(com.pointsculture.finovel.R.id.iv_right);
        tvRead=inflate.findViewById(com.pointsculture.finovel.R.id.tv_read);
        llSubscribe=inflate.findViewById(com.pointsculture.finovel.R.id.ll_subscri);
        llAgreeAutoPay=inflate.findViewById(com.pointsculture.finovel.R.id.ll_agree_auto_pay);
        llShowTaskDialog=inflate.findViewById(com.pointsculture.finovel.R.id.ll_show_task_dialog);
        llSpendPoints=inflate.findViewById(com.pointsculture.finovel.R.id.ll_spend_points);
        cbAgreePay=inflate.findViewById(com.pointsculture.finovel.R.id.cb_agree_pay);
        cbAgree=inflate.findViewById(com.pointsculture.finovel.R.id.cb_agree);
        tvPointTip=inflate.findViewById(com.pointsculture.finovel.R.id.tv_point_tip);
        tvActTime=inflate.findViewById(com.pointsculture.finovel.R.id.tvacttime);
        tvMyBalance=inflate.findViewById(com.pointsculture.finovel.R.id.tv_my_balance);
        tvRequiredPoints=inflate.findViewById(com.pointsculture.finovel.R.id.tv_required_points);
        tvThank=inflate.findViewById(com.pointsculture.finovel.R.id.tv_thank);
        llBalanceAdequateContent=inflate.findViewById(com.pointsculture.finovel.R.id.ll_balance_adequate_content);
        tvNoTip=inflate.findViewById(com.pointsculture.finovel.R.id.tvnotip);
        flBottomBg=inflate.findViewById(com.pointsculture.finovel.R.id.fl_bottom_bg);
        tvInvitation=inflate.findViewById(com.pointsculture.finovel.R.id.tv_invitation);
        llBalanceAdequate=inflate.findViewById(com.pointsculture.finovel.R.id.ll_balance_adequate);
    }

    /**
     * Must be called before setData, which reads mode once to configure the panel; chapterPosition
     * is read later, when a click happens.
     */
    public void setChapterState(int mode, int chapterPosition) {
        this.mode = mode;
        this.chapterPosition = chapterPosition;
    }

    /**
     * A null bean leaves the panel untouched. The whole body sits in a try whose catch is empty,
     * so any failure stops setup part-way without a trace.
     */
    public void setData(ChapterBean chapterBean) {
        if (chapterBean == null) return;
        int points = chapterBean.getGold();
        try {
            tvMyBalance.setText(getContext().getString(R.string.balance_points, "" + chapterBean.balanceGoldCustom));
            tvRequiredPoints.setText(getContext().getString(R.string.need_points_read_chapter, "" + chapterBean.getGold()));
            // Shows the struck-through original price only when the current price differs: gold 80
            // against oldGold 100 shows the 100 line, while equal prices hide it.
            if (points != chapterBean.getOldGold()) {
                tvActTime.setVisibility(VISIBLE);
                tvActTime.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvActTime.setText(getContext().getString(R.string.points_originally_consumed, "" + chapterBean.getOldGold()));
            } else {
                tvActTime.setVisibility(GONE);
            }
            // Mode 1 uses the subscribe text and hides auto-pay; any other mode shows the ad-video
            // text with the chapter count taken from the bean.
            if (1 == mode) {
                tvInvitation.setText(R.string.subscribechapter);
                llAgreeAutoPay.setVisibility(GONE);
            } else {
                String chapterNum = chapterBean.chaptersNum + "";
                tvInvitation.setText(getContext().getString(com.pointsculture.finovel.R.string.watch_ad_video_lock_chapter, chapterNum));
            }
            tvPointTip.setText(getContext().getString(R.string.spend_points, "" + points));
            llSubscribe.setOnClickListener(this::onSubscribeClick);
            llShowTaskDialog.setOnClickListener(((View v) -> {
                showPaidPointsDialog(chapterBean, v);

            }));
            // Each setData call registers these listeners again, replacing the earlier ones, so
            // the handlers capture the latest bean.
            llSpendPoints.setOnClickListener(v -> buyChapter(chapterBean, v));

            llAgreeAutoPay.setOnClickListener(this::toggleAgreeCheck);
            boolean isDay = ReadSettingUtil.INSTANCE.isDay();
            setBalanceBg(isDay);
            // Only modes 2 and 3 make the read button visible; other modes leave its visibility as
            // it already was.
            switch (mode) {
                case 2:
                    llRead.setVisibility(VISIBLE);
                    break;
                case 3:
                    llRead.setVisibility(VISIBLE);
                    break;
            }
            llRead.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pending position and page 0 are recorded before the throttle and login
                    // checks, so they are set even when the click goes no further.
                    ReadActivity.pendingChapterPosition=chapterPosition;
                    ReadActivity.pendingPageIndex=0;
                    if (ClickThrottleUtils.isFastClick(v.getId())) {
                        return;
                    }
                    // Logged-out users get no response; a logged-in click shows a loading dialog
                    // and queries card class info.
                    if (LoginUtil.INSTANCE.isLogin(getContext())) {
                        LoadingDailog.show(getContext(), R.string.loading);
                        QueryCardClassInfoReq req = new QueryCardClassInfoReq();
                        JavaToKotlinNet.INSTANCE.queryCardClassInfo(req, new J2KCallBackWithT<BuyPointResponse>() {
                            @Override
                            public void backT(@Nullable BuyPointResponse buyPointResponse) {
                                LoadingDailog.dismiss();
                                // The loading dialog is dismissed first, so a null response ends
                                // the flow with nothing shown.
                                if (buyPointResponse == null) {
                                    return;
                                }
                                LoadingDailog.dismiss();
                                try {
                                    // The purchase dialog cannot be closed with the back button;
                                    // failures while building it are printed and dropped.
                                    new XPopup.Builder(getContext())
                                            .dismissOnBackPressed(false)
                                            .asCustom(new BuyPointDialog(getContext(), buyPointResponse, new BuyPointDialog.BuyPointListener() {
                                            })).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        AdJustUtil.INSTANCE.postEvent("5ox08o", null);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Flips cbAgree from anywhere in the auto-pay row; buyChapter reads that state to choose a
     * full or a partial load.
     */
    private void toggleAgreeCheck(View view) {
        cbAgree.setChecked(!cbAgree.isChecked());
    }

    /**
     * Buys the chapter with the user's points on the server, ticked also the book's next locked chapters as they
     * open. The reader shows the chapter whole on its LockChapterStateChange; a refusal (too few points) leaves it
     * locked and shows the points needed and the way to earn them.
     */
    private void buyChapter(ChapterBean chapterBean, View view) {
        // Logged-out users get neither a load nor a dialog.
        if (!LoginUtil.INSTANCE.isLogin(getContext())) {
            return;
        }
        // A checked cbAgree loads the full chapter, otherwise the partial one; the load runs on
        // the io scheduler and its results arrive on the main thread.
        ChapterPaginator paginator = ChapterPaginator.getInstance();
        (cbAgree.isChecked() ? paginator.loadFullChapter(chapterPosition) : paginator.loadPartialChapter(chapterPosition))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TxtChapter>() {
                    @Override
                    public void onNext(TxtChapter chapter) {
                        // An emitted chapter with no pages is treated as a failed purchase and
                        // shows the points dialog; a chapter with pages triggers nothing here.
                        if (chapter.getPages().isEmpty()) {
                            showPaidPointsDialog(chapterBean, view);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error likewise falls back to the points dialog.
                        showPaidPointsDialog(chapterBean, view);
                    }
                });
    }

    /**
     * Requires an Activity context, otherwise nothing is shown. Price and balance are passed as
     * strings, with an empty third argument and 12 as the last.
     */
    private void showPaidPointsDialog(ChapterBean chapterBean, View view) {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            new XPopup.Builder(getContext())
                    .asCustom(new PaidPointsDialog(activity, chapterBean.getGold() + "", chapterBean.balanceGoldCustom + "", "", 12))
                    .show();
        }
    }

    private void onSubscribeClick(View view) {
        // Records the target chapter on every click, but only modes 2 and 3 post the reward event
        // on the rewardevent bus.
        ReadActivity.pendingChapterPosition=chapterPosition;
        ReadActivity.pendingPageIndex=0;
        if (this.mode == 2 || this.mode == 3) {
            MessageBus.get("rewardevent").post(new EventMessage(EventMessage.TYPE_REWARD));
        }
    }

    /**
     * Both branches take their backgrounds from ReadSettingUtil; they differ in colours, checkbox
     * selectors and the more-icon, and only night mode shows the bottom background frame.
     * Exceptions are swallowed, keeping whatever styling was applied before the failure.
     */
    private void setBalanceBg(boolean isDay) {
        try {

            if (isDay) {
                llBalanceAdequate.setBackgroundResource(ReadSettingUtil.INSTANCE.getBalanceViewBgDrawable());
                llBalanceAdequateContent.setBackgroundColor(ReadSettingUtil.INSTANCE.bgBalanceViewColorId());
                flBottomBg.setVisibility(GONE);
                tvThank.setTextColor(getResources().getColor(R.color.black_333333));
                tvPointTip.setTextColor(getResources().getColor(R.color.color_019118));
                tvRead.setTextColor(getResources().getColor(R.color.color_019118));
                cbAgreePay.setBackground(getResources().getDrawable(R.drawable.checkbox_selector));
                cbAgree.setBackground(getResources().getDrawable(R.drawable.checkbox_selector));
                tvNoTip.setTextColor(getResources().getColor(R.color.color_gray_999999));
                tvInvitation.setTextColor(getResources().getColor(R.color.color_white_ffffff));
                llSubscribe.setBackgroundResource(R.drawable.shape_green_copy_value_bg);
                tvActTime.setTextColor(getResources().getColor(R.color.color_ea4b48));
                Drawable drawableSelect = getResources().getDrawable(com.pointsculture.finovel.R.drawable.icon_integral);
                drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
                ivRight.setImageResource(com.pointsculture.finovel.R.drawable.ic_green_more);
            } else {
                llBalanceAdequate.setBackgroundResource(ReadSettingUtil.INSTANCE.getBalanceViewBgDrawable());
                llBalanceAdequateContent.setBackgroundColor(ReadSettingUtil.INSTANCE.bgBalanceViewColorId());
                flBottomBg.setVisibility(VISIBLE);
                tvThank.setTextColor(getResources().getColor(R.color.color999999));
                tvPointTip.setTextColor(Color.parseColor("#03AB6D"));
                tvRead.setTextColor(Color.parseColor("#03AB6D"));
                tvNoTip.setTextColor(getResources().getColor(R.color.gray_444444));
                tvActTime.setTextColor(getResources().getColor(R.color.color_b02e2f));
                Drawable drawableSelect = getResources().getDrawable(com.pointsculture.finovel.R.drawable.icon_integral_h);
                drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
                cbAgreePay.setBackground(getResources().getDrawable(R.drawable.checkbox_selector_h));
                cbAgree.setBackground(getResources().getDrawable(R.drawable.checkbox_selector_h));
                tvInvitation.setTextColor(getResources().getColor(R.color.color_E3E3E3));
                llSubscribe.setBackgroundResource(R.drawable.shape_green_copy_value_bg_h);
                ivRight.setImageResource(com.pointsculture.finovel.R.drawable.ic_green_more_night);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The null check lets this run even when initView was skipped, as in the editor preview. True
     * hides the auto-pay row and false shows it, though setData in mode 1 hides it again.
     */
    public void hideAgreeAutoPay(boolean isHideAgree) {
        if (llAgreeAutoPay != null) {
            llAgreeAutoPay.setVisibility(isHideAgree ? GONE : VISIBLE);
        }
    }
}
