/*
 * Binds reader pages in a vertical RecyclerView, rendering each TxtPage by its type as a text
 * page, a loading row or a native ad row. Text pages are drawn by VerticalBookView, whose touch
 * events are forwarded to the outer PageActionListener, and may show a reward button and a
 * paid-chapter panel driven by the chapter's ChapterBean. The reward button requests the points
 * configuration; RewardCallback then opens RewardPointsPopup with a PopUpTask whose showPopUp can
 * open a rating popup. Ad rows and the paywall consult RewardAdHelper instances on the hosting
 * ReadActivity, so those parts act only when the context is a ReadActivity.
 */
package com.sky.novel.adaper;

import common.lib.core.utils.SharedPrefs;
import toolkit.lib.core.util.LogUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pointsculture.finovel.R;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.request.RewardPointsConfigurationReq;
import com.sky.novel.pojo.ChapterBean;
import com.sky.novel.pojo.NovelBean;
import com.sky.novel.ui.activity.ReadActivity;
import com.sky.novel.ui.widget.NativeAdView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.widget.dialog.loading.LoadingDialog;
import app.core.base.listener.PageActionListener;
import com.app.core.util.ChapterManager;
import app.core.base.util.DisplayUtil;
import app.core.base.util.NetworkUtil;
import app.core.net.account.UserAccount;
import app.common.core.util.ClickFilter;
import com.app.common.util.RewardAdHelper;

import xyz.jaldedex.myreader.widget.page.BalanceAdequateView;
import xyz.jaldedex.myreader.widget.page.DrawConfig;
import xyz.jaldedex.myreader.widget.page.TxtPage;
import xyz.jaldedex.myreader.widget.page.VerticalBookView;

public class VerticalBookPageAdapter extends BaseMultiItemQuickAdapter<TxtPage, BaseViewHolder> {

    public static final String LOG_TAG = "VerticalBookPageAdapter";
    /**
     * Used for resources, network checks and popups; paywall ad states, ad tips and ad clicks only
     * act when it is a ReadActivity.
     */
    public Context context;
    public List<TxtPage> pageList;
    public PageActionListener listener;
    public NovelBean novel;

    public static String getTag() {
        return LOG_TAG;
    }

    /**
     * The same list is kept as pageList and indexed by the holder's adapter position in convert.
     * Item type 0 maps to the page layout, 1 to the loading row and 2 to the ad row, and
     * TxtPage.type selects among them.
     */
    public VerticalBookPageAdapter(Context context, List<TxtPage> data, NovelBean novel, PageActionListener listener) {
        super(data);
        this.context = context;
        this.pageList = data;
        this.novel = novel;
        this.listener = listener;
        addItemType(0, R.layout.sky_view_vertical_book);
        addItemType(1, R.layout.view_loading);
        addItemType(2, R.layout.view_ad_vertical);
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, TxtPage item) {
        // Marking the holder non-recyclable keeps RecyclerView from handing this view, with its
        // listeners and adjusted heights, to another position.
        helper.setIsRecyclable(false);
        // pos indexes pageList; the page read from it drives the chapter lookups alongside item.
        int pos = helper.getAdapterPosition();
        switch (item.type) {
            case 0:
                // May be null when the chapter manager has no bean for this chapter index; each
                // later use is null-guarded.
                ChapterBean chapterBean = ChapterManager.getInstance().getChapterBean(pageList.get(pos).chapterPos);
                VerticalBookView bookView = helper.getView(R.id.bookView);
                TextView txtReward = helper.getView(R.id.tv_reward);
                RelativeLayout containerLayout = helper.getView(R.id.rl_content_container);
                containerLayout.setBackgroundColor(DrawConfig.getInstance().mSettingManager.getBgColor());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bookView.getLayoutParams();
                ViewGroup.MarginLayoutParams containerlayoutParams = (RecyclerView.LayoutParams) containerLayout.getLayoutParams();

                txtReward.setVisibility(View.GONE);

                // Theme styling errors are swallowed so a missing resource does not stop the page
                // from binding.
                try {
                    if (DrawConfig.getInstance().mSettingManager.isDayStyle()) {
                        txtReward.setBackgroundResource(R.drawable.bg_give_reward);
                        txtReward.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable nav_up = context.getResources().getDrawable(R.drawable.icon_vote_integral_white);
                        txtReward.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
                    } else {
                        txtReward.setBackgroundResource(R.drawable.bg_give_reward_night);
                        txtReward.setTextColor(context.getResources().getColor(R.color.color808080));
                        Drawable nav_up = context.getResources().getDrawable(R.drawable.icon_vote_integral_black_night);
                        txtReward.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
                    }
                } catch (Exception e) {
                }

                // A chapter's last page (except at position 0) is cut to its text height. The
                // container grows by 70dp for the reward button only when more than that much
                // space remains and the chapter allows rewards: visible height 1800px, page
                // 1200px, 70dp = 210px at density 3 gives 600 > 210, so the container becomes
                // 1410px.
                if (item.isLastPage && item.position != 0) {
                    layoutParams.height = item.height;
                    bookView.setLayoutParams(layoutParams);

                    if (DrawConfig.getInstance().mVisibleHeight - item.height > DisplayUtil.dp2px(70) && chapterBean != null && chapterBean.whetherToReward == 1) {
                        containerlayoutParams.height = item.height + DisplayUtil.dp2px(70);
                        txtReward.setVisibility(View.VISIBLE);
                    } else {
                        containerlayoutParams.height = item.height;
                    }
                } else {
                    // Every other page fills the viewport.
                    layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    containerlayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    bookView.setLayoutParams(layoutParams);
                }

                // Set even while the button is hidden; requestReward ignores a null chapter.
                txtReward.setOnClickListener(view -> {
                    requestReward(chapterBean, view);
                });

                BalanceAdequateView balanceAdequateView = helper.getView(R.id.balanceAdequateView);
                if (bookView != null) {
                    // Binds the page text with its book chapter; the callback below only logs and
                    // forwards each event to the adapter's listener when one is set.
                    bookView.setTxtPage(novel, ChapterManager.getInstance().getBookChapter(pageList.get(pos).chapterPos),
                            pageList.get(pos), false);
                    bookView.setCallBack(new PageActionListener() {
                        @Override
                        public boolean onTouch() {
                            // Always claims the touch without consulting the outer listener.
                            return true;
                        }

                        @Override
                        public void center() {
                            LogUtil.d(LOG_TAG, "center");
                            if (listener != null) {
                                listener.center();
                            }
                        }

                        @Override
                        public void prePage() {
                            LogUtil.d(LOG_TAG, "prePage");
                            if (listener != null) {
                                listener.prePage();
                            }
                        }

                        @Override
                        public void nextPage() {
                            LogUtil.d(LOG_TAG, "nextPage");
                            if (listener != null) {
                                listener.nextPage();
                            }
                        }

                        @Override
                        public void onIconClick(int chapterPos, int page) {
                            LogUtil.d(LOG_TAG, "onIconClick");
                            if (listener != null) {
                                listener.onIconClick(chapterPos, page);
                            }
                        }

                        @Override
                        public void onTouchClearCursor() {
                            LogUtil.d(LOG_TAG, "onTouchClearCursor");
                            if (listener != null) {
                                listener.onTouchClearCursor();
                            }
                        }

                        @Override
                        public void onLongPress(boolean isSelectMode, float x, float y,
                                                int chapterIndex, int startPagePos) {
                            LogUtil.d(LOG_TAG, "onLongPress");
                            if (listener != null) {
                                listener.onLongPress(isSelectMode, x, y, chapterIndex, startPagePos);
                            }
                        }
                    });
                }
                if (chapterBean != null) {
                    // Paid chapters (vip == 1) get the balance panel unless fullContent marks the
                    // text as available.
                    if (chapterBean.getVip() == 1 && balanceAdequateView != null) {
                        String fullContent = chapterBean.getFullContent();
                        // Balance minus chapter price: balance 30 and price 50 give -20, taking
                        // the ad branch below; balance 50 and price 30 give 20 and status 1.
                        int requiredGold = chapterBean.getBalanceGold() - chapterBean.getGold();
                        // A null fullContent is treated like "true" and hides the panel.
                        if (fullContent == null || fullContent.equals("true")) {
                            setViewVisibility(balanceAdequateView, View.GONE);
                        } else {
                            // A short balance or no logged-in user picks status 2 or 3 by whether
                            // the ReadActivity's reward ad is ready; outside a ReadActivity no
                            // status is set here, yet the panel is still shown with the chapter
                            // data.
                            if (requiredGold < 0 || TextUtils.isEmpty(UserAccount.getUserId())) {
                                if (context instanceof ReadActivity) {
                                    RewardAdHelper pointAdHelper = ((ReadActivity) context).pointAdHelper;
                                    if (pointAdHelper != null && pointAdHelper.isReady()) {
                                        balanceAdequateView.updateUi(true);
                                        balanceAdequateView.setStatus(2, pageList.get(pos).chapterPos);
                                    } else {
                                        balanceAdequateView.updateUi(false);
                                        balanceAdequateView.setStatus(3, pageList.get(pos).chapterPos);
                                    }
                                }
                            } else {
                                balanceAdequateView.setStatus(1, pageList.get(pos).chapterPos);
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
            case 1:
                // Loading rows only take the reader's current background and text colours.
                RelativeLayout layoutLoading = helper.getView(R.id.rl_loading);
                TextView txtLoading = helper.getView(R.id.tv_loading);
                layoutLoading.setBackgroundColor(DrawConfig.getInstance().mSettingManager.getBgColor());
                txtLoading.setTextColor(DrawConfig.getInstance().mSettingManager.getTextColor());
                break;
            case 2:
                RelativeLayout rl_ad = helper.getView(R.id.rl_ad);
                // An ad row without a loaded native ad is hidden.
                if (item.nativeAd != null) {
                    rl_ad.setVisibility(View.VISIBLE);
                    rl_ad.setBackgroundColor(DrawConfig.getInstance().mSettingManager.getBgColor());
                    NativeAdView nativeAdView = helper.getView(R.id.adContainer);

                    TextView txt_tips = helper.getView(R.id.tv_tips);
                    // The tip embeds the configured minute count, read as 0 when the preference is
                    // absent.
                    txt_tips.setText(context.getString(R.string.watch_video_remove_ad, "" +
                            SharedPrefs.getInt("app_config_free_advert_minute", 0)));
                    if (DrawConfig.getInstance().mSettingManager.isDayStyle()) {
                        txt_tips.setTextColor(context.getResources().getColor(R.color.color7));
                    } else {
                        txt_tips.setTextColor(context.getResources().getColor(R.color.color5));
                    }

                    // The ad view is bound only while the ReadActivity-wide flag allows native
                    // ads; otherwise the row still shows its background and tip.
                    if (ReadActivity.isNativeAdEnabled) {
                        nativeAdView.setmNativeAd(item.nativeAd);
                    }

                    if (txt_tips != null) {
                        if (context instanceof ReadActivity) {
                            ReadActivity readActivity = (ReadActivity) context;
                            RewardAdHelper pointAdHelper2 = readActivity.pointAdHelper2;
                            // The tip shows only when the second reward helper exists, the minute
                            // count is non-zero and the helper reports ready; outside a
                            // ReadActivity its visibility is left as the layout set it.
                            if (pointAdHelper2 != null &&
                                    SharedPrefs.getInt("app_config_free_advert_minute", 0) != 0) {
                                pointAdHelper2.checkReady(new RewardAdHelper.ReadyCallback() {
                                    @Override
                                    public void onResult(boolean isUnlock) {
                                        if (isUnlock) {
                                            txt_tips.setVisibility(View.VISIBLE);
                                        } else {
                                            txt_tips.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            } else {
                                txt_tips.setVisibility(View.GONE);
                            }
                        }
                        // Tapping the tip tries to play the reward ad through onAdClick.
                        txt_tips.setOnClickListener(view -> onAdClick(view));
                    }
                } else {
                    rl_ad.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Ignores a null view, so callers need no null check.
     */
    public final void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Runs from the reward button: debounced by ClickFilter on the view id, then skipped for a
     * null chapter or no network. Otherwise a loading dialog is shown and the user's points
     * configuration is requested; RewardCallback dismisses the dialog on success or failure and
     * opens the reward popup on success.
     */
    private void requestReward(ChapterBean chapterBean, View view) {
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        if (chapterBean == null) {
            return;
        }
        if (NetworkUtil.isAvailable(context)) {
            LoadingDialog.show(context, com.tapjoy.android.R.string.loading);
            PostEngine.request(new RewardPointsConfigurationReq(UserAccount.getUserId()),
                    context, new RewardCallback(this, chapterBean));
        }
    }

    /**
     * Requires a ReadActivity with both its second reward helper and its reward callback set; once
     * the helper reports ready, the ad is shown with that callback and adMode is set to 1,
     * otherwise nothing happens.
     */
    private void onAdClick(View view) {
        if (context instanceof ReadActivity) {
            ReadActivity readActivity = ((ReadActivity) context);
            RewardAdHelper pointAdHelper2 = readActivity.pointAdHelper2;
            if (pointAdHelper2 == null || readActivity.rewardCallback == null) {
                return;
            }
            pointAdHelper2.checkReady(new RewardAdHelper.ReadyCallback() {
                @Override
                public void onResult(boolean isUnlock) {
                    if (isUnlock) {
                        readActivity.pointAdHelper2.showAd(readActivity.rewardCallback);
                        readActivity.adMode = 1;
                    }
                }
            });
        }
    }
}
