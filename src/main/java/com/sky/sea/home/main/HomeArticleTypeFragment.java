/*
 * Runs the home screen's category area: a row of category tabs over a ViewPager with one
 * BookTypeFragment page per article category, plus a title bar, a gold-box reward icon, floating
 * task and reading-history banners, a lucky-draw guide overlay and a top ad slot. The fragment
 * implements HomeView, so it asks HomePresenterImpl for data and gets the results back through
 * callbacks such as onArticleTypesLoaded, updateGoldBox, updateTaskGuide and updateTaskRedPoint.
 * The category list comes first from MainApplication.articleTypes, then from ArticleCache, and
 * only then from the network. articleTypes and fragments grow together in the same order, so index
 * i of each describes the same category. createRootView must bind the views and build the state
 * view and adapters before loadArticleTypes runs. onVisible refreshes the per-visit data and
 * shares popup flags with other screens through PopupState.
 */
package com.sky.sea.home.main;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.pointsculture.finovel.R;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.GetNovelDetailInfoReq;
import com.sky.novel.net.response.GetLastTimeReadFlagResp;
import com.sky.novel.net.response.GetNovelDetailInfoResp;
import com.sky.novel.pojo.ChapterBean;
import com.sky.novel.pojo.NovelBean;
import com.sky.novel.ui.activity.NovelMainActivity;
import com.sky.novel.ui.activity.ReadActivity;
import com.sky.novel.ui.fragment.BookTypeFragment;
import com.sky.sea.MainApplication;
import com.sky.sea.adapter.BaseFragmentAdapter;
import com.sky.sea.base.BaseFragment;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.home.work.HomeMyColumnWorkActivity;
import com.sky.sea.net.HomeMyColumnBean;
import com.sky.sea.net.request.ArticleTypeListRequest;
import com.sky.sea.net.request.GetAppTaskStateRequest;
import com.sky.sea.net.request.GetHomePageFloatInfoRequest;
import com.sky.sea.net.request.GetUserFirstTaskInfoRequest;
import com.sky.sea.net.request.GetUserIsRewardWaitReceiveRequest;
import com.sky.sea.net.response.AdListPositionResponse;
import com.sky.sea.net.response.ArticleTypeListResponse;
import com.sky.sea.net.response.GetAppTaskStateResponse;
import com.sky.sea.net.response.GetHomePageFloatInfoResponse;
import com.sky.sea.net.response.GetUserFirstTaskInfoResponse;
import com.sky.sea.net.response.GetUserIsRewardWaitReceiveResponse;
import com.jalvilia.widget.GuideBookHistoryView;
import com.jalvilia.widget.GuideTaskView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lib.bus.live.event.core.EventChannel;
import common.app.core.MessageType;
import app.core.net.account.UserAccount;
import lib.core.app.adapter.ArticleTypeTabAdapter;
import common.app.core.event.EventKeys;
import lib.core.app.mvp.HomePresenterImpl;
import lib.core.app.mvp.home.HomePresenter;
import lib.core.app.mvp.home.HomeView;
import lib.core.app.util.AdConfig;
import lib.core.app.util.AdPositionHelper;
import lib.core.app.util.ArticleCache;
import app.common.core.util.ClickFilter;
import common.app.core.util.DensityUtils;
import common.app.core.util.RemoteConfig;
import common.app.core.util.StringUtils2;
import com.jalvilia.util.ToastUtils;
import lib.core.app.util.dialog.FirstTaskPopup;
import lib.core.app.util.dialog.GuideDialog;
import common.app.core.util.dialog.LoginDialog;
import lib.core.app.util.dialog.PopupState;
import lib.core.app.util.dialog.TaskBubbleHelper;
import common.app.core.util.view.PageStateView;
import com.reader.core.util.CacheStore;
import app.widget.dialog.loading.LoadingDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import common.lib.core.utils.SharedPrefs;

import xyz.jaldedex.myreader.greendao.service.BookService;

/**
 * Acts as the home category fragment and as the view half of the home presenter. It is registered
 * on the default EventBus from createRootView until onDestroy.
 */
public class HomeArticleTypeFragment extends BaseFragment implements View.OnClickListener, HomeView {

    /**
     * Returns the fragment last assigned in createRootView. It is null until a root view has been
     * created, and later creations overwrite it.
     */
    public static HomeArticleTypeFragment getInstance() {
        return instance;
    }

    public static HomeArticleTypeFragment instance;
    @ViewInject(R.id.title_iv_left_image)
    public ImageView titleLeftImage;
    @ViewInject(R.id.title_iv_title)
    public ImageView titleImage;
    @ViewInject(R.id.title_iv_right_image)
    public ImageView titleRightImage;
    @ViewInject(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @ViewInject(R.id.iv_pin_dao)
    public ImageView pinDaoView;
    @ViewInject(R.id.ll_ad_view)
    public LinearLayout adContainer;
    @ViewInject(R.id.gtv_book_history_guide)
    public GuideBookHistoryView bookHistoryGuide;
    @ViewInject(R.id.gtv_guide)
    public GuideTaskView taskGuide;
    @ViewInject(R.id.vp_article)
    public ViewPager articleViewPager;
    @ViewInject(R.id.iv_gold_box)
    public ImageView goldBoxView;
    /**
     * Category rows in tab order, handed to the tab adapter in initViews. It must stay
     * index-aligned with fragments, because onPageSelected and the refresh events look up
     * categories by pager position.
     */
    public List<ArticleTypeListResponse> articleTypes = new ArrayList<>();
    public ArticleTypeTabAdapter articleTypeAdapter;
    public BaseFragmentAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the selected page. onPageSelected and the HomeMyColumnBean event update it, and it
     * is read to re-post the current category and to open the column screen.
     */
    public int currentPosition = 0;
    public BookService bookService;
    public HomePresenter dataPresenter;
    public AdPositionHelper adManager;
    public ObjectAnimator goldBoxAnimator;
    public ArticleCache articleCache;
    /**
     * Key under which the raw category response string is kept in ArticleCache.
     */
    public String cacheKey = "ArticleTypeList";
    public static List articleTypeCache = new ArrayList();
    public Controller guideHelper;
    /**
     * Lifetime passed to ArticleCache.put, read from preferences in loadArticleTypes. It defaults
     * to 120 when the stored value is missing or not a number.
     */
    public int cacheTime;
    @ViewInject(R.id.fl_content)
    public FrameLayout contentFrame;
    /**
     * Loading, content and empty overlay built in initViews. Its retry click shows loading again
     * and reruns loadArticleTypes.
     */
    public PageStateView stateView;

    @Override
    public void showToast(String msg) {
        ToastUtils.show(getContext(),msg);
    }

    // Hides the reading history guide 15 seconds after it was shown
    public final void hideBookHistoryGuideDelayed() {
        // Observable.timer emits a single tick on RxJava's computation scheduler and then
        // completes. The work is therefore done in onComplete and not on the main thread directly.
        Observable.timer(15, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Long aLong) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Posts back to the view's UI thread, because the timer callback runs on a
                // background scheduler where touching the view is not allowed.
                bookHistoryGuide.post(new Runnable() {
                    @Override
                    public void run() {
                        // The user may already have closed the banner with its left button, so it
                        // is hidden only if it is still showing.
                        if (bookHistoryGuide.getVisibility() == View.VISIBLE){
                            bookHistoryGuide.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });


    }

    /**
     * Must run before loadArticleTypes, which needs stateView, pagerAdapter and articleTypeAdapter
     * to exist.
     */
    public final void initViews() {

        stateView = new PageStateView(getCurrentActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stateView != null) {
                    stateView.load();
                }
                loadArticleTypes();
            }
        });
        // The state view starts in its loading state until category data arrives or the empty
        // state is shown.
        stateView.load();
        contentFrame.addView(stateView.getView());
        pagerAdapter = new BaseFragmentAdapter(fragments, getChildFragmentManager());
        articleViewPager.setAdapter(pagerAdapter);

        CommonNavigator titleBarView = new CommonNavigator(getContext());
        // The tab callback acts only when the tapped index equals currentPosition. In that case it
        // posts that category object on the default EventBus, which works as a refresh request for
        // the already selected page. The size check skips a stale index when the list is shorter.
        articleTypeAdapter = new ArticleTypeTabAdapter(getContext(), articleTypes, articleViewPager, new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                if (currentPosition == position && articleTypes.size() > currentPosition) {
                    EventBus.getDefault().post(articleTypes.get(currentPosition));
                }
            }
        });

        // The navigator and the indicator share the same tab adapter. Calling
        // articleTypeAdapter.refresh later redraws the tabs from articleTypes.
        titleBarView.setAdapter(articleTypeAdapter);
        magicIndicator.setNavigator(titleBarView);
    }

    public final void observeLuckyDrawEvent() {
        // Passes the fragment as owner of the observation, and each payload is handed to
        // handleLuckyDrawJump.
        EventChannel.get().with(EventKeys.JumpToLuckyDraw).observe(HomeArticleTypeFragment.this, it -> handleLuckyDrawJump(it));
    }

    private void handleLuckyDrawJump(Object it) {
        String source;
        // The payload is cast directly, so any event value that is not a String would throw
        // ClassCastException here.
        source = (String) it;
        showLuckyDrawGuide(source);
    }

    @Override
    public void showFirstTaskDialog(GetUserFirstTaskInfoResponse task) {
        // Does nothing when the response or its task list is null or empty.
        if (task == null || task.getTaskInfo() == null || task.getTaskInfo().size() <= 0){
            return;
        }

        // PopupState.isDialogShowing is a shared flag, so this dialog is not stacked over another
        // one that is already open. It is also skipped when no activity is attached.
        if (!PopupState.isDialogShowing) {
            if (getCurrentActivity() != null){
                // Stores the device key under app_task_dialog_show_data. updateTaskGuide compares
                // against this key and stops requesting the first-task dialog on this device once
                // it has been shown.
                SharedPrefs.putString("app_task_dialog_show_data", DensityUtils.getDeviceKey());
                XPopup.Builder manager = new XPopup.Builder(getCurrentActivity());
                BasePopupView popupCallback = new FirstTaskPopup(getCurrentActivity(), task);
                manager.asCustom(popupCallback);
                popupCallback.show();
            }
        }
    }

    @Override
    @OnClick({R.id.iv_gold_box, R.id.iv_pin_dao})
    public void onClick(View v) {
        // Receives clicks bound by the xUtils @OnClick annotation for the gold box and the channel
        // button.
        switch (v.getId()) {
            case R.id.iv_gold_box:
                // An empty token means the user is logged out, so the login dialog opens in place
                // of the activity center.
                if (UserAccount.getToken().isEmpty()) {
                    new LoginDialog().show(getCurrentActivity());
                } else {
                    startActivity(TaskContreActivity.buildIntentWithType(getCurrentActivity(), RemoteConfig.getConfig("app_h5_activity_center").getLinkurl(), "app_h5_activity_center"));
                    // Resets the right icon to the plain check-in image, clearing any red dot set
                    // by updateTaskRedPoint.
                    titleRightImage.setImageResource(R.drawable.icon_check_in);
                }
                break;
            case R.id.iv_pin_dao:
                analytics.logEvent("Home", MainApplication.createActionBundle("home_moreclass"));
                // Sends the selected index as a string, so page 3 is sent as "3".
                startActivity(HomeMyColumnWorkActivity.newIntent(getCurrentActivity(), currentPosition + ""));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad helper only if loadAd ever created one.
        if (adManager != null) {
            adManager.release();
        }
        if (goldBoxAnimator != null) {
            goldBoxAnimator.cancel();
        }
        // Matches the register call in createRootView, so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeMyColumnBean homeMyColumnBean) {
        if (homeMyColumnBean == null) {
            return;
        }
        try {
            // currentPosition is assigned before the pager moves, so it changes even if
            // setCurrentItem throws and the exception is ignored.
            currentPosition = homeMyColumnBean.position;
            articleViewPager.setCurrentItem(currentPosition);
        } catch (Exception e) {
        }
    }

    /**
     * EventBus delivers to subscribers with higher priority first, so with priority 1 this handler
     * runs ahead of default-priority subscribers on the same thread mode. It reposts the current
     * category so that category is reloaded.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageType messageType) {
        if (MessageType.MESSAGETABARTICLEREFERSH == messageType) {
            if (articleTypes.size() > currentPosition) {
                EventBus.getDefault().post(articleTypes.get(currentPosition));
            }
        }
    }

    @Override
    public void updateGoldBox(GetUserIsRewardWaitReceiveResponse waitGoldResp) {
        // Stops any running wobble first, so every call starts from a known state before deciding
        // whether to animate again.
        if (goldBoxAnimator != null) {
            goldBoxAnimator.cancel();
        }
        if (waitGoldResp != null) {
            if ("1".equals(waitGoldResp.getIsShowImg())) {
                goldBoxView.setVisibility(View.VISIBLE);
                if (goldBoxAnimator != null) {
                    // Puts the pivot at the bottom centre so the box rocks on its base. For
                    // example, a 48 by 48 view gets pivot (24, 48). If the view has not been laid
                    // out yet, both values are 0.
                    goldBoxView.setPivotX(goldBoxView.getWidth() / 2);
                    goldBoxView.setPivotY(goldBoxView.getHeight());
                    goldBoxAnimator.start();
                }
            } else {
                // Any value other than "1", or a null response, hides the box with INVISIBLE,
                // which keeps its layout space, unlike GONE.
                goldBoxView.setVisibility(View.INVISIBLE);
            }
        } else {
            goldBoxView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void updateTaskGuide(GetHomePageFloatInfoResponse taskInfo) {
        // A non-null response shows the floating task banner with its title and a reward such as
        // "+50". A null response hides it.
        if (taskInfo != null) {
            taskGuide.setVisibility(View.VISIBLE);
            taskGuide.setTitle(taskInfo.getTaskTitle());
            taskGuide.setGold("+" + taskInfo.getRewardGold());
            // Requests first-task info only while the stored key differs from the current device
            // key, meaning showFirstTaskDialog has not yet run on this device. It passes false
            // here, while the banner click passes true.
            if (!DensityUtils.getDeviceKey().equals(SharedPrefs.getString("app_task_dialog_show_data", ""))){
                dataPresenter.requestFirstTaskInfo(new GetUserFirstTaskInfoRequest(), false);
            }
        } else {
            taskGuide.setVisibility(View.GONE);
        }
    }

    public void showLuckyDrawGuide(String source) {
        // new Handler() binds to the calling thread's Looper. A delay of 0 still defers the guide
        // to a later pass of that message queue.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The guide needs a host activity, so nothing is built once the fragment has
                    // been detached.
                    if (getActivity() == null) {
                        return;
                    }
                    Builder builder = NewbieGuide.with(getCurrentActivity());

                    builder.setLabel("showHotCommentGuide");
                    // With alwaysShow(true), NewbieGuide shows the page on every call instead of
                    // only once for this label.
                    builder.alwaysShow(true);
                    builder.setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {
                        }

                        @Override
                        public void onRemoved(Controller controller) {
                        }
                    });
                    GuidePage page = GuidePage.newInstance();
                    page.setEverywhereCancelable(true);
                    page.setLayoutRes(R.layout.guide_luck_draw_layout);
                    page.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                        @Override
                        public void onLayoutInflated(View view, Controller controller) {
                            TextView textView = (TextView) view.findViewById(R.id.tv_click_to_task);
                            // A source of "6" switches the caption to the bonus text. Every other
                            // source, including null, gets the lucky-draw text.
                            if ("6".equals(source)) {
                                textView.setText(StringUtils2.getString(getCurrentActivity(), R.string.click_ironsource_bonus));
                            } else {
                                textView.setText(StringUtils2.getString(getCurrentActivity(), R.string.click_for_lucky_draw));
                            }
                        }
                    });
                    ImageView view = titleRightImage;
                    HighLight.Shape type = HighLight.Shape.CIRCLE;
                    HighlightOptions.Builder optionsBuilder = new HighlightOptions.Builder();
                    // Tapping the highlighted icon repeats the title icon's action: logging, then
                    // the login dialog or the activity center. It also resets the icon and removes
                    // the overlay through guideHelper.
                    optionsBuilder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            analytics.logEvent("Home", MainApplication.createActionBundle("home_top_offer"));
                            if (UserAccount.getToken().isEmpty()) {
                                new LoginDialog().show(getCurrentActivity());
                            } else {
                                startActivity(TaskContreActivity.buildIntentWithType(getCurrentActivity(), RemoteConfig.getConfig("app_h5_activity_center").getLinkurl(), "app_h5_activity_center"));
                            }
                            titleRightImage.setImageResource(R.drawable.icon_check_in);
                            if (guideHelper != null) {
                                guideHelper.remove();
                            }
                        }
                    });
                    // Draws a circle around the right title icon with corner value 0 and 15
                    // padding, and routes taps on the hole to the options' click listener.
                    page.addHighLightWithOptions(view, type, 0, 15, optionsBuilder.build());
                    builder.addGuidePage(page);
                    // Keeps the controller in a field so the highlight click listener can remove
                    // the overlay later.
                    guideHelper = builder.build();
                    // The guide is built even when hidden, but it is shown only while the fragment
                    // is visible.
                    if (isVisible()) {
                        guideHelper.show();
                    }

                } catch (Exception e) {
                }
            }
        }, 0);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Clears the shared popup permission while the home area is hidden. onVisible sets it
        // again.
        PopupState.isPopupEnabled = false;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Logged-in users get the task red-dot state and the reward-box state refreshed.
        // Logged-out users have the box animation stopped and the box hidden.
        if (!UserAccount.getToken().isEmpty()) {
            requestAppTaskState();
            dataPresenter.requestRewardWaitState(new GetUserIsRewardWaitReceiveRequest());
        } else {
            if (goldBoxAnimator != null) {
                goldBoxAnimator.cancel();
            }
            goldBoxView.setVisibility(View.INVISIBLE);
        }

        fetchAdvertisingIdAsync();

        showTaskBubble();

        // Re-enables popups before requesting float info, whose callback can lead to the
        // first-task dialog.
        PopupState.isPopupEnabled = true;
        dataPresenter.requestHomePageFloatInfo(new GetHomePageFloatInfoRequest());
    }

    public final void fetchAdvertisingIdAsync() {
        // AdvertisingIdClient.getAdvertisingIdInfo blocks and must not be called on the main
        // thread, so it runs on a new plain thread.
        new Thread(() -> {
            reportAdvertisingId();
        }).start();
    }

    private void reportAdvertisingId() {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(getContext());
            String gaid = info.getId();
            boolean limitAdTracking = info.isLimitAdTrackingEnabled();
            // Saves the ad ID and the limit-tracking flag on each successful lookup. The saved
            // boolean is isLimitAdTrackingEnabled, so true means tracking is limited.
            SharedPrefs.putString("googleadid", gaid);
            SharedPrefs.putBoolean("adtrackingenabled", limitAdTracking);
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createRootView(LayoutInflater inflater) {
        // The view must be inflated and injected first, because every later step in this method
        // uses the injected fields.
        rootView = inflater.inflate(R.layout.frg_layout_home_article, null);
        ViewUtils.inject(this, rootView);
        bookService = BookService.getInstance();
        EventBus.getDefault().register(this);
        // Publishes this fragment through the static getInstance accessor.
        instance = this;
        dataPresenter = new HomePresenterImpl(this);
        // Order matters: the title bar and initViews run before setupListeners and
        // loadArticleTypes, which use the pager, state view and adapters those calls create.
        initTitleBar();
        initViews();
        setupListeners();
        loadArticleTypes();
        new GuideDialog(getActivity());
        observeLuckyDrawEvent();
        initGoldBoxAnimation();
        // Attaches the presenter to the host activity. This comes after loadArticleTypes, which
        // may already have issued a category request.
        dataPresenter.attach(getCurrentActivity());
        magicIndicator.canScrollHorizontally(1);
        loadAd("novel_list_top");
        return rootView;
    }

    public final void loadArticleTypes() {
        try {
            // Parses the cache lifetime preference. A missing value gives "120", and a non-numeric
            // value such as "abc" falls back to 120.
            cacheTime = Integer.valueOf(SharedPrefs.getString("app_article_list_cache_time", "120"));
        } catch (Exception e) {
            cacheTime = 120;
        }
        articleCache = ArticleCache.getInstance(getCurrentActivity());
        String cacheData = articleCache.get(cacheKey);
        // Takes the cached path when either the disk cache holds a string or the application keeps
        // an in-memory list. Otherwise it asks the presenter for the list.
        if (!TextUtils.isEmpty(cacheData) || (MainApplication.articleTypes != null && MainApplication.articleTypes.size() > 0)) {
            List<ArticleTypeListResponse> data = null;
            // The in-memory application list wins over the disk cache. It is set to null once
            // copied, so it is used only once.
            if (MainApplication.articleTypes != null && MainApplication.articleTypes.size() > 0) {
                data = MainApplication.articleTypes;
            } else {
                data = ArticleTypeListResponse.getclazz2(cacheData);
            }
            if (data != null && data.size() > 0) {
                stateView.showContent();
                articleTypes.clear();
                articleTypes.addAll(data);
                MainApplication.articleTypes = null;
                // Builds one BookTypeFragment per category with its id, name, recommend and
                // hot-comment flags as arguments, in the same order as articleTypes.
                for (ArticleTypeListResponse articleTypeList : articleTypes) {
                    Fragment frg = new BookTypeFragment();
                    Bundle args = new Bundle();
                    args.putString("catalogid", articleTypeList.getCatalogid());
                    args.putString("catalogname", articleTypeList.getCatalogname());
                    args.putString("recommend", articleTypeList.getRecommend());
                    args.putString("isLoadHotComment", articleTypeList.getIsLoadHotComment());
                    frg.setArguments(args);
                    fragments.add(frg);
                }
                // The channel button appears only for more than five categories, so 6 shows it and
                // 5 hides it.
                if (articleTypes.size() > 5) {
                    pinDaoView.setVisibility(View.VISIBLE);
                } else {
                    pinDaoView.setVisibility(View.GONE);
                }
                pagerAdapter.notifyDataSetChanged();
                articleTypeAdapter.refresh();
            } else {
                // A cache string that parses to null or an empty list also falls back to the
                // network request.
                dataPresenter.requestArticleTypes(new ArticleTypeListRequest());
            }
        } else {
            dataPresenter.requestArticleTypes(new ArticleTypeListRequest());
        }
    }

    public final void loadAd(String position) {
        try {
            // Positions that AdConfig does not hold as valid load nothing.
            if (!AdConfig.isValid(position)){
                return;
            }
            AdListPositionResponse ad = AdConfig.getPosition(position);
            // The helper is created once and then reused for later positions. onDestroy releases
            // it.
            if (null == adManager) {
                adManager = new AdPositionHelper(getCurrentActivity(), adContainer);
            }
            adManager.showAd(position, ad);
        } catch (Exception e) {

        }
    }

    public final void initGoldBoxAnimation() {
        // Rotation keyframes in degrees played over 1500 ms and repeated forever. Only
        // updateGoldBox starts the animation.
        goldBoxAnimator = ObjectAnimator.ofFloat(goldBoxView, "rotation", new float[]{0.0F, 8.0F, -20.0F, 6.0F, -6.0F, 0.0F, 1.0F, 0});
        goldBoxAnimator.setDuration(1500);
        goldBoxAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    public void onLastReadClicked(GetLastTimeReadFlagResp response) {
        // Skips UI work after the fragment is detached or its activity is destroyed, because a
        // late presenter callback would otherwise touch dead views.
        if (isDetached() || getCurrentActivity().isDestroyed()) {
            return;
        }
        if (response != null) {
            bookHistoryGuide.setVisibility(View.VISIBLE);
            bookHistoryGuide.setTitle(response.getName());
            bookHistoryGuide.setchapterNo(response.getChapterNo() + "");
            bookHistoryGuide.setBookPhoto(response.getPhoto());
            // Clicking the banner opens the book at the reported chapter through the private
            // overload. The banner hides itself after 15 seconds.
            bookHistoryGuide.setRootViewListener(v -> onLastReadClicked(response, v));
            hideBookHistoryGuideDelayed();
            return;
        }
        bookHistoryGuide.setVisibility(View.GONE);
    }

    @Override
    public void onArticleTypesLoaded(List<ArticleTypeListResponse> articleTypes, String data) {
        // A null or empty list switches the state view to empty, and its retry click reloads.
        if (articleTypes != null && articleTypes.size() > 0) {
            if (!TextUtils.isEmpty(data)) {
                // Caches the raw response string for cacheTime only when it is non-empty, and the
                // next loadArticleTypes call reads it.
                articleCache.put(cacheKey, data, cacheTime);
            }
            stateView.showContent();
            for (ArticleTypeListResponse articleTypeList : articleTypes) {
                Fragment frg = new BookTypeFragment();
                Bundle args = new Bundle();
                args.putString("catalogid", articleTypeList.getCatalogid());
                args.putString("catalogname", articleTypeList.getCatalogname());
                args.putString("recommend", articleTypeList.getRecommend());
                args.putString("isLoadHotComment", articleTypeList.getIsLoadHotComment());
                frg.setArguments(args);
                fragments.add(frg);
            }
            // New categories are appended after the page fragments are built, keeping both lists
            // in the same order.
            this.articleTypes.addAll(articleTypes);
            if (this.articleTypes.size() > 5) {
                pinDaoView.setVisibility(View.VISIBLE);
            } else {
                pinDaoView.setVisibility(View.GONE);
            }
            pagerAdapter.notifyDataSetChanged();
            articleTypeAdapter.refresh();
        } else {
            stateView.showEmpty();
        }
    }

    public final void initTitleBar() {
        titleLeftImage.setVisibility(View.GONE);
        // The left icon is hidden above, but its click handler is still wired.
        titleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ClickFilter drops rapid repeat taps on the same view id.
                if (ClickFilter.isFastClick(v.getId())) {
                    return;
                }
                analytics.logEvent("Home", MainApplication.createActionBundle("home_top_hot"));
                startActivity(NovelMainActivity.createIntentWithState(getCurrentActivity(), NovelMainActivity.taskFragmentTag, "1"));

            }
        });

        titleLeftImage.setImageResource(R.drawable.icon_hot_article);
        // Logs the tap, then either asks for login or opens the activity center with the
        // configured link and clears the red dot.
        titleRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics.logEvent("Home", MainApplication.createActionBundle("home_top_offer"));
                if (UserAccount.getToken().isEmpty()) {
                    new LoginDialog().show(getCurrentActivity());
                } else {
                    startActivity(TaskContreActivity.buildIntentWithType(getCurrentActivity(), RemoteConfig.getConfig("app_h5_activity_center").getLinkurl(), "app_h5_activity_center"));
                    titleRightImage.setImageResource(R.drawable.icon_check_in);
                }
            }
        });
        titleRightImage.setImageResource(R.drawable.icon_check_in);
        titleRightImage.setVisibility(View.VISIBLE);
        titleImage.setImageResource(R.drawable.icon_finovel);
    }

    /**
     * Opens the reader at a given chapter after fetching the novel's details. Nothing opens when
     * the response, the novel info or the chapter list is null.
     */
    public final void openNovel(String novelId, String bookChapterId, int chapterNo ){
        PostEngine.request(new GetNovelDetailInfoReq("", novelId), context, new RtReqCallBack<GetNovelDetailInfoResp>() {
            @Override
            public void onSuccess(GetNovelDetailInfoResp response) {
                if (response != null) {
                    NovelBean bookBean = response.getNovelInfo();
                    if (bookBean == null) return;
                    //是否在书架中
                    final boolean isInShelf = "1".equals(response.getIsCollect());
                    final List<ChapterBean> chapterBeans = response.getChapterList();
                    if (chapterBeans != null) {
                        // Puts the chapter list in the shared CacheStore under "chapterBeans"
                        // before ReadActivity is started.
                        CacheStore.getInstance().put("chapterBeans", chapterBeans);
                        NovelBean bookService2 = bookService.getBookById(bookBean.getNovelId());
                        // Copies the last read position from the locally stored book when one
                        // exists, so the saved position carries over to the detail object passed
                        // to ReadActivity.
                        if (bookService2!=null){
                            bookBean.setLastReadPosition(bookService2.getLastReadPosition());
                        }
                        // Sets the history chapter number and id so the reader starts from the
                        // last-read chapter.
                        bookBean.setHisttoryChapterNum(chapterNo);
                        bookBean.setHistoryChapterId(bookChapterId);
                        ReadActivity.startReadActivity(context, bookBean);
                    }
                }
            }
        });
    }

    private void onLastReadClicked(GetLastTimeReadFlagResp response, View v) {
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }

        // String concatenation turns both ids into strings whatever their type, so an id of 1024
        // becomes "1024".
        openNovel(response.getNovelId() + "",
                response.getNovelChapterId() + "",
                response.getChapterNo());
    }


    private void onTaskGuideClicked(View v) {
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        // Tapping the task banner while logged out opens login. Otherwise it requests first-task
        // info with true, unlike the automatic request in updateTaskGuide.
        if (TextUtils.isEmpty(UserAccount.getToken())) {
            new LoginDialog().show(getCurrentActivity());
        } else {
            dataPresenter.requestFirstTaskInfo(new GetUserFirstTaskInfoRequest(), true);
        }
    }

    private void hideBookHistoryGuide(View view) {
        bookHistoryGuide.setVisibility(View.GONE);
    }

    private void hideTaskGuide(View view) {
        taskGuide.setVisibility(View.GONE);
    }

    public final void setupListeners() {
        // Forwards every pager callback to the MagicIndicator so the tab highlight follows swipes.
        articleViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                magicIndicator.onPageSelected(position);
                // Logs an event named from the category, so a category called "Fantasy" logs
                // "home_Fantasy". This relies on articleTypes being index-aligned with the pages.
                analytics.logEvent("Home", MainApplication.createActionBundle("home_" + articleTypes.get(position).getCatalogname()));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

        // The left buttons only hide their banners, while a tap on the task banner itself starts
        // the task flow.
        bookHistoryGuide.setLeftListener(view -> hideBookHistoryGuide(view));
        taskGuide.setLeftListener(view -> hideTaskGuide(view));
        taskGuide.setRootViewListener(view -> onTaskGuideClicked(view));
    }

    public final void requestAppTaskState() {
        // Sends the current login token. onVisible calls this only while logged in.
        dataPresenter.requestAppTaskState(new GetAppTaskStateRequest(UserAccount.getToken()));
    }

    @Override
    public void updateTaskRedPoint(GetAppTaskStateResponse response) {
        if (response != null) {
            // A state of "1" shows the red-dot icon, any other value shows the plain icon, and a
            // null response leaves the icon unchanged.
            if (response.getTaskRedPointState().equals("1")) {
                titleRightImage.setImageResource(R.drawable.icon_check_in_red_dot);
            } else {
                titleRightImage.setImageResource(R.drawable.icon_check_in);
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        LoadingDialog.show(getContext(), msg);
    }

    @Override
    public void dismissProgress() {
        LoadingDialog.dismissLoading();
    }

    public void showTaskBubble() {

        // Skips the bubble while the shared PopupState.isPopupBlocked flag is set, and also for
        // logged-out users.
        if (PopupState.isPopupBlocked){
            return;
        }

        if (!UserAccount.getToken().isEmpty()) {
            new TaskBubbleHelper(getActivity()).show();
        }
    }

    /**
     * Callback the tab adapter uses to report the tapped tab index. initViews uses it to post a
     * refresh for the current category.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
