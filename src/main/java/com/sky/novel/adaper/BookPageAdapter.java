/*
 * Builds the pages of a reading pager from a shared list of TxtPage objects, and picks each page's
 * layout by its type: 0 for chapter text, 1 for a loading placeholder and any other value for a
 * native-ad page. Text pages are drawn by a BookView whose gestures are relayed to the adapter's
 * PageCallback. They can also show a reward button and a VIP balance panel, both driven by the
 * ChapterBean that ChapterManager holds for the page's chapter position. Tapping the reward button
 * sends a points-configuration request, and RewardConfigCallback turns the reply into a popup. Ad
 * pages can offer a rewarded video through the hosting ReadActivity.
 */
package com.sky.novel.adaper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.widget.dialog.loading.LoadingDialog;
import com.mcs.viewpager.PagerAdapter;
import com.pointsculture.finovel.R;
import com.reader.app.event.RemoveAdEvent;
import com.reader.app.page.PageCallback;
import com.app.core.util.ChapterManager;
import support.common.base.util.DisplayUtils;
import toolkit.android.common.util.network.NetworkUtils;
import common.app.core.util.ClickUtils;
import com.app.common.util.RewardAdHelper;
import app.core.common.user.UserManager;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.request.RewardPointsConfigurationReq;
import com.sky.novel.pojo.ChapterBean;
import com.sky.novel.pojo.NovelBean;
import com.sky.novel.ui.activity.ReadActivity;
import com.sky.novel.ui.widget.NativeAdView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import common.lib.core.utils.SharedPrefs;
import common.lib.core.utils.LogUtils;

import xyz.jaldedex.myreader.widget.page.BalanceAdequateView;
import xyz.jaldedex.myreader.widget.page.BookView;
import xyz.jaldedex.myreader.widget.page.DrawConfig;
import xyz.jaldedex.myreader.widget.page.TxtPage;

/**
 * @describe 书籍页内容adapter
 */
public class BookPageAdapter extends PagerAdapter {

    /**
     * Log tag for every LogUtils call here, also returned by getTag.
     */
    public static final String TAG = "BookPageAdapter";
    /**
     * Used to inflate layouts and resolve resources, and cast to ReadActivity for its ad helpers;
     * public because RewardConfigCallback and RewardDialogListener read it through the adapter.
     */
    public Context context;
    /**
     * Held by reference, so getCount and instantiateItem always see the caller's current list
     * contents.
     */
    public List<TxtPage> pages;
    /**
     * Passed unchanged to every BookView.setTxtPage call.
     */
    public NovelBean novel;
    /**
     * May be null; each relayed gesture checks it before forwarding.
     */
    public PageCallback callBack;

    /**
     * Leaves every field null, so context and pages must be assigned before the pager asks for a
     * count or an item.
     */
    public BookPageAdapter() {
    }

    public BookPageAdapter(Context context, List<TxtPage> pages, NovelBean novel, PageCallback callBack) {
        this.context = context;
        this.pages = pages;
        this.novel = novel;
        this.callBack = callBack;
    }

    /**
     * The object is never inspected; every page view gets the same answer.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // 数据变化时重建所有页面
        return -2;
    }

    /**
     * The inflated view is both added to the container and returned as the page key, which is why
     * isViewFromObject compares by identity and destroyItem casts the key back to a View.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View convertView;
        TxtPage page = pages.get(position);
        switch (page.type) {
            case 0://内容
                convertView = LayoutInflater.from(context).inflate(R.layout.sky_view_book, null);
                // May be null for a chapter ChapterManager does not hold; the reward and balance
                // logic below checks for that.
                ChapterBean chapterBean = ChapterManager.getInstance().getChapterBean(pages.get(position).chapterPos);
                final BookView bookView = convertView.findViewById(R.id.bookView);
                TextView tvReward = (TextView) convertView.findViewById(R.id.tv_reward);
                // Hidden by default and only shown when the layout check below passes.
                tvReward.setVisibility(View.GONE);
                // Day or night colours and icon for the reward button; any exception from the
                // settings or resources is swallowed and the page still builds.
                try {
                    if (DrawConfig.getInstance().mSettingManager.isDayStyle()) {
                        tvReward.setBackgroundResource(R.drawable.bg_give_reward);
                        tvReward.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable rewardDrawable = context.getResources().getDrawable(R.drawable.icon_vote_integral_white);
                        tvReward.setCompoundDrawablesWithIntrinsicBounds(rewardDrawable, null, null, null);
                    } else {
                        tvReward.setBackgroundResource(R.drawable.bg_give_reward_night);
                        tvReward.setTextColor(context.getResources().getColor(R.color.color808080));
                        Drawable rewardDrawable = context.getResources().getDrawable(R.drawable.icon_vote_integral_black_night);
                        tvReward.setCompoundDrawablesWithIntrinsicBounds(rewardDrawable, null, null, null);
                    }
                } catch (Exception e) {

                }
                BalanceAdequateView balanceAdequateView = convertView.findViewById(R.id.balanceAdequateView);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvReward.getLayoutParams();
                // The button is shown only on a chapter's last page with a nonzero page.position,
                // when the space below the text exceeds 70dp and the chapter has whetherToReward
                // == 1. Example at density 3 (70dp = 210px) with mVisibleHeight 1800: a page
                // height of 1650 leaves 150px, so the button stays hidden; a height of 1500 leaves
                // 300px, so it is shown with topMargin 1500 + 174 = 1674.
                if (page.isLastPage && page.position != 0 && DrawConfig.getInstance().mVisibleHeight - page.height > DisplayUtils.dp2px(70) && null != chapterBean && chapterBean.whetherToReward == 1) {
                    tvReward.setVisibility(View.VISIBLE);
                    layoutParams.topMargin = page.height + DisplayUtils.dp2px(58);
                    tvReward.setLayoutParams(layoutParams);
                }
                // Set even when the button is hidden; onRewardClick itself drops a null chapter
                // and fast repeat taps.
                tvReward.setOnClickListener(v -> onRewardClick(chapterBean, v));
                if (bookView != null) {
                    try {
                        // false marks a normal text page; the ad branch passes true with the
                        // previous page's data. A failure here is only logged, and the view is
                        // still added and returned.
                        bookView.setTxtPage(novel, ChapterManager.getInstance().getChapterData(pages.get(position).chapterPos), pages.get(position), false);
                    } catch (Exception e) {
                        LogUtils.d(TAG, e.getMessage());
                    }
                    // Wrapper that logs each gesture and forwards it to the adapter's callBack
                    // when one is set.
                    bookView.setCallBack(new PageCallback() {

                        @Override
                        public void nextPage() {
                            LogUtils.d(TAG, "nextPage");
                            if (callBack != null) {
                                callBack.nextPage();
                            }
                        }

                        @Override
                        public void prePage() {
                            LogUtils.d(TAG, "prePage");
                            if (callBack != null) {
                                callBack.prePage();
                            }
                        }

                        @Override
                        public void center() {
                            LogUtils.d(TAG, "center");
                            if (callBack != null) {
                                callBack.center();
                            }
                        }

                        // Always answers true and never consults callBack.
                        @Override
                        public boolean onTouch() {
                            return true;
                        }

                        @Override
                        public void onTouchClearCursor() {
                            LogUtils.d(TAG, "onTouchClearCursor");
                            if (callBack != null) {
                                callBack.onTouchClearCursor();
                            }
                        }

                        @Override
                        public void onLongPress(boolean isEdgeLR, float downX, float downY, int index, int pos) {
                            LogUtils.d(TAG, "onLongPress");
                            if (callBack != null) {
                                callBack.onLongPress(isEdgeLR, downX, downY, index, pos);
                            }
                        }

                        @Override
                        public void onIconClick(int clickType, int pos) {
                            LogUtils.d(TAG, "onIconClick");
                            if (callBack != null) {
                                callBack.onIconClick(clickType, pos);
                            }
                        }
                    });
                }
                // The panel is visible only for a VIP chapter (getVip() == 1) whose fullContent is
                // neither null nor "true". Status 1 is used when the balance covers the price and
                // a user token exists. Otherwise, in a ReadActivity, status 2 is used if the
                // reward ad is ready and status 3 if it is not. With another context no status is
                // set, but the panel is still shown with the chapter data.
                if (null != chapterBean) {
                    if (chapterBean.getVip() == 1 && null != balanceAdequateView) {
                        String fullContent = chapterBean.getFullContent();
                        // Balance left after paying for the chapter. Example: balanceGold 50 and
                        // gold 30 give 20, which takes the status 1 path when logged in;
                        // balanceGold 20 gives -10, which falls through to the ad check.
                        int bal = chapterBean.getBalanceGold() - chapterBean.getGold();
                        if (fullContent == null || fullContent.equals("true")) {
                            setViewVisibility(balanceAdequateView, View.GONE);
                        } else {
                            if (bal >= 0 && !TextUtils.isEmpty(UserManager.getToken())) {
                                balanceAdequateView.setStatus(1, pages.get(position).chapterPos);
                            } else if (context instanceof ReadActivity) {
                                RewardAdHelper pointHelper = ((ReadActivity) context).pointAdHelper;
                                if (pointHelper != null && pointHelper.isAdReady()) {
                                    balanceAdequateView.updateUi(true);
                                    balanceAdequateView.setStatus(2, pages.get(position).chapterPos);
                                } else {
                                    balanceAdequateView.updateUi(false);
                                    balanceAdequateView.setStatus(3, pages.get(position).chapterPos);
                                }
                            }
                            balanceAdequateView.setVisibility(View.VISIBLE);
                            balanceAdequateView.setData(chapterBean);
                        }
                    } else {
                        setViewVisibility(balanceAdequateView, View.GONE);
                    }
                } else {
                    setViewVisibility(balanceAdequateView, View.GONE);
                }
                break;
            // The loading page takes its background and text colours from the current reading
            // settings, so it matches the text pages.
            case 1://加载中
                convertView = LayoutInflater.from(context).inflate(R.layout.view_loading, null);
                RelativeLayout rlLoading = (RelativeLayout) convertView.findViewById(R.id.rl_loading);
                TextView loadingTv = (TextView) convertView.findViewById(R.id.tv_loading);
                rlLoading.setBackgroundColor(DrawConfig.getInstance().mSettingManager.getBgColor());
                loadingTv.setTextColor(DrawConfig.getInstance().mSettingManager.getTextColor());
                break;
            default://广告
                // Ad page; the whole ad area is hidden when the page carries no nativeAd.
                convertView = LayoutInflater.from(context).inflate(R.layout.sky_view_ad, null);
                RelativeLayout rlAd = (RelativeLayout) convertView.findViewById(R.id.rl_ad);
                if (page.nativeAd != null) {
                    rlAd.setVisibility(View.VISIBLE);
                    rlAd.setBackgroundColor(DrawConfig.getInstance().mSettingManager.getBgColor());
                    NativeAdView view = (NativeAdView) convertView.findViewById(R.id.adContainer);
                    TextView tvTips = (TextView) convertView.findViewById(R.id.tv_tips);
                    // Initial tip text uses the free-ad minutes stored under
                    // app_config_free_advert_minute, defaulting to 0.
                    tvTips.setText(context.getString(R.string.watch_video_remove_ad, SharedPrefs.getInt("app_config_free_advert_minute", 0) + ""));
                    if (DrawConfig.getInstance().mSettingManager.isDayStyle()) {
                        tvTips.setTextColor(context.getResources().getColor(R.color.color7));
                    } else {
                        tvTips.setTextColor(context.getResources().getColor(R.color.color5));
                    }
                    BookView adBookView = (BookView) convertView.findViewById(R.id.bookView);
                    if (null != adBookView) {
                        try {
                            // Redraws the previous page's text with the ad flag set, so an ad page
                            // must never sit at position 0 of the list.
                            adBookView.setTxtPage(novel, ChapterManager.getInstance().getChapterData(pages.get(position - 1).chapterPos), pages.get(position - 1), true);
                        } catch (Exception e) {
                            LogUtils.d(TAG, e.getMessage());
                        }
                    }
                    // The native ad is bound to its container only while the static ReadActivity
                    // flag allows it.
                    if (ReadActivity.isNativeAdEnabled) {
                        view.setmNativeAd(page.nativeAd);
                    }
                    // A one-element array, so the load listener and the click lambda can share a
                    // flag that Java would not let them reassign as a plain local.
                    final boolean[] adWatched = {false};
                    if(tvTips != null) {
                        if (context instanceof ReadActivity) {
                            ReadActivity activity = (ReadActivity) context;
                            // A rewarded video is offered only when pointAdHelper2 exists and the
                            // free-ad minutes are nonzero. Otherwise the tip shows the continue
                            // label and the flag stays false, so a tap posts RemoveAdEvent
                            // instead.
                            if (activity.pointAdHelper2 != null && SharedPrefs.getInt("app_config_free_advert_minute", 0) != 0) {
                                activity.pointAdHelper2.loadAd(new RewardAdHelper.OnAdLoadListener() {
                                    @Override
                                    public void onAdLoaded(boolean loaded) {
                                        // A successful load arms the flag and restores the
                                        // watch-video text; a failed load switches to the continue
                                        // label and disarms it.
                                        if (loaded) {
                                            adWatched[0] = true;
                                            tvTips.setText(context.getString(R.string.watch_video_remove_ad,SharedPrefs.getInt("app_config_free_advert_minute", 0) + ""));
                                        } else {
                                            tvTips.setText(R.string.continue_btn_1);
                                            adWatched[0] = false;
                                        }
                                    }
                                });
                            } else {
                                tvTips.setText(R.string.continue_btn_1);
                            }
                        }
                    }
                    // The flag is read when the tap happens, so a load that finishes after the
                    // page is built still changes what the tap does.
                    tvTips.setOnClickListener(v -> onRemoveAdClick(adWatched, v));
                } else {
                    rlAd.setVisibility(View.GONE);
                }
        }
        container.addView(convertView);
        return convertView;
    }

    /**
     * Does nothing unless the context is a ReadActivity. After a successful load, it shows the
     * reward ad and sets adMode to 1, but only when both the helper and the callback exist.
     * Otherwise it posts a RemoveAdEvent.
     */
    private void onRemoveAdClick(boolean[] adWatched, View v) {
        if ((context instanceof ReadActivity)) {
            if (adWatched[0]) {
                ReadActivity activity = (ReadActivity) context;
                if (activity.pointAdHelper2 != null && activity.rewardCallback != null) {
                    activity.pointAdHelper2.showRewardAd(activity.rewardCallback);
                    // Set right after asking the helper to show the ad, not when the ad completes.
                    ReadActivity.adMode = 1;
                }
            } else {
                EventBus.getDefault().post(new RemoveAdEvent());
            }
        }
    }

    /**
     * Follows the list's current size, so adding or removing pages changes the count on the next
     * query.
     */
    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Views are not cached, so a page that scrolls back into range is inflated again by
     * instantiateItem.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * 设置控件显示/隐藏状态
     *
     * @param view
     * @param display View的可见性
     */
    public final void setViewVisibility(View view, int display) {
        // Null-safe because findViewById can return null for balanceAdequateView.
        if (null != view) {
            view.setVisibility(display);
        }
    }

    /**
     * Taps are debounced per view id through ClickUtils. When offline nothing happens and no
     * message is shown. When online a loading dialog opens and RewardConfigCallback dismisses it
     * on success or failure.
     */
    private void onRewardClick(ChapterBean chapterBean, View view) {
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        if (null == chapterBean) return;
        if (NetworkUtils.isConnected(context)) {
            LoadingDialog.show(context, com.tapjoy.android.R.string.loading);
            PostEngine.request(new RewardPointsConfigurationReq(UserManager.getToken()), context, new RewardConfigCallback(this, chapterBean));
        }
    }

    public static String getTag() {
        return TAG;
    }
}
