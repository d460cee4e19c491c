/*
 * Supplies the reading pager with one view per PageContent in items, choosing the layout from the
 * page's type: a text page, a loading page, an end-of-book recommendation page, a comment page, a
 * question page, a horizontal video ad page, or a native ad page for any other type. Each page's
 * chapter data is fetched from the ChapterPaginator singleton by the page's chapter index, and its
 * colors come from ReadSettingUtil's day or night settings. Gestures on text pages are passed on
 * to the ReadListener given at construction. Tapping a text page's reward button checks login,
 * fetches the reward configuration and opens a reward dialog, and submitting that dialog leads
 * either to a coupon request on the message bus or to a comment dialog.
 */
package com.jalvilia.page.read;

import com.lxj.xpopup.XPopup;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.mvvm.mmkv.MMKVUtils;
import com.example.mvvm.tools.LogUtil;
import com.mcs.viewpager.PagerAdapter;
import com.jalvilia.App;
import com.jalvilia.net.J2KCallBackWithT;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.request.RewardConfigurationReq;
import com.jalvilia.net.response.BuyPointResponse;
import com.jalvilia.net.response.ChapterBean;
import com.jalvilia.net.response.NovelBean;
import com.jalvilia.net.response.PointsConfiguration;
import com.jalvilia.page.home.HomeActivity;
import com.jalvilia.page.pay.dialog.BuyPointDialog;
import com.jalvilia.page.read.entity.QueryCardClassInfoReq;
import com.jalvilia.page.read.view.AnswerView;
import com.jalvilia.page.read.view.BalanceAdequateView;
import com.jalvilia.page.read.view.BookOverRecommend;
import com.jalvilia.page.read.view.CommentView;
import com.jalvilia.page.read.view.HorizontalAdVideoView;
import com.jalvilia.util.LoginUtil;
import com.jalvilia.util.ClickThrottleUtils;
import com.jalvilia.widget.ExposureLayout;
import com.jalvilia.widget.IExposureCallback;
import com.sky.novel.ui.widget.NativeAdView;
import com.jalvilia.widget.dialog.CommentBookDialog;
import com.jalvilia.widget.dialog.DialogActionListener;
import com.jalvilia.widget.dialog.reward.GiveRewardDialog;
import com.belsavan.ad.ADUtil;
import com.belsavan.ad.reward.RewardAdUtil;
import com.belsavan.ad.utils.ScreenUtils;
import com.belsavan.ad.views.LoadingDailog;
import com.pointsculture.finovel.R;

import java.util.List;
import java.util.Random;

import bus.MessageBus;

import reader.PageContent;
import reader.ReadListener;
import reader.ReadSettings;

/**
 * The pager keys each page by the view built for it, so instantiateItem, isViewFromObject and
 * destroyItem all treat that view as the page object.
 */
public class BookPageAdapter extends PagerAdapter {

    public static final String logTag = "BookPageAdapter";
    /**
     * Read by position in instantiateItem and sized by getCount, so it must be assigned before the
     * pager asks for the count; the no-argument constructor leaves it null.
     */
    public List<PageContent> items;
    public NovelBean novel;
    public Context context;
    /**
     * Receives the gestures forwarded from text pages; each forwarding method checks it for null
     * first, so it may stay unset.
     */
    public ReadListener callback;
    public Random random = new Random();
    /**
     * Percentage chance, read once when the adapter is created, that an eligible text page shows
     * its reward button; it is 100 when nothing is stored under the key.
     */
    public int rewardRatio = MMKVUtils.INSTANCE.getInt("reward_ratio", 100);


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page object is the view that instantiateItem added to the container, so it can be
        // cast back and removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public BookPageAdapter() {
    }

    public BookPageAdapter(Context context, List<PageContent> items, NovelBean novel, ReadListener callback) {
        this.context = context;
        this.items = items;
        this.novel = novel;
        this.callback = callback;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The same constant is returned for every page object, so the answer never depends on
        // which page is asked about.
        return -2;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        // The type field picks the branch; any type that has no case of its own, including an
        // unknown one, gets the native ad page in the default branch.
        PageContent content = items.get(position);
        switch (content.type) {
            default:
                view = LayoutInflater.from(context).inflate(R.layout.view_ad, null);
                RelativeLayout rlAd = view.findViewById(R.id.rl_ad);
                rlAd.setVisibility(View.VISIBLE);
                rlAd.setBackgroundColor(ReadSettingUtil.INSTANCE.bgColorId());
                NativeAdView adUContainer = view.findViewById(R.id.adContainer);
                TextView tv_tips = view.findViewById(R.id.tv_tips);
                String s1 = context.getString(R.string.vip_card_free);

                // The tip shows the card text followed by a ">" marker.
                tv_tips.setText(s1 + ">");

                if (ReadSettingUtil.INSTANCE.isDay()) {
                    tv_tips.setTextColor(context.getResources().getColor(com.belsavan.easyad.R.color.color7));
                } else {
                    tv_tips.setTextColor(context.getResources().getColor(com.belsavan.easyad.R.color.color5));
                }

                BookView bookView2 = view.findViewById(R.id.bookView);
                try {
                    if (null != bookView2) {
                        // The chapter text comes from the paginator's cache by chapter index; a
                        // failure while updating the book view is logged and the ad page is still
                        // built.
                        TxtChapter chapterBean = ChapterPaginator.getInstance().getCachedChapter(content.chapterIndex);
                        bookView2.updateChapter(novel, chapterBean, content);
                    }
                } catch (Exception e) {
                    LogUtil.INSTANCE.e(logTag, e.getMessage());
                }

                // The native ad is attached only while the reading screen's static showNativeAd
                // flag is set; otherwise the container is left without an ad.
                if (ReadActivity.showNativeAd) {
                    adUContainer.setmNativeAd(content.nativeAd);
                }
                tv_tips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both static chapter fields of the reading screen are written before the
                        // throttle check, so even a throttled tap records which chapter the tip
                        // belongs to.
                        ReadActivity.currentChapterId = content.chapterIndex;
                        ReadActivity.currentChapterIndex = content.chapterIndex;
                        if (ClickThrottleUtils.isFastClick(v.getId())) {
                            return;
                        }
                        // For a user who is not logged in, the tap does nothing beyond recording
                        // the chapter.
                        if (LoginUtil.INSTANCE.isLogin(context)) {
                            LoadingDailog.show(context, com.belsavan.easyad.R.string.loading);

                            QueryCardClassInfoReq req = new QueryCardClassInfoReq();
                            JavaToKotlinNet.INSTANCE.queryCardClassInfo(req, new J2KCallBackWithT<BuyPointResponse>() {
                                @Override
                                public void backT(@Nullable BuyPointResponse result) {
                                    // The loading dialog is closed before the null check, so a
                                    // failed query does not leave it on screen.
                                    LoadingDailog.dismiss();
                                    if (result == null) {
                                        return;
                                    }
                                    LoadingDailog.dismiss();
                                    try {
                                        // Failures while showing the purchase dialog are printed
                                        // and swallowed, so the tap cannot crash the reading
                                        // screen.
                                        BuyPointDialog.show(context, result);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                });
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.view_loading, null);
                RelativeLayout rl_loading = view.findViewById(R.id.rl_loading);
                TextView tv_loading = view.findViewById(R.id.tv_loading);

                // The loading page takes the background and text colors of the current reading
                // theme.
                rl_loading.setBackgroundColor(ReadSettingUtil.INSTANCE.bgColorId());
                tv_loading.setTextColor(ReadSettingUtil.INSTANCE.textColorId());
                break;
            case 5:
                view = LayoutInflater.from(context).inflate(R.layout.view_book_over, null);
                ExposureLayout exposureLayout = view.findViewById(R.id.exposureLayout);
                // The analytics event fires from the exposure callback, which uses the time limit
                // of 2000 and the visible share of 0.5 set here.
                exposureLayout.setTimeLimit(2000);
                exposureLayout.setShowRatio(0.5f);
                exposureLayout.setExposureCallback(new IExposureCallback() {
                    @Override
                    public void show() {
                        App.fireBaseInstance.logEvent("ReadEnd_recomm_show", new Bundle());
                    }
                });

                BookOverRecommend bookOverRecommend = view.findViewById(R.id.bookOverRecommend);
                TextView tvMoreBook = view.findViewById(R.id.tv_more_book);
                TextView tvOver = view.findViewById(R.id.tv_over);
                TextView tvRecommendForU = view.findViewById(R.id.tv_recommend_for_u);
                ImageView ivEnd = view.findViewById(R.id.iv_end);
                View vLeftLine = view.findViewById(R.id.v_left_line);
                View vRightLine = view.findViewById(R.id.v_right_line);
                LinearLayout llContent = view.findViewById(R.id.rl);

                view.setBackgroundColor(ReadSettingUtil.INSTANCE.bgColorId());
                llContent.setBackgroundColor(ReadSettingUtil.INSTANCE.bgColorId());
                ivEnd.setImageResource(ReadSettingUtil.INSTANCE.endDrawableId());
                tvMoreBook.setTextColor(ReadSettingUtil.INSTANCE.endMoreBookTextColorId());
                Drawable d = context.getResources().getDrawable(ReadSettingUtil.INSTANCE.endMoreBookIconId());
                tvMoreBook.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
                vLeftLine.setBackgroundColor(ReadSettingUtil.INSTANCE.endLineColorId());
                vRightLine.setBackgroundColor(ReadSettingUtil.INSTANCE.endLineColorId());

                // Day and night themes use different text colors for the end heading and the
                // recommendation heading.
                if (ReadSettingUtil.INSTANCE.isDay()) {
                    tvOver.setTextColor(context.getResources().getColor(R.color.color333333));
                    tvRecommendForU.setTextColor(context.getResources().getColor(R.color.color333333));
                } else {
                    tvOver.setTextColor(context.getResources().getColor((com.belsavan.easyad.R.color.color_ACACAC)));
                    tvRecommendForU.setTextColor(context.getResources().getColor((com.belsavan.easyad.R.color.color_ACACAC)));
                }

                // The theme is applied again and the list refreshed before recommendations are
                // requested with the novel id as a string.
                bookOverRecommend.updateTheme();
                bookOverRecommend.adapter.notifyDataSetChanged();
                bookOverRecommend.loadRecommend(novel.getNovelId() + "");

                // When the recommendation view calls its listener, the heading and the list are
                // both hidden.
                bookOverRecommend.setBookOverRecommendListener(() -> hideRecommend(tvRecommendForU, bookOverRecommend));

                // The more-books link opens the home screen on its book city tab.
                tvMoreBook.setOnClickListener(this::openBookCity);

                break;
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.view_comment_horizontal, null);
                CommentView commentView = view.findViewById(R.id.commentView);
                RelativeLayout rlView = view.findViewById(R.id.rl);
                rlView.setBackgroundColor(ReadSettingUtil.INSTANCE.bgColorId());
                // A layout without a comment view returns early, with only its background set.
                if (commentView == null) {
                    return view;
                }
                try {
                    BookView bookView = view.findViewById(R.id.bookView);
                    ChapterBean cb;
                    if (null != bookView) {
                        TxtChapter chapterBean = ChapterPaginator.getInstance().getCachedChapter(content.chapterIndex);
                        bookView.updateChapter(novel, chapterBean, content);
                    }
                    // The comment data needs both the chapter bean for this page's chapter and the
                    // novel; if either is missing the switch is left with the comment view empty,
                    // but the page is still added.
                    cb = ChapterPaginator.getInstance().getChapterBean(items.get(position).chapterIndex);
                    if (cb == null) {
                        break;
                    }
                    if (novel == null) {
                        break;
                    }

                    // Ids are passed as strings by appending an empty string to the numbers.
                    commentView.updateData(novel.getNovelId() + "", cb.translateScoreId + "",
                            content.commentText, content.points, novel.authorId, content.commentAnswers);
                } catch (Exception e) {
                    LogUtil.INSTANCE.e(logTag, e.getMessage());
                }
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.view_answer_horizontal, null);
                RelativeLayout rl4 = view.findViewById(R.id.rl);
                rl4.setBackgroundColor(ReadSettingUtil.INSTANCE.bgColorId());

                BookView answerBookView = view.findViewById(R.id.bookView);
                AnswerView answerView = view.findViewById(R.id.answerView);
                // A missing answer view or a missing chapter bean hides the whole page and returns
                // it at once.
                if (answerView == null) {
                    view.setVisibility(View.GONE);
                    return view;
                }
                ChapterBean cb2 = ChapterPaginator.getInstance().getChapterBean(items.get(position).chapterIndex);
                if (cb2 == null) {
                    view.setVisibility(View.GONE);
                    return view;
                }
                try {
                    // The question data and the chapter text are set only when the layout has a
                    // book view.
                    if (null != answerBookView) {
                        answerView.setData(novel.getNovelId() + "", cb2.getNovelChapterId() + "", cb2.questionId,
                                content.questionText, content.answerList, cb2.rewardGold);
                        TxtChapter chapterBean = ChapterPaginator.getInstance().getCachedChapter(content.chapterIndex);
                        answerBookView.updateChapter(novel, chapterBean, content);
                    }
                } catch (Exception e) {
                    LogUtil.INSTANCE.e(logTag, e.getMessage());
                }


                break;

            case 6:
                view = LayoutInflater.from(context).inflate(R.layout.view_ad_video_horizon, null);
                RelativeLayout rlRoot = view.findViewById(R.id.rl_root);
                BookView bookView3 = view.findViewById(R.id.bookView);
                try {
                    if (null != bookView3) {
                        // This page sets its text through setData, with null in place of the
                        // chapter bean.
                        bookView3.setData(novel, ChapterPaginator.getInstance().getCachedChapter(content.chapterIndex),
                                content, null);
                    }
                } catch (Exception e) {
                    LogUtil.INSTANCE.e(logTag, e.getMessage());
                }
                HorizontalAdVideoView horizontalAdVideoView = view.findViewById(R.id.adVideoView);
                rlRoot.setBackgroundColor(ReadSettingUtil.INSTANCE.bgColorId());

                // The video data is set only when the paginator has a chapter bean for this page's
                // chapter.
                if (ChapterPaginator.getInstance().getChapterBean(items.get(position).chapterIndex) != null) {
                    horizontalAdVideoView.setData(items.get(position).videoData);
                }
                // The empty listener makes the root clickable, so taps are consumed here instead
                // of reaching the views behind the page.
                view.setOnClickListener(BookPageAdapter::doNothing);


                break;

            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.view_book, null);

                // May be null; the reward check, the book view, the pay view and the reward click
                // handler all read it.
                ChapterBean chapterBean = ChapterPaginator.getInstance().getChapterBean(items.get(position).chapterIndex);
                BookView bookView = view.findViewById(R.id.bookView);
                TextView tvReward = view.findViewById(R.id.tv_reward);
                RelativeLayout rl = view.findViewById(R.id.rl_reward);
                ImageView iv_reward = view.findViewById(R.id.iv_reward);
                // The reward button starts hidden and is shown only when all the checks below
                // pass; a failure while theming it is ignored and leaves the default look.
                rl.setVisibility(View.GONE);
                try {
                    if (ReadSettingUtil.INSTANCE.isDay()) {
                        rl.setBackgroundResource(R.drawable.bg_give_reward_new);
                        tvReward.setTextColor(context.getResources().getColor(com.belsavan.easyad.R.color.white));
                        iv_reward.setImageResource(R.drawable.icon_vote_integral_white);
                    } else {
                        rl.setBackgroundResource(R.drawable.bg_give_reward_new_night);
                        tvReward.setTextColor(context.getResources().getColor(R.color.colorb7b4b1));
                        iv_reward.setImageResource(R.drawable.icon_vote_integral_black_night);
                    }
                } catch (Exception e) {

                }

                BalanceAdequateView chapterPayView = view.findViewById(R.id.balanceAdequateView);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl.getLayoutParams();
                // All five conditions must hold: rewards are enabled on the page, its mark is
                // nonzero, more than 75 dp of screen remain below offsetY, the chapter bean
                // exists, and its whetherToReward is 1. With a 2000 px screen and 225 px for 75
                // dp, an offsetY of 1800 leaves 200 px, which fails.
                if (content.rewardEnabled &&
                        content.rewardMark != 0 &&
                        ReadSettings.getInstance().screenHeight - content.offsetY > ScreenUtils.dip2px(App.instance, 75) &&
                        chapterBean != null &&
                        chapterBean.whetherToReward == 1
                ) {
                    if (rewardRatio > 0) {
                        // nextInt(100) gives 0 to 99, so a ratio of 30 shows the button for draws
                        // 0 to 29, about 30 pages in 100; any ratio of 100 or more always shows
                        // it.
                        if (random.nextInt(100) < rewardRatio) {
                            rl.setVisibility(View.VISIBLE);
                            // The button sits 75 dp below the page's offset: with offsetY 1000 and
                            // 225 px for 75 dp, topMargin becomes 1225, which the check above
                            // keeps inside the screen.
                            layoutParams.topMargin = content.offsetY + ScreenUtils.dip2px(App.instance, 75);
                            rl.setLayoutParams(layoutParams);
                        }
                    }
                }

                // The listener is set even while the button is hidden; the handler itself returns
                // when the chapter bean is null.
                rl.setOnClickListener(v -> {
                    onRewardClick(chapterBean, v);
                });

                if (null != bookView) {
                    try {
                        // A failure while setting the text is logged, and the gesture callback
                        // below is still attached.
                        TxtChapter mCachedChapter = ChapterPaginator.getInstance().getCachedChapter(items.get(position).chapterIndex);
                        bookView.setData(novel, mCachedChapter, items.get(position), chapterBean);
                    } catch (Exception e) {
                        LogUtil.INSTANCE.e(logTag, e.getMessage());
                    }
                    // Each gesture method logs its name and then forwards the gesture to the
                    // adapter's callback when one is set; isEnabled answers true without asking
                    // that callback.
                    bookView.setCallBack(new ReadListener() {
                        @Override
                        public void onTouchClearCursor() {
                            LogUtil.INSTANCE.e(logTag, "onTouchClearCursor");
                            if (callback != null) {
                                callback.onTouchClearCursor();
                            }
                        }

                        @Override
                        public void onCenter() {
                            LogUtil.INSTANCE.e(logTag, "center");
                            if (callback != null) {
                                callback.onCenter();
                            }
                        }

                        @Override
                        public void onIconClick(int optionType, int cmtType) {
                            LogUtil.INSTANCE.e(logTag, "onIconClick");
                            if (callback != null) {
                                callback.onIconClick(optionType, cmtType);
                            }
                        }

                        //----监听选中-----
                        @Override
                        public void onLongPress(boolean isResetLeftCursor, float x, float y, int line, int index) {
                            LogUtil.INSTANCE.e(logTag, "onLongPress");
                            if (callback != null) {
                                callback.onLongPress(isResetLeftCursor, x, y, line, index);
                            }
                        }

                        //----分页----
                        @Override
                        public void prePage() {
                            LogUtil.INSTANCE.e(logTag, "prePage");
                            if (callback != null) {
                                callback.prePage();
                            }
                        }

                        @Override
                        public void nextPage() {
                            LogUtil.INSTANCE.e(logTag, "nextPage");
                            if (callback != null) {
                                callback.nextPage();
                            }
                        }

                        @Override
                        public boolean isEnabled() {
                            return true;
                        }
                    });

                }
                // The pay view is shown only for a chapter bean whose vip value is 1 and whose
                // fullContent is present and differs from "true"; every other case hides it.
                if (null != chapterBean) {
                    if (chapterBean.getVip() == 1) {
                        if (chapterPayView != null) {
                            String fullContent = chapterBean.getFullContent();
                            chapterBean.getBalanceGold();
                            chapterBean.getGold();

                            if (fullContent != null && !fullContent.equals("true")) {  //需要用灵币购买
                                if (context instanceof ReadActivity) {
                                    ReadActivity readActivity = (ReadActivity) context;
                                    // 已经激励视频加载成功并且有广告内容，那么显示看广告，否则还是显示普通点击
                                    if (ADUtil.isShowAdViewByCode("novel_chapter_point_miss") && RewardAdUtil.getInstance().isRewardAdReady()) {
                                        chapterPayView.hideAgreeAutoPay(true);
                                        chapterPayView.setChapterState(2, items.get(position).chapterIndex);
                                    } else {
                                        chapterPayView.hideAgreeAutoPay(false);
                                        chapterPayView.setChapterState(3, items.get(position).chapterIndex);
                                    }

                                }

                                chapterPayView.setVisibility(View.VISIBLE);
                                chapterPayView.setData(chapterBean);
                            } else {  //已经订阅了这章的阅读
                                setViewVisibility(chapterPayView, View.GONE);
                            }
                        }
                    } else {  //不需要用灵币购买本章
                        setViewVisibility(chapterPayView, View.GONE);
                    }
                } else {  // 未获取到chapter 时， 隐藏掉灵币支付提示View
                    setViewVisibility(chapterPayView, View.GONE);
                }
        }

        // The view is added to the container and then returned as the page's key object.
        container.addView(view);
        return view;
    }

    /**
     * Null-safe, since findViewById returns null when a layout lacks the id.
     */
    public final void setViewVisibility(View view, int hide) {
        if (null != view) {
            view.setVisibility(hide);
        }
    }

    /**
     * Static so the recommendation listener can call it; it hides both the heading and the list.
     */
    public static void hideRecommend(TextView tvRecommendForU, BookOverRecommend bookOverRecommend) {
        tvRecommendForU.setVisibility(View.GONE);
        bookOverRecommend.setVisibility(View.GONE);
    }

    /**
     * Empty click handler; attaching it is enough to make a view consume taps.
     */
    public static void doNothing(View v) {
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison, because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    /**
     * 结尾书荐章节点击打开书城的Tab
     *
     * @param view 点击事件view
     */
    private void openBookCity(View view) {
        // Builds the home screen intent with the tab key and starts it from the adapter's context.
        context.startActivity(HomeActivity.Companion.getIntent(context, "Tab_Book_City"));
    }

    /**
     * Receives the reward configuration result. The loading dialog is closed first, so a null
     * result still clears it. Nothing is shown if the activity is finishing or destroyed. The
     * novel id, chapter id and source are stored on HomeActivity's companion before the dialog
     * opens, and the dialog does not close on an outside touch.
     */
    private void showRewardDialog(ChapterBean chapterBean, PointsConfiguration data) {
        LoadingDailog.dismiss();
        if (data == null) {
            return;
        }
        try {
            LoadingDailog.dismiss();
            if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                return;
            }
            HomeActivity.Companion.setNovelId(chapterBean.getNovelId() + "");
            HomeActivity.Companion.setNovelChapterId(chapterBean.getNovelChapterId() + "");
            HomeActivity.Companion.setSource("novel_reading_tip");

            GiveRewardDialog giveRewardDialog = new GiveRewardDialog(context, chapterBean.getNovelId() + "", data, new RewardSubmitCallback(chapterBean), "read");
            new XPopup.Builder(context).dismissOnTouchOutside(false)
                    .setPopupCallback(new ReadActivity.PopupListener())
                    .asCustom(giveRewardDialog).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The checks run in order: throttle by view id, then a null chapter bean, then login. A user
     * who is not logged in gets no loading dialog and no request.
     */
    private void onRewardClick(ChapterBean chapterBean, View v) {
        if (ClickThrottleUtils.isFastClick(v.getId())) {
            return;
        }

        if (null == chapterBean) {
            return;
        }

        if (LoginUtil.INSTANCE.isLogin(context)) {
            LoadingDailog.show(context, com.belsavan.easyad.R.string.loading);
            RewardConfigurationReq req = new RewardConfigurationReq();

            // The configuration result goes straight to showRewardDialog together with the chapter
            // bean captured for this page.
            JavaToKotlinNet.INSTANCE.rewardConfiguration(req, result -> showRewardDialog(chapterBean, result));
        }
    }

    /**
     * Holds the chapter bean the reward dialog was opened for; after a submit, its popUps value
     * picks the next step.
     */
    private class RewardSubmitCallback extends GiveRewardDialog.RewardListener {
        ChapterBean chapterBean;

        RewardSubmitCallback(ChapterBean bean) {
            chapterBean = bean;
        }

        @Override
        public void submit() {
            // When popUps is 0, a coupon request is posted on the message bus channel; otherwise a
            // comment dialog opens, but only for a logged-in user whose context is an Activity.
            if (chapterBean.popUps == 0) {
                MessageBus.get("Request_Try_Coupon").post("");
            } else {
                if (LoginUtil.INSTANCE.isLogin(context) && context instanceof Activity) {
                    // The comment dialog gets this novel's id, and its listener posts the same
                    // coupon request when it closes, so both routes end in that request.
                    CommentBookDialog commentBookDialog = new CommentBookDialog((Activity) context, 5, "", chapterBean.getNovelId() + "", 0, new CouponDialogListener());
                    new XPopup.Builder(context).setPopupCallback(commentBookDialog).asCustom(commentBookDialog).show();
                }
            }
        }

        private class CouponDialogListener implements DialogActionListener {

            @Override
            public void justClose() {
                MessageBus.get("Request_Try_Coupon").post("");
            }

            @Override
            public void add(int point) {

            }


        }
    }
}
