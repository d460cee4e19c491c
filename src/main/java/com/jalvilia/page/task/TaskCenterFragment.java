/*
 * Task center screen: a RecyclerView with six fixed rows, each drawn by a row delegate, whose
 * content arrives over named EventBus channels rather than through the item list. Each time the
 * page becomes visible, and on every pull-to-refresh, refreshAllData fires ten requests, and their
 * handlers post the answers on those channels for the delegates to render. Server popups are kept
 * in popupList and shown one at a time over the list: Glide loads the image, and popupIndex points
 * at the entry on screen. A sign-in success event stores signInSuccessResponse, and the later
 * sign-in end event consumes it to pick a reward or card dialog, after which the list scrolls to
 * row 3. initView must run before lazyInitData, because initItems notifies the adapter that
 * initView creates.
 */
package com.jalvilia.page.task;

import eventbus.EventBus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drake.brv.PageRefreshLayout;
import com.example.mvvm.base.BaseFragment;
import com.example.mvvm.utils.UserSessionUtils;
import com.jalvilia.App;
import com.jalvilia.adapter.BaseRecyclerAdapter;
import com.jalvilia.key.LiveDataConst;
import com.jalvilia.net.J2KCallBackWithT;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.response.AppPopupResponse;
import com.jalvilia.net.response.SignInListResponse;
import com.jalvilia.net.response.SignInSuccessfullyResponse;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.page.task.dialog.CardPopSignInSuccessDialog;
import com.jalvilia.page.task.dialog.SigninSuccessDialog;
import com.jalvilia.page.task.dialog.SigninSuccessRewardDialog;
import com.jalvilia.page.task.item.TaskCenterShiWanDelagate;
import com.jalvilia.page.task.item.TaskCenterSignDelagate;
import com.jalvilia.page.task.net.FindBannerListResponse;
import com.jalvilia.page.task.net.QueryReadChallengeDetailReq;
import com.jalvilia.page.task.net.QueryReadChallengeDetailResp;
import com.jalvilia.page.task.net.QueryShiWanListResponse;
import com.jalvilia.page.task.net.QueryShiWanMultipleDetailRequest;
import com.jalvilia.page.task.net.QueryShiWanMultipleDetailResponse;
import com.jalvilia.page.task.net.QueryShiWanTopDetailResponse;
import com.jalvilia.page.task.net.QueryUserMyDailyTaskWapResponse;
import com.jalvilia.page.task.net.QueryUserMyNewTaskWapResponse;
import com.jalvilia.page.task.net.QueryXianShiTaskWapResponse;
import com.jalvilia.page.task.net.TaskCenterBoxListResponse;
import com.jalvilia.page.task.widget.TopSmoothScroller;
import com.jalvilia.welnera.databinding.FragmentTaskcenterLayoutBinding;
import com.jalvilia.util.ListUtil;
import com.jalvilia.util.DeepLinkRouter;
import com.jalvilia.util.ClickThrottleUtils;
import com.jalvilia.util.MenuLinks;
import com.pointsculture.finovel.R;
import com.belsavan.ad.ADUtil;
import com.belsavan.ad.AdListPositionResponse;
import com.belsavan.ad.banner.BannerADUtil;

import com.bumptech.glide.request.target.CustomTarget;

import taskdelegate.TaskCenterSectionDelegate;
import app.task.gift.TaskBannerDelegate;
import app.task.gift.TaskCenterDailyDelegate;
import taskdelegate.TaskCenterListDelegate;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TaskCenterFragment extends BaseFragment<FragmentTaskcenterLayoutBinding> {
    /**
     * Set only when a scroll target lies at or beyond the last visible row; the scroll listener in
     * setListeners finishes the alignment once scrolling goes idle, then clears the flag.
     */
    public boolean scrollPending;
    public PageRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Six placeholder items that pick the row delegates; the rows' data comes from EventBus
     * channels, not from these objects.
     */
    public ArrayList<TaskCenterItem> items = new ArrayList();
    public BaseRecyclerAdapter adapter;
    /**
     * Kept so handleSignInList can refill the banner list directly before posting it on the banner
     * channel.
     */
    public TaskBannerDelegate bannerDelegate;
    /**
     * Read from the arguments in onCreate; when it is 5, the first read-challenge answer scrolls
     * row 5 to the top and then resets this to 0.
     */
    public int position;
    public RelativeLayout dialogBg;
    public ImageView popupBgImage;
    public ImageView closeButton;
    public LinearLayout adContainer;
    public BannerADUtil bannerAdUtil;
    /**
     * Queue of pending server popups; entries are removed only when a handled popup has morePopup
     * == 1.
     */
    public List<AppPopupResponse> popupList;
    /**
     * Index of the popup whose image last reached the screen; it is set in onResourceReady, not
     * when the load starts.
     */
    public int popupIndex;
    /**
     * Last target given to scrollToPosition; the idle scroll listener reads it to finish a
     * deferred scroll.
     */
    public int scrollTargetPosition = 3;

    /**
     * Glide target for the popup image in flight; both click handlers and onDestroy clear it so
     * that a late load cannot show a stale popup.
     */
    public CustomTarget<Drawable> popupImageTarget;

    /**
     * Filled by a sign-in success event and kept until the sign-in end event consumes it and sets
     * it back to null.
     */
    public SignInSuccessfullyResponse signInSuccessResponse;

    /**
     * The position travels in the fragment arguments so it can be read back in onCreate.
     */
    public static TaskCenterFragment newInstance(int position) {
        TaskCenterFragment taskCenterDetailFragment = new TaskCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        taskCenterDetailFragment.setArguments(bundle);
        return taskCenterDetailFragment;
    }

    /**
     * A result of another type is not ignored: it reuses the stored response from an earlier
     * event. A response without sign gold shows nothing and does not reload the sign-in list.
     */
    private void showSignInGoldDialog(Object result) {
        if (result == null) {
            return;
        }
        if (result instanceof SignInSuccessfullyResponse) {
            signInSuccessResponse = (SignInSuccessfullyResponse) result;
        }
        if (signInSuccessResponse == null || TextUtils.isEmpty(signInSuccessResponse.getSignGold())) {
            return;
        }
        SigninSuccessDialog.showDialog(getActivity(), signInSuccessResponse.getSignGold(), signInSuccessResponse.getSignExplain());
        loadSignInList();
    }

    /**
     * Opens the income-detail web page only when MenuLinks has an entry for that key; otherwise
     * the click does nothing.
     */
    private void openGoldDetailPage(Object result) {
        if (MenuLinks.getValue("app_h5_shourumingxi") != null) {
            Intent intent = H5Activity.Companion.getIntent(getActivity(), MenuLinks.getString("app_h5_shourumingxi"), "app_h5_shourumingxi");
            startActivity(intent);
        }
    }

    /**
     * Reloads every section only while a user open id is present; with an empty id the event is
     * dropped.
     */
    private void onLogoutSuccess(Object result) {
        String openId = UserSessionUtils.getUserOpenId();
        if (openId.isEmpty()) {
            return;
        }
        refreshAllData();
    }

    /**
     * A coin change only affects the sign-in row, so only the sign-in list is fetched again.
     */
    private void onRefreshCoin(Object result) {
        String openId = UserSessionUtils.getUserOpenId();
        if (openId.isEmpty()) {
            return;
        }
        loadSignInList();
    }

    private void onRefreshEarnPoint(Object result) {
        loadReadChallengeDetail();
    }

    /**
     * In every branch the list ends up scrolled to row 3: at once, or when the shown dialog is
     * dismissed. Chips are chosen over a card, and the type check ignores case, so "CHIPS" also
     * counts.
     */
    private void onSignInEnd(Object result) {
        if (signInSuccessResponse != null) {
            SignInSuccessfullyResponse.ChipBean chipsMap = signInSuccessResponse.chipsMap;
            if (chipsMap != null && "chips".equalsIgnoreCase(chipsMap.type)) {
                SigninSuccessRewardDialog.showReward(getActivity(), new SignInRewardDismissCallback(this), signInSuccessResponse.chipsMap);
                // An empty string is posted on the invite channel alongside the chips reward
                // dialog.
                EventBus.get(LiveDataConst.INVITE_CHOUMA.name()).post("");
            } else if (signInSuccessResponse.getCardMap() != null && !TextUtils.isEmpty(signInSuccessResponse.getCardMap().cardName)) {
                // Drag, back press and outside taps are all disabled, so only the dialog's own
                // controls close it and fire the dismiss callback.
                new XPopup.Builder(getContext())
                        .enableDrag(false)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .setPopupCallback(new CardDialogDismissCallback(this))
                        .asCustom(new CardPopSignInSuccessDialog(getActivity(), signInSuccessResponse)).show();
            } else {
                scrollToDefaultPosition(recyclerView);
            }
            // Clearing the response means a repeated end event scrolls the list instead of showing
            // the same reward again.
            signInSuccessResponse = null;
        } else {
            scrollToDefaultPosition(recyclerView);
        }
    }

    public final void setListeners() {
        refreshLayout.setOnRefreshListener(l -> onRefreshRequested(l));
        popupBgImage.setOnClickListener(view -> onPopupImageClick(view));
        closeButton.setOnClickListener(view -> onPopupCloseClick(view));
        dialogBg.setOnClickListener(view -> onBannerClick(view));
        // Second phase of scrollToPosition: smoothScrollToPosition to a row further down can stop
        // with the target near the bottom. Once scrolling is idle, the target's offset among the
        // attached children gives the distance needed to bring it to the top. Example: target 3
        // and first visible 1 give child 2; if its top is 640 px, the list scrolls by 640. The
        // range check skips rows that are not attached.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollPending = false;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) TaskCenterFragment.this.recyclerView.getLayoutManager();
                    int targetInListIndex = scrollTargetPosition - layoutManager.findFirstVisibleItemPosition();
                    if (targetInListIndex >= 0 && targetInListIndex < TaskCenterFragment.this.recyclerView.getChildCount()) {
                        int top = TaskCenterFragment.this.recyclerView.getChildAt(targetInListIndex).getTop();
                        TaskCenterFragment.this.recyclerView.smoothScrollBy(0, top);
                    }
                }
            }
        });
    }

    public static void onBannerClick(View view) {
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        refreshAllData();
    }

    /**
     * The image target is cleared before the throttle check, so even a throttled tap cancels the
     * pending load. An out-of-range popupIndex just hides the overlay.
     */
    private void onPopupImageClick(View view) {
        if (popupImageTarget != null) {
            Glide.with(App.Companion.getInstance()).clear(popupImageTarget);
        }
        if (ClickThrottleUtils.isFastClick(view.getId()))
            return;
        if (popupList == null || popupList.size() <= 0 || popupList.size() <= popupIndex) {
            dialogBg.setVisibility(View.GONE);
            return;
        }

        AppPopupResponse popupResponse = popupList.get(popupIndex);
        Intent intent = DeepLinkRouter.buildIntent(getActivity(), popupResponse.getProptype(), popupResponse.getPopurl(), popupResponse.getExtra());
        startActivity(intent);
        dialogBg.setVisibility(View.GONE);
        // The close is reported to the server by popup id after the deep link starts and the
        // overlay hides.
        closePopup(popupResponse.getPopid());

        // Only popups marked morePopup == 1 are dropped from the queue, and the next one is shown
        // or the list is fetched again when the queue is empty. Other popups stay queued, and
        // nothing more is shown until the next load.
        if (popupResponse.getMorePopup() == 1) {
            popupList.remove(popupIndex);
            if (popupList != null && popupList.size() > 0) {
                showPopup();
            } else {
                loadAppPopupList();
            }
        }
    }

    /**
     * Same flow as onPopupImageClick, except that closing opens the deep link only when mustJumpTo
     * == 1.
     */
    private void onPopupCloseClick(View view) {
        if (popupImageTarget != null) {
            Glide.with(App.Companion.getInstance()).clear(popupImageTarget);
        }
        if (ClickThrottleUtils.isFastClick(view.getId()))
            return;
        if (popupList == null || popupList.size() <= 0 || popupList.size() <= popupIndex) {
            dialogBg.setVisibility(View.GONE);
            return;
        }

        AppPopupResponse popupResponse = popupList.get(popupIndex);
        if (popupResponse.getMustJumpTo() == 1) {

            Intent intent = DeepLinkRouter.buildIntent(getActivity(), popupResponse.getProptype(), popupResponse.getPopurl(), popupResponse.getExtra());
            startActivity(intent);
        }

        dialogBg.setVisibility(View.GONE);
        closePopup(popupResponse.getPopid());

        if (popupResponse.getMorePopup() == 1) {
            popupList.remove(popupIndex);
            if (popupList != null && popupList.size() > 0) {
                showPopup();
            } else {
                loadAppPopupList();
            }
        }
    }

    /**
     * An empty or null answer keeps the current queue; a new list replaces it and restarts from
     * index 0.
     */
    private void onPopupListLoaded(List popups) {
        if (ListUtil.isEmpty(popups)) {
            return;
        }
        popupIndex = 0;
        popupList = popups;
        if (popupList != null && !popupList.isEmpty()) {
            showPopup();
        }
    }

    /**
     * Loads only the first entry with non-empty content, then stops. The overlay becomes visible
     * only in onResourceReady, which also sets popupIndex. Example: for [no content, A], A at
     * index 1 is loaded, and popupIndex becomes 1 only once A's image is ready.
     */
    public final void showPopup() {
        if (isDetached()) {
            return;
        }
        if (getContext() == null || !isAdded() || popupList == null || popupList.isEmpty()) {
            return;
        }
        for (int i = 0; i < popupList.size(); i++) {

            AppPopupResponse popupResponse = popupList.get(i);
            if (TextUtils.isEmpty(popupResponse.getPopcontent())) {
                continue;
            }
            final int popupPosition = i;
            // Each call makes a new target, so the field always refers to the most recent load.
            popupImageTarget = new CustomTarget<Drawable>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // 清理图片资源时调用
                    if (popupBgImage != null) {
                        popupBgImage.setImageDrawable(placeholder);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // 图片加载失败时调用
                    if (dialogBg != null) {
                        dialogBg.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    // A detached fragment or a recycled bitmap leaves the overlay as it was.
                    if (isDetached()) {
                        return;
                    }
                    if (resource instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                        if (bitmap != null && bitmap.isRecycled()) {
                            return;
                        }
                    }
                    dialogBg.setVisibility(View.VISIBLE);
                    popupBgImage.setImageDrawable(resource);
                    popupIndex = popupPosition;
                }
            };
            Glide.with(App.Companion.getInstance())
                    .load(popupResponse.getPopcontent())
                    .into(popupImageTarget);
            break;
        }
    }


    /**
     * The answer goes to handleSignInList, which stops the refresh indicator and feeds the sign-in
     * and banner channels.
     */
    public final void loadSignInList() {
        JavaToKotlinNet.INSTANCE.getSignInList(this::handleSignInList);
    }

    /**
     * When logged in, only this callback stops the refresh indicator, so a pull-to-refresh ends
     * when the sign-in list returns, even with a null response, whatever the other requests are
     * doing.
     */
    private void handleSignInList(SignInListResponse response) {
        refreshLayout.finishRefresh();
        if (response == null) return;
        EventBus.get(LiveDataConst.TaskCenterSignIn.name()).post(response);
        // The banners are wrapped in their own response type for the banner channel, separate from
        // the full sign-in response posted above.
        FindBannerListResponse findBannerListResponse = new FindBannerListResponse();
        findBannerListResponse.bannerItem = response.bannerItem;
        // The banner row observes the channel without stickiness, so a row bound after this
        // answer shows the banners its delegate already holds.
        bannerDelegate.banners.clear();
        if (response.bannerItem != null) bannerDelegate.banners.addAll(response.bannerItem);
        EventBus.get(LiveDataConst.TaskCenterBannerDate.name()).post(findBannerListResponse);
    }

    /**
     * The load methods that follow share one pattern: a static handler drops a null answer and
     * posts a non-null one on its own channel, and the fragment stores none of these answers.
     */
    public final void loadGiftBoxList() {
        JavaToKotlinNet.INSTANCE.getTaskCenterBoxList(TaskCenterFragment::saveGiftBoxListData);
    }

    public static void saveGiftBoxListData(TaskCenterBoxListResponse response) {
        if (response == null) return;
        EventBus.get(LiveDataConst.TaskCenterGiftBoxListDate.name()).post(response);
    }

    public final void loadShiWanTopDetail() {
        JavaToKotlinNet.INSTANCE.queryShiWanTopDetail(TaskCenterFragment::saveShiWanTopDetail);
    }

    public static void saveShiWanTopDetail(QueryShiWanTopDetailResponse response) {
        if (response == null) return;
        EventBus.get(LiveDataConst.TaskCenterShiWanTopDetailDate.name()).post(response);
    }

    public final void loadShiWanList() {
        JavaToKotlinNet.INSTANCE.queryShiWanList(TaskCenterFragment::saveShiWanTaskList);
    }

    public static void saveShiWanTaskList(QueryShiWanListResponse response) {
        if (response == null) return;
        EventBus.get(LiveDataConst.TaskCenterShiWanTaskDate.name()).post(response);
    }

    public final void loadNewTask() {
        JavaToKotlinNet.INSTANCE.queryUserMyNewTaskWap(TaskCenterFragment::saveNewTaskData);
    }

    public static void saveNewTaskData(QueryUserMyNewTaskWapResponse response) {
        if (response == null) return;
        EventBus.get(LiveDataConst.TaskCenterNewTaskDate.name()).post(response);
    }

    public final void loadXianShiTask() {
        JavaToKotlinNet.INSTANCE.queryXianShiTaskWap(TaskCenterFragment::saveTimeTaskData);
    }

    public static void saveTimeTaskData(QueryXianShiTaskWapResponse response) {
        if (response == null) return;
        EventBus.get(LiveDataConst.TaskCenterTimeTaskDate.name()).post(response);
    }

    public final void loadDailyTask() {
        JavaToKotlinNet.INSTANCE.queryUserMyDailyTaskWap(TaskCenterFragment::saveDailyTaskData);
    }

    public static void saveDailyTaskData(QueryUserMyDailyTaskWapResponse response) {
        if (response == null) return;
        EventBus.get(LiveDataConst.TaskCenterDailyTaskDate.name()).post(response);
    }

    public final void loadShiWanMultipleDetail() {
        QueryShiWanMultipleDetailRequest request = new QueryShiWanMultipleDetailRequest();

        // Unlike the static handlers above, this posts the answer even when it is null, so
        // observers of this channel must cope with null.
        JavaToKotlinNet.INSTANCE.queryShiWanMultipleDetailRequest(request, new J2KCallBackWithT<QueryShiWanMultipleDetailResponse>() {
            @Override
            public void backT(@Nullable QueryShiWanMultipleDetailResponse queryShiWanMultipleDetailResponse) {
                EventBus.get(LiveDataConst.TaskCenterEarnPoint.name()).post(queryShiWanMultipleDetailResponse);
            }
        });
    }


    public final void loadReadChallengeDetail() {
        QueryReadChallengeDetailReq request = new QueryReadChallengeDetailReq();
        // The answer is posted even when null. When the fragment was opened with position 5, row 5
        // is scrolled to the top 500 ms later.
        JavaToKotlinNet.INSTANCE.queryReadChallengeDetailReq(request, new J2KCallBackWithT<QueryReadChallengeDetailResp>() {
            @Override
            public void backT(@Nullable QueryReadChallengeDetailResp queryReadChallengeDetailResp) {
                EventBus.get(LiveDataConst.READ_EARN_POINT.name()).post(queryReadChallengeDetailResp);
                if (position == 5) {
                    if (recyclerView != null) {
                        recyclerView.postDelayed(this::scrollToReadChallenge, 500);
                    }
                }
            }

            // TopSmoothScroller is given target row 5. position is reset only when an activity is
            // attached, so a call without one leaves it at 5 for the next answer.
            private void scrollToReadChallenge() {
                if (getActivity() != null) {
                    RecyclerView.SmoothScroller topSmoothScroller = new TopSmoothScroller(getActivity());
                    topSmoothScroller.setTargetPosition(5);
                    if (recyclerView.getLayoutManager() != null) {
                        recyclerView.getLayoutManager().startSmoothScroll(topSmoothScroller);
                    }
                    position = 0;
                }
            }
        });
    }


    /**
     * The answer goes to onPopupListLoaded, which replaces the queue and shows the first popup
     * that has content.
     */
    public final void loadAppPopupList() {
        JavaToKotlinNet.INSTANCE.getAppPopupList(this::onPopupListLoaded);
    }

    /**
     * Reports the popup as closed to the server; nothing local changes here.
     */
    public final void closePopup(String popupId) {
        JavaToKotlinNet.INSTANCE.closePopupOperate(popupId);
    }

    /**
     * Without a user open id, nothing is fetched; the refresh indicator is stopped here and the
     * rows keep their last content.
     */
    public final void refreshAllData() {
        String openId = UserSessionUtils.getUserOpenId();
        if (TextUtils.isEmpty(openId)) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            return;
        }
        loadAppPopupList();
        loadSignInList();
        loadGiftBoxList();
        loadShiWanTopDetail();
        loadShiWanList();
        loadNewTask();
        loadXianShiTask();
        loadDailyTask();
        loadShiWanMultipleDetail();
        loadReadChallengeDetail();
    }


    /**
     * Index 3 is the fourth row, the type-4 item added by initItems.
     */
    public final void scrollToDefaultPosition(RecyclerView recyclerView) {
        scrollToPosition(recyclerView, 3);
    }

    /**
     * Three cases, using the visible range of the LinearLayoutManager. A target above the first
     * visible row is reached by one smooth scroll. A target before the last visible row is already
     * attached, so scrolling by its top puts it at the top; for example, first 0, target 3 and a
     * top of 900 px scroll by 900. A target at or past the last visible row is scrolled into view
     * and then finished by the idle listener through scrollPending.
     */
    public final void scrollToPosition(RecyclerView recyclerView, int targetPosition) {
        scrollTargetPosition = targetPosition;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

        if (scrollTargetPosition < firstVisiblePosition) {
            recyclerView.smoothScrollToPosition(scrollTargetPosition);
        } else if (scrollTargetPosition < lastVisiblePosition) {
            int targetInListIndex = scrollTargetPosition - firstVisiblePosition;
            int top = recyclerView.getChildAt(targetInListIndex).getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            scrollPending = true;
            recyclerView.smoothScrollToPosition(scrollTargetPosition);
        }
    }

    /**
     * The banner is set up only when ADUtil allows this code. Any exception during setup is
     * swallowed, so opening the screen does not fail because of the ad.
     */
    public final void initAd(String code) {
        try {
            boolean isShowAdView = ADUtil.isShowAdViewByCode(code);
            if (!isShowAdView) {
                return;
            }
            AdListPositionResponse adListPositionResponse = ADUtil.getAdListPositionResponse(code);
            bannerAdUtil = new BannerADUtil(getActivity(), adContainer);
            bannerAdUtil.initBannerAd(code, adListPositionResponse);
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_taskcenter_layout;
    }

    /**
     * Every time the page becomes visible, every section is fetched again.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        refreshAllData();
    }

    /**
     * If getView() returns null, no views are bound and no adapter is made. The delegates are
     * added in a fixed order, and the banner delegate is kept in bannerDelegate for
     * handleSignInList.
     */
    @Override
    public void initView() {
        View rootView = getView();
        if (rootView == null) {
            return;
        }
        refreshLayout = rootView.findViewById(R.id.srl_taskcenter);
        recyclerView = rootView.findViewById(R.id.srv_taskcenter);
        dialogBg = rootView.findViewById(R.id.rl_dialog_bg);
        popupBgImage = rootView.findViewById(R.id.iv_popup_bg);
        closeButton = rootView.findViewById(R.id.iv_dialog_close);
        adContainer = rootView.findViewById(R.id.ll_ad_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseRecyclerAdapter(getActivity(), items);
        adapter.setHasStableIds(true);
        adapter.addItemViewDelegate(new TaskCenterSignDelagate(getActivity(), this, this));
        adapter.addItemViewDelegate(bannerDelegate = new TaskBannerDelegate(getActivity(), this, this));
        adapter.addItemViewDelegate(new TaskCenterSectionDelegate(getActivity(), this, this));
        adapter.addItemViewDelegate(new TaskCenterShiWanDelagate(getActivity(), this, this));
        adapter.addItemViewDelegate(new TaskCenterListDelegate(getActivity(), this, this));
        adapter.addItemViewDelegate(new TaskCenterDailyDelegate(getActivity(), this, this));
        recyclerView.setAdapter(adapter);
        setListeners();
        initAd("offer_list_top");

        // Pull-to-refresh runs the same full reload as becoming visible.
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshAllData();
            }
        });
        // The list has a fixed set of rows, so load-more paging is turned off.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Rows are built before the observers are registered; both depend on initView having created
     * the adapter.
     */
    @Override
    public void lazyInitData() {
        initItems();
        registerLiveDataObservers();
    }

    /**
     * Each channel maps to one handler; the fragment is passed as the owner of every observation.
     */
    public final void registerLiveDataObservers() {
        EventBus.get(LiveDataConst.TaskCenterClickMyGold.name()).observe(this, this::openGoldDetailPage);
        EventBus.get(LiveDataConst.TaskCenterClickSignInSuccess.name()).observe(this, this::showSignInGoldDialog);
        EventBus.get(LiveDataConst.TaskCenterSignInEnd.name()).observe(this, this::onSignInEnd);
        EventBus.get("Logout_Success").observe(this, this::onLogoutSuccess);
        EventBus.get(LiveDataConst.REFRESHCOIN.name()).observe(this, this::onRefreshCoin);
        EventBus.get(LiveDataConst.REFRESHREAD_EARN_POINT.name()).observe(this, this::onRefreshEarnPoint);
    }

    /**
     * The list is cleared first, so calling this again still yields exactly six rows. They are
     * built with the ints 1 to 6 in list order, and one notifyDataSetChanged redraws them.
     */
    public final void initItems() {
        items.clear();
        TaskCenterItem signItem = new TaskCenterItem(1);
        TaskCenterItem bannerItem = new TaskCenterItem(2);
        TaskCenterItem shiWanItem = new TaskCenterItem(3);
        TaskCenterItem newTaskItem = new TaskCenterItem(4);
        TaskCenterItem giftBoxItem = new TaskCenterItem(5);
        TaskCenterItem dailyTaskItem = new TaskCenterItem(6);
        items.add(signItem);
        items.add(bannerItem);
        items.add(shiWanItem);
        items.add(newTaskItem);
        items.add(giftBoxItem);
        items.add(dailyTaskItem);
        adapter.notifyDataSetChanged();
    }

    /**
     * Without arguments, position stays 0 and no read-challenge scroll happens.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
    }

    /**
     * Banner auto-refresh runs only while the fragment is resumed; onPause turns it off.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdUtil != null) {
            bannerAdUtil.setAutoRefreshEnabled(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerAdUtil != null) {
            bannerAdUtil.setAutoRefreshEnabled(false);
        }
    }

    /**
     * Releases the banner ad and cancels any popup image still loading, so it cannot reach views
     * after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerAdUtil != null) {
            bannerAdUtil.onDestroy();
        }
        if (popupImageTarget != null) {
            Glide.with(App.Companion.getInstance()).clear(popupImageTarget);
        }
    }
}
