/*
 * Connects a WebView page to native Android code: page script calls the public
 * @JavascriptInterface methods, and results go back by loading "javascript:" URLs into the same
 * WebView. Android calls bridge methods on a background thread, so most steps that touch the
 * WebView or views are first posted to the WebView. Purchases go through HandlerBinder, video ads
 * through RewardAdUtil and VideoAdForWebUtil, SMS codes through SendCodeUtil with this object as
 * its callback, and navigation through activity intents. The reward-ad flow keeps state between
 * calls: initRewardAd builds the listener, and showRewardAd stores the script that the listener
 * later runs.
 */
package com.jalvilia.page.h5;

import billing.BillingManager;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import bus.LiveDataBus;

import com.android.billingclient.api.ProductDetails;
import com.example.mvvm.utils.AppUtils;
import com.example.mvvm.utils.UserSessionUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.jalvilia.App;
import com.jalvilia.busEvent.PayEvent;
import com.jalvilia.key.LiveDataConst;
import com.jalvilia.net.J2KCallBackWithT;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.request.GetLackCardNameListReq;
import com.jalvilia.net.request.GetNovelDetailInfoReq;
import com.jalvilia.net.response.BuyPointResponse;
import com.jalvilia.net.response.ChapterBean;
import com.sky.sea.net.Data;
import com.jalvilia.net.response.GetLackCardNameListResp;
import com.jalvilia.net.response.GetShareInfoResponse;
import com.jalvilia.net.response.NovelBean;
import com.sky.sea.net.OperateType;
import com.jalvilia.page.home.HomeActivity;
import com.jalvilia.page.me.UserInfoActivity;
import com.jalvilia.page.pay.PayUtil;
import com.jalvilia.page.pay.entity.SkuDetail;
import com.jalvilia.page.read.ReadActivity;
import com.jalvilia.page.read.entity.QueryCardClassInfoReq;
import com.jalvilia.page.task.ui.TaskActivity;
import com.jalvilia.util.ShareUtils;
import com.jalvilia.util.AppCache;
import com.jalvilia.util.ShareHelper;
import com.jalvilia.util.ListUtil;
import com.jalvilia.util.LoginUtil;
import com.jalvilia.util.SoundPlayer;
import com.jalvilia.util.DeepLinkRouter;
import com.jalvilia.util.firebaseutils.CheckFBFailManager;
import com.jalvilia.util.firebaseutils.CheckFBManager;
import com.jalvilia.util.firebaseutils.FirebaseCallback;
import com.jalvilia.util.firebaseutils.SendCodeUtil;
import com.jalvilia.util.ToastUtils;
import com.jalvilia.util.DayStampUtil;
import com.jalvilia.util.TitleBarViewHolder;
import com.jalvilia.util.ClickThrottleUtils;
import com.jalvilia.util.MyPageMenuUtil;
import com.jalvilia.widget.dialog.InviteAndAskCardDialog;
import com.jalvilia.widget.dialog.ShareDialog;
import com.pointsculture.finovel.R;
import common.app.core.util.ImageSaver;
import com.belsavan.ad.ADManage;
import com.belsavan.ad.ADUtil;
import com.belsavan.ad.offerWall.AdjoeOfferWallUtil;
import com.belsavan.ad.reward.RewardAdUtil;
import com.belsavan.ad.utils.SPUtils;
import com.belsavan.easyad.interstitial.VideoAdForWebUtil;

import java.util.ArrayList;
import java.util.List;

import json.JsonSerializer;

import com.lxj.xpopup.XPopup;

import purchase.HandlerBinder;

import app.utils.display.metrics.ScreenUtils;

/**
 * 供 h5 调用的 JavaScript 桥接基类
 */
public abstract class H5JsBridge implements FirebaseCallback {
    /**
     * Host screen used for intents, dialogs, toasts and permission checks. Several methods check
     * isFinishing or isDestroyed before they use it, but not all of them do.
     */
    public Activity activity;

    /**
     * Set to the toJs argument of showRewardAd. Only the value "1" lets the reward listener run
     * javascriptStr. The default "0" means a reward sends nothing back to the page.
     */
    private String isCallBack = "0";

    /**
     * Script URL that the reward listener loads after a successful rewarded ad. It is overwritten
     * on each showRewardAd, so the listener always runs the value from the most recent call, not
     * the one that was current when the ad started.
     */
    private String javascriptStr = "";

    /**
     * Released in destroy() when it is non-null. The video-ad helpers below use
     * VideoAdForWebUtil.getInstance() instead of this field.
     */
    public VideoAdForWebUtil videoAdForWebUtil;

    /**
     * Built by initRewardAd and passed to playRewardAd by showRewardAd. If showRewardAd runs
     * before any initRewardAd, null is passed.
     */
    private RewardAdUtil.RewardInterface rewardInterface;

    /**
     * Created lazily by whichever of initAdjoeOfferwall or openAdjoeOfferwall runs first, then
     * reused by both. destroy() releases it.
     */
    private AdjoeOfferWallUtil adjoeOfferWallUtil;
    /**
     * The WebView that every "javascript:" callback is loaded into and whose message queue is used
     * to get onto the UI thread.
     */
    public WebView view_login_fragment_phone;

    public H5JsBridge(Activity activity,WebView webView) {
        this.activity = activity;
        this.view_login_fragment_phone = webView;
    }

    /**
     * 预加载卷饼广告
     */
    private void calculateSum(String adCode) {
        // Posts to the WebView so the ad load starts on the UI thread. The load happens only if
        // ADUtil allows ads for this code; otherwise nothing happens and the page is not told.
        if (null != view_login_fragment_phone) {
            view_login_fragment_phone.post(() -> {

                if (ADUtil.isShowAdViewByCode(adCode)) {
                    VideoAdForWebUtil.getInstance().loadJuanBingAd(adCode);
                }

            });

        }
    }

    /**
     * 播放卷饼广告，结束后通知 h5
     */
    private void findMaximumValue(String adCode) {
        // When ADUtil rejects the code, no ad plays and interstitialAdFinish is never called, so
        // the page gets no finish signal in that case.
        if (null != view_login_fragment_phone) {
            view_login_fragment_phone.post(() -> {

                if (ADUtil.isShowAdViewByCode(adCode)) {
                    VideoAdForWebUtil.getInstance().playJuanBingAd(adCode, new VideoAdForWebUtil.DismissInterface() {
                        @Override
                        public void dismiss() {
                            // Runs when the ad is dismissed and tells the page to continue.
                            view_login_fragment_phone.loadUrl("javascript:interstitialAdFinish()");
                        }
                    });
                }
            });

        }


    }

    /**
     * Posts an empty string on the INVITE_FRIEND_NUMBER bus event. Observers react to the event
     * itself, not to the payload.
     */
    @JavascriptInterface
    public void cancelDot() {
        LiveDataBus.getLiveEvent(LiveDataConst.INVITE_FRIEND_NUMBER.name()).post("");
    }

    /**
     * Subclasses decide how the page's value toggles the swipe-refresh layout.
     */
    @JavascriptInterface
    public abstract void changSwipeRefreshLayoutState(String value);

    /**
     * Subclasses apply the page-provided title to their own title bar.
     */
    @JavascriptInterface
    public abstract void changeTitle(String value);

    /**
     * Called from native code, not from the page. It runs the page's own clickLeftBtn handler so
     * the page can handle the left title-bar button.
     */
    public void clickLeftBtn() {
        if (null != view_login_fragment_phone) {
            view_login_fragment_phone.loadUrl("javascript:clickLeftBtn()");
        }
    }

    @JavascriptInterface
    public void closeRootVC() {
        // The isFinishing check avoids calling finish twice when the page closes the screen more
        // than once.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Puts the text on the system clipboard with a null label and confirms with a toast. No empty
     * or null check is made on value.
     */
    @JavascriptInterface
    public void copyCode(String value) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // 复制到剪切板
        ClipData clip = ClipData.newPlainText(null, value);
        cmb.setPrimaryClip(clip);
        ToastUtils.showToast(activity, com.belsavan.easyad.R.string.copy_success);
    }

    public void destroy() {
        if (videoAdForWebUtil != null) {
            videoAdForWebUtil.destroy();
        }
        if (adjoeOfferWallUtil != null) {
            adjoeOfferWallUtil.destory();
        }
    }

    @JavascriptInterface
    public void doBuy(String info) {
        // All steps run on the UI thread, because the billing launch and toasts need it. Nothing
        // happens if the activity is already finishing.
        if ( activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                // Expects "productId,classId". For example, "coin_100,7" queries and buys
                // "coin_100" and records "7" as the card class id.
                if (TextUtils.isEmpty(info)) {
                    return;
                }
                // Drops repeated taps that fall inside ClickThrottleUtils' window, so one purchase
                // flow is not launched twice.
                if (ClickThrottleUtils.isFastClick()) {
                    return;
                }
                // Billing must be connected first; otherwise the user only sees the
                // subscription-failure toast.
                if (HandlerBinder.getInstance().isReady()) {
                    HandlerBinder.getInstance().querySkuDetails(info.split(",")[0], new BillingManager.SkuDetailsCallback() {
                        @Override
                        public void onSkuDetailsResponse(@Nullable List<ProductDetails> skuDetailsList) {
                            // The returned product list is not checked. The purchase is launched
                            // for the first field of info whenever the query succeeds. Setting the
                            // origin flag and class id before launchPurchase leaves them in place
                            // for code that handles the purchase result.
                            H5Activity.Companion.setFrom("1");
                            HomeActivity.Companion.setCardClassId(info.split(",")[1] + "");
                            HandlerBinder.getInstance().launchPurchase(activity, info.split(",")[0]);
                            HomeActivity.Companion.sendEvent(info.split(",")[0], "", "");
                        }

                        @Override
                        public void onSkuDetailsError(String responseCode) {
                            // Posted to the WebView because the billing callback thread is not
                            // guaranteed to be the UI thread.
                            if (null != view_login_fragment_phone) {

                                view_login_fragment_phone.post(() -> {
                                    showSubFail();
                                });
                            }
                        }

                        private void showSubFail() {
                            ToastUtils.showToast(activity, activity.getString(R.string.sub_fail));
                        }
                    });
                } else {

                    if (null != view_login_fragment_phone) {
                        view_login_fragment_phone.post(() -> {
                            ToastUtils.showToast(activity, activity.getString(R.string.sub_fail));

                        });

                    }

                }
            });
        }

    }

    /**
     * Dispatches by style: 1 preloads, 2 plays and 3 checks readiness. Any other value does
     * nothing.
     */
    public void doJuanBing(int adStyle, String type) {
        switch (adStyle) {
            case 1:
                calculateSum(type);
                break;
            case 2:
                findMaximumValue(type);
                break;
            case 3:
                validateInputData(type);
                break;
        }

    }

    /**
     * Divides the request code by 3 to get the style. initJuanBing passes 3 (style 1),
     * showJuanBing passes 6 (style 2) and isJuanBingReady passes 9 (style 3). Integer division
     * means, for example, that 7 would also map to style 2.
     */
    public void generateRandomArray(int totalReq, String type) {

        doJuanBing(totalReq / 3, type);
    }

    @JavascriptInterface
    public void getAnalyticsWeb(String id, String name) {
        // Logs to Firebase Analytics only when both the event id and the name are non-empty;
        // otherwise the call is silently ignored.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(name)) {
            App.fireBaseInstance.logEvent(id, App.Companion.getAnalyticsBundle(name));
        }
    }

    /**
     * 查询缺卡列表并弹出邀请弹窗
     */
    @JavascriptInterface
    public void getCard(String cardName) {
        // The card name from the page is both the query argument and the dialog's subject.
        GetLackCardNameListReq getLackCardNameListReq = new GetLackCardNameListReq(cardName);
        JavaToKotlinNet.INSTANCE.getLackCardNameList(getLackCardNameListReq, getLackCardNameListResp -> {
            if (getLackCardNameListResp != null) {
                if (getLackCardNameListResp.getLackCardNameList() != null) {
                    // The reply arrives asynchronously, so the activity may have closed in the
                    // meantime. A dialog on a finished or destroyed activity would fail, so it is
                    // shown only while the activity is alive.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        // The third dialog argument is true when the lack list is empty and false
                        // when it has names.
                        new XPopup.Builder(activity)
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(false)
                                .hasShadowBg(true)
                                .asCustom(new InviteAndAskCardDialog(activity, InviteAndAskCardDialog.SHOW_TYPE.Invite, getLackCardNameListResp.getLackCardNameList().isEmpty(), cardName))
                                .show();
                        }

                    }
                }

        });


    }

    @JavascriptInterface
    public void getSkuDetail() {
        // Uses the product details HandlerBinder already holds when there are any. Only when that
        // list is empty does it fetch product codes from the server and query billing for them.
        List<ProductDetails> skuDetailsList = HandlerBinder.getInstance().getSkuDetailsList();
            if (!ListUtil.isEmpty(skuDetailsList)) {
            List<SkuDetail> list = new ArrayList<>();
            for (ProductDetails skuDetails : skuDetailsList) {
                SkuDetail skuDetail = new SkuDetail();
                skuDetail.productId = skuDetails.getProductId();
                skuDetail.price = PayUtil.INSTANCE.getFormattedPrice(skuDetails);
                list.add(skuDetail);
            }
            // Sent as a JSON array of objects holding productId and the formatted price. The JSON
            // is embedded directly in the script as the argument of sendSkuDetailData.
            String data = new JsonSerializer().toJson(list);
            if (null != view_login_fragment_phone) {
                view_login_fragment_phone.post(() -> view_login_fragment_phone.loadUrl("javascript:sendSkuDetailData(" + data + ")"));

            }
        } else {
            // Fallback path: the server's card list supplies the product codes to query. Entries
            // with an empty paymentPlatformProductCode are skipped.
            QueryCardClassInfoReq queryCardClassInfoReq = new QueryCardClassInfoReq();
            JavaToKotlinNet.INSTANCE.queryCardClassInfo(queryCardClassInfoReq, new J2KCallBackWithT<BuyPointResponse>() {
                @Override
                public void backT(@Nullable BuyPointResponse value) {
                    if (value != null) {
                        ArrayList<String> list = new ArrayList<>();
                        for (BuyPointResponse.BuyPoint buyPoint : value.cardList) {
                            if (!TextUtils.isEmpty(buyPoint.paymentPlatformProductCode)) {
                                list.add(buyPoint.paymentPlatformProductCode);
                            }
                        }
                        HandlerBinder. getInstance().querySkuDetailsList(list, new BillingManager.SkuDetailsCallback() {
                            @Override
                            public void onSkuDetailsResponse(@Nullable List<ProductDetails> skuDetailsList) {
                                // Reads HandlerBinder's list again instead of the callback
                                // argument. This relies on querySkuDetailsList having filled that
                                // list, and returns without notifying the page if it is still
                                // empty.
                                List<ProductDetails> skuDetailsList1 = HandlerBinder.getInstance().getSkuDetailsList();
                                if (ListUtil.isEmpty(skuDetailsList1)) {
                                    return;
                                }
                                List<SkuDetail> list = new ArrayList<>();
                                for (ProductDetails productDetails : skuDetailsList1) {
                                    SkuDetail skuDetail = new SkuDetail();
                                    skuDetail.productId = productDetails.getProductId();
                                    skuDetail.price = PayUtil.INSTANCE.getFormattedPrice(productDetails);
                                    list.add(skuDetail);
                                }
                                String data = new JsonSerializer().toJson(list);
                                if (null != view_login_fragment_phone) {
                                    view_login_fragment_phone.post(() -> sendSkuDetailData(data));
                                }

                            }

                            // A billing error is ignored, so the page receives no
                            // sendSkuDetailData call on this path.
                            @Override
                            public void onSkuDetailsError(String responseCode) {

                            }

                            private void sendSkuDetailData(String data) {
                                view_login_fragment_phone.loadUrl("javascript:sendSkuDetailData(" + data + ")");
                            }
                        });
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void getVipSuccess() {
        // Posts a PayEvent on the "Refresh_Pay" channel so observers refresh after a VIP purchase.
        // The fixed values 1, false, "" and 0.0 are passed as they stand.
        LiveDataBus.getLiveEvent("Refresh_Pay").post(new PayEvent(1, false, "", 0.0));
    }

    /**
     * 右上角文案
     */
    public void goJumpRightBtn(String type, String value, String currentUrl, TitleBarViewHolder titleBarViewHolder) {
        // The text is always shown with the invite_code color first. Type "6" overrides it with
        // black, and any type outside "1" to "6" shows the text with no click action.
        titleBarViewHolder.rightText.setVisibility(View.VISIBLE);
        titleBarViewHolder.rightText.setTextColor(ContextCompat.getColor(activity, com.belsavan.easyad.R.color.invite_code));
        titleBarViewHolder.rightText.setText(value);
        // Every click action first checks LoginUtil.isLogin and does nothing when it returns
        // false.
        if (type.equals("1")) {
            titleBarViewHolder.rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtil.INSTANCE.isLogin(activity)) {
                        activity.startActivity(HomeActivity.Companion.getIntent(activity, "Tab_Book_City"));
                    }
                }
            });
        } else if (type.equals("2")) {
            titleBarViewHolder.rightText.setOnClickListener(v -> {
                if (LoginUtil.INSTANCE.isLogin(activity)) {
                    activity.startActivity(HomeActivity.Companion.getIntent(activity, "Tab_Flow"));
                }
            });
        } else if (type.equals("3")) {
            titleBarViewHolder.rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This event is logged before the login check, so it is recorded even when the
                    // user is not logged in.
                    App.fireBaseInstance.logEvent("Action", App.Companion.getAnalyticsBundle("records_rewards"));
                    if (LoginUtil.INSTANCE.isLogin(activity)) {
                        H5Activity.Companion.open(activity,MyPageMenuUtil.getMenuLink("app_h5_woyaoduihuan"),"app_h5_woyaoduihuan");
                    }
                }
            });
        } else if (type.equals("4")) {
            titleBarViewHolder.rightText.setOnClickListener(v -> {
                if (LoginUtil.INSTANCE.isLogin(activity)) {
                    activity.startActivity(HomeActivity.Companion.getIntent(activity, "Tab_Me"));
                }
            });
        } else if (type.equals("5")) {
            titleBarViewHolder.rightText.setOnClickListener(v -> {
                if (LoginUtil.INSTANCE.isLogin(activity)) {
                    // Opens a new H5 screen on the same URL. The analytics event is chosen by the
                    // first matching substring, checked in the order inviteFriend, domainList,
                    // ranking.
                    H5Activity.Companion.open(activity,currentUrl);
                    if(currentUrl.contains("inviteFriend")){
                        App.fireBaseInstance.logEvent("Action", App.Companion.getAnalyticsBundle("invite_myfriends"));
                    }else if(currentUrl.contains("domainList")){
                        App.fireBaseInstance.logEvent("Action", App.Companion.getAnalyticsBundle("channel_recording"));
                    }else if(currentUrl.contains("ranking")){
                        App.fireBaseInstance.logEvent("Action", App.Companion.getAnalyticsBundle("rewards_ranking"));
                    }
                }
            });
        } else if ("6".equals(type)) {
            titleBarViewHolder.rightText.setTextColor(ContextCompat.getColor(activity, com.belsavan.easyad.R.color.black));
            titleBarViewHolder.rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtil.INSTANCE.isLogin(activity)) {
                        // Throttled per view id, so quick repeated taps on the right text send
                        // only one query.
                        if (ClickThrottleUtils.isFastClick(titleBarViewHolder.rightText.getId())) {
                            return;
                        }
                        // For type "6", currentUrl is used as the card name for the lack-list
                        // query and as the invite dialog's subject, not as a URL.
                        GetLackCardNameListReq getLackCardNameListReq = new GetLackCardNameListReq(currentUrl);

                        JavaToKotlinNet.INSTANCE.getLackCardNameList(getLackCardNameListReq, getLackCardNameListResp -> {
                            showInviteDialog(currentUrl, getLackCardNameListResp);
                        });

                    }
                }

                private void showInviteDialog(String chapterName, GetLackCardNameListResp getLackCardNameListResp) {
                    if (getLackCardNameListResp != null) {
                        if (getLackCardNameListResp.getLackCardNameList() != null) {
                            // Same alive check as getCard: the network reply may arrive after the
                            // screen has closed.
                            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                new XPopup.Builder(activity)
                                        .dismissOnBackPressed(true)
                                        .dismissOnTouchOutside(false)
                                        .hasShadowBg(true)
                                        .asCustom(new InviteAndAskCardDialog(activity, InviteAndAskCardDialog.SHOW_TYPE.Invite, getLackCardNameListResp.getLackCardNameList().isEmpty(), chapterName))
                                        .show();
                            }
                        }
                    }


                }
            });
        }
    }

    @JavascriptInterface
    public void goldVoice() {
        // Creates a player for the bundled gold sound and plays it once on each call.
        SoundPlayer.create(activity, R.raw.transferdropgold).play();
    }

    /**
     * 初始化adjoe广告
     */
    @JavascriptInterface
    public void initAdjoeOfferwall(String ad_code) {
        // The user id is set on ADManage on every call, even when the offer wall already exists.
        ADManage.getInstance().setUserID(UserSessionUtils.getUserOpenId());
        // Builds the offer wall only once. A second call returns early without running
        // initOfferwall again. The state listener forwards each state to the page's
        // onOfferWallStateChange on the UI thread, but only while the activity is alive.
        if (adjoeOfferWallUtil == null) {
            adjoeOfferWallUtil = new AdjoeOfferWallUtil(activity,ad_code,(state)->{
                if (null != activity && !activity.isDestroyed()) {
                    view_login_fragment_phone.post(new Runnable() {
                        @Override
                        public void run() {
                            view_login_fragment_phone.loadUrl("javascript:onOfferWallStateChange(" + state + ")");
                        }
                    });
                }
            });
        }else {
            return;
        }

        // Passes false here, while openAdjoeOfferwall passes true when it has to create the wall
        // itself.
        adjoeOfferWallUtil.initOfferwall(false, UserSessionUtils.getUserOpenId());

    }

    @JavascriptInterface
    public void initFyberOfferwall(String ad_code) {

    }

    /**
     * 初始化卷饼广告
     */
    @JavascriptInterface
    public void initJuanBing(String adCode) {
        // 3 / 3 gives style 1 in doJuanBing, which is the preload step.
        generateRandomArray(3, adCode);
    }

    @JavascriptInterface
    public void initIronSourceOfferwall(String ad_code) {
    }

    /**
     * 初始化重新加载激励视频广告
     */
    @JavascriptInterface
    public void initRewardAd(String code) {

        // Must run before showRewardAd, because it creates the rewardInterface that showRewardAd
        // hands to playRewardAd. A later call replaces the listener.
        if (null != view_login_fragment_phone) {
            view_login_fragment_phone.post(() -> {
                if (ADUtil.isShowAdViewByCode(code)) {
                    // Only a successful ad on a live activity, with isCallBack "1" and a non-empty
                    // javascriptStr, triggers the script. Every other outcome sends nothing to the
                    // page. The fields are read when the reward arrives, not when this listener is
                    // built.
                    rewardInterface = (adSuccess, adUnitId, name, countryCode, networkPlacement, placement, ad, reward) -> {
                        if (adSuccess) {
                            if (activity != null && !activity.isFinishing()) {
                                if(isCallBack.equals("1")) {
                                    if (javascriptStr != null && !TextUtils.isEmpty(javascriptStr)) {

                                        if (null != view_login_fragment_phone) {
                                            view_login_fragment_phone.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    view_login_fragment_phone.loadUrl(javascriptStr);
                                                }
                                            });
                                        }

                                    }
                                }
                            }
                        }
                    };

                    // Starts loading a rewarded ad, so isRewardAdReady can report it ready later.
                    RewardAdUtil.getInstance().loadRewardAd();
                }

            });
        }
    }

    /**
     * 查询卷饼广告是否已就绪
     */
    @JavascriptInterface
    public void isJuanBingReady(String adCode) {
        // 9 / 3 gives style 3, the readiness check in validateInputData, which answers through
        // isVideoAdReadyForWeb.
        generateRandomArray(9, adCode);
    }

    /**
     * 查询激励视频广告是否已就绪
     */
    @JavascriptInterface
    public void isRewardAdReady(String code) {
        // Always answers the page through isRewardAdReadyForWeb: 1 when an ad is ready, 0 when it
        // is not ready or ADUtil rejects the code.
        if (ADUtil.isShowAdViewByCode(code)) {
            if (null != view_login_fragment_phone) {
                view_login_fragment_phone.post(new Runnable() {
                    @Override
                    public void run() {
                        RewardAdUtil.getInstance().isRewardAdReady(new RewardAdUtil.RewardAdReadyListener() {
                            @Override
                            public void isRewardAdReady(boolean isRewardAdReady) {
                                if (null != view_login_fragment_phone) {
                                    // Posts again so loadUrl runs on the WebView's thread,
                                    // whatever thread the readiness listener is called on.
                                    view_login_fragment_phone.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            String threadName = Thread.currentThread().getName();
                                            if (isRewardAdReady) {
                                                view_login_fragment_phone.loadUrl("javascript:isRewardAdReadyForWeb(1)");
                                            } else {
                                                view_login_fragment_phone.loadUrl("javascript:isRewardAdReadyForWeb(0)");
                                            }
                                        }
                                    });

                                }


                            }
                        });
                    }
                });
            }
        } else {
            if (null != view_login_fragment_phone) {
                view_login_fragment_phone.post(new Runnable() {
                    @Override
                    public void run() {
                        view_login_fragment_phone.loadUrl("javascript:isRewardAdReadyForWeb(0)");
                    }
                });

            }

        }
    }

    @JavascriptInterface
    public void jumpByPopup(String url, String title, String name) {
        // DeepLinkRouter builds the intent from the page's url, title and name, and this class
        // starts it unchanged.
        activity.startActivity(DeepLinkRouter.buildPopupIntent(activity, url, title, name));
    }

    /**
     * 1：书库  2：流水   3：我的   4：邀请赚钱页   5：版权页    6：隐私政策页    8：记录页    9.个人信息页   11：新任务页   30：首页流
     */
    @JavascriptInterface
    public void jumpView(String value) {
        // The codes follow the Javadoc above, but there is no case "7" or "10". An unknown code
        // does nothing, and only "2", "8", "9" and "11" require login.
        switch (value) {
            case "1":
                activity.startActivity(HomeActivity.Companion.getIntent(activity, "Tab_Book_City"));
                break;
            case "2":
                if (LoginUtil.INSTANCE.isLogin(activity)) {
                    H5Activity.Companion.open(activity,MyPageMenuUtil.getMenuLink("app_h5_shourumingxi"),"app_h5_shourumingxi");
                }
                break;
            case "3":
                activity.startActivity(HomeActivity.Companion.getIntent(activity, "Tab_Me"));
                break;
            case "4":
                H5Activity.Companion.open(activity,MyPageMenuUtil.getMenuLink("app_h5_getsharemoney"),"invite_friend_menu");
                break;
            case "5":
                H5Activity.Companion.open(activity,"https://www.bookapp.example/copyright.html?");
                break;
            case "6":
                H5Activity.Companion.open(activity,"https://www.bookapp.example/privacy.html?");
                break;
            case "30":
                // Only this case checks the activity's state. On a closed screen it returns
                // without posting the tab event or starting HomeActivity.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // The Move_To_Tab_0 event is posted before the home screen opens with the Tab_Flow
                // tab.
                LiveDataBus.getLiveEvent("Move_To_Tab_0").post("");
                activity.startActivity(HomeActivity.Companion.getIntent(activity, "Tab_Flow"));
                break;
            case "8":
                if (LoginUtil.INSTANCE.isLogin(activity)) {
                    // "chooseType=1&" is appended to the menu link without adding a separator, so
                    // the link is used as if it already ends in a query separator.
                    H5Activity.Companion.open(activity,MyPageMenuUtil.getMenuLink("app_h5_shourumingxi")+"chooseType=1&","app_h5_shourumingxi");
                }
                break;
            case "9":
                if (LoginUtil.INSTANCE.isLogin(activity)) {
                    UserInfoActivity.Companion.open(activity);
                }
                break;
            case "11":
                if (LoginUtil.INSTANCE.isLogin(activity)) {
                    TaskActivity.start(activity);
                }
                break;
        }
    }

    @JavascriptInterface
    public void jumpWay(String type, String nativeUrl) {

        // The type and native URL are passed straight to DeepLinkRouter, which decides where to
        // go.
        DeepLinkRouter.route(activity, type, nativeUrl);

    }

    @JavascriptInterface
    public void loginAgain() {
        // The return value of isLogin is not used, and the activity finishes regardless of the
        // login state.
        LoginUtil.INSTANCE.isLogin(activity);
        activity.finish();
    }

    @JavascriptInterface
    public void loginApp() {
        // Only LoginUtil.isLogin is called, and its result is discarded.
        LoginUtil.INSTANCE.isLogin(activity);
    }

    @JavascriptInterface
    public void loginOut() {
        // Logs out first, then opens the home screen on the Tab_Book_City tab.
        LoginUtil.INSTANCE.logout(activity);
        activity.startActivity(HomeActivity.Companion.getIntent(activity, "Tab_Book_City"));
    }

    /**
     * 退出登录跳转到我的页面
     */
    @JavascriptInterface
    public void loginOutJumpToMe() {
        // Same as loginOut, except the home screen opens on the Tab_Me tab.
        LoginUtil.INSTANCE.logout(activity);
        activity.startActivity(HomeActivity.Companion.getIntent(activity, "Tab_Me"));
    }

    /**
     * 短信验证码发送、校验结果回调，结果通知 h5
     */
    @Override
    public void onBackData(int type, Object value) {
        // SendCodeUtil reaches this method because sendPhoneCode registers this object with
        // setCallBack. Each branch casts value to Data, so the sender must pass a Data for these
        // codes. Other type values are ignored.
        switch (type) {
            case 34969:
                Data data = (Data) value;
                // Forwards the SMS send fields to CheckFBManager before telling the page. The page
                // gets isCodeSendForWeb(1) when the Data type is "1", and 0 otherwise.
                CheckFBManager.Companion.getInstance().getCheckFB(activity, data.getMobile(), data.getInfversion(), data.getSmsContent(), data.getSmsType(), data.getSmsStatus(), data.getReturnCode());
                if (TextUtils.equals(data.getType(), "1")) {
                    view_login_fragment_phone.loadUrl("javascript:isCodeSendForWeb(1)");
                } else {
                    view_login_fragment_phone.loadUrl("javascript:isCodeSendForWeb(0)");
                }

                break;

            case 34968:

                data = (Data) value;

                // On type "1" the page receives the vid as a quoted string. Otherwise it receives
                // the number 0, which lets the page tell the two outcomes apart.
                CheckFBFailManager.Companion.getInstance().getCheckFBFail(activity, "2.0", data.getVid(), data.getFailmsg());

                if (TextUtils.equals(data.getType(), "1")) {
                    view_login_fragment_phone.loadUrl("javascript:isCodeVerifyForWeb('" + data.getVid() + "')");
                } else {
                    view_login_fragment_phone.loadUrl("javascript:isCodeVerifyForWeb(0)");
                }
                break;
        }

    }

    @JavascriptInterface
    public void openAdjoeOfferwall(String value) {
        // Reuses an existing offer wall and just starts it. Otherwise it builds one with the same
        // state listener as initAdjoeOfferwall and initialises it with true instead of starting it
        // directly.
        if (adjoeOfferWallUtil != null) {
            adjoeOfferWallUtil.startOfferwall(UserSessionUtils.getUserOpenId());
        } else {
            adjoeOfferWallUtil = new AdjoeOfferWallUtil(activity,value,(state)->{
                if (null != activity && !activity.isDestroyed()) {
                    view_login_fragment_phone.post(new Runnable() {
                        @Override
                        public void run() {
                            view_login_fragment_phone.loadUrl("javascript:onOfferWallStateChange(" + state + ")");
                        }
                    });
                }
            });

            adjoeOfferWallUtil.initOfferwall(true,UserSessionUtils.getUserOpenId());
        }
    }

    @JavascriptInterface
    public void openBookByCorrection(String from, String novelIdS, String chapterIdS, String chapterName) {
        // Fetches the novel's details, because the reader needs the chapter list and novel info,
        // not just the ids from the page.
        GetNovelDetailInfoReq getNovelDetailInfoReq = new GetNovelDetailInfoReq("", novelIdS);
        JavaToKotlinNet.INSTANCE.getNovelDetailInfo(getNovelDetailInfoReq, getNovelDetailInfoResp -> {
            if (getNovelDetailInfoResp != null) {
                List<ChapterBean> chapterBeans = getNovelDetailInfoResp.getChapterList();
                // The chapter list is cached under "chapterBeans" before the reader opens.
                AppCache.getInstance().put("chapterBeans", chapterBeans);
                NovelBean novelBean = getNovelDetailInfoResp.getNovelInfo();
                try {
                    // chapterIdS must parse as a long. A non-numeric id throws inside the try
                    // block, so the reader simply does not open. The flag passed to the reader is
                    // true only when from is "2".
                    ReadActivity.startRead(activity, chapterBeans, novelBean, Long.parseLong(chapterIdS), true, "2".equals(from), chapterName);
                } catch (Exception e) {
                }
            }
        });
    }

    @JavascriptInterface
    public void openFyberOfferwall(String value) {

    }

    @JavascriptInterface
    public void openIronSourceOfferwall(String value) {
    }

    @JavascriptInterface
    public void openOKSpinOfferwall(String value) {
    }

    @JavascriptInterface
    public void openOKSpinInteractive(String value) {
    }

    @JavascriptInterface
    public void callService() {
    }

    @JavascriptInterface
    public abstract void jumpRightBtn(String type, String value, String url);

    @JavascriptInterface
    public abstract void showCloseBtn(String value);

    @JavascriptInterface
    public abstract void showLeftBtn(String value);

    /**
     * 展示卷饼广告
     */
    @JavascriptInterface
    public void showJuanBing(String adCode) {
        // 6 / 3 gives style 2 in doJuanBing, which plays the ad and then calls
        // interstitialAdFinish.
        generateRandomArray(6, adCode);
    }

    /**
     * 播放激励视频广告
     */
    @JavascriptInterface
    public void showRewardAd(String code, String toJs, String toJsValue) {

        // Records the callback settings and plays the ad on the UI thread. Rewards are reported
        // through the rewardInterface that initRewardAd built.
        if (null != view_login_fragment_phone) {
            view_login_fragment_phone.post(() -> {
                if (ADUtil.isShowAdViewByCode(code)) {
                    // Stored just before playRewardAd so the listener reads this call's values
                    // when the reward arrives.
                    isCallBack = toJs;
                    javascriptStr = toJsValue;
                    RewardAdUtil.getInstance().playRewardAd(code, rewardInterface);
                }
            });
        }

    }

    @JavascriptInterface
    public void openOtherApp(String packageName, String downloadUrl) {
        try {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity. That case, and any exception, opens downloadUrl through
            // startBrowserGooglePlay instead.
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.putExtra("downloadUrl", downloadUrl);
                // FLAG_ACTIVITY_NEW_TASK starts the other app in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                AppUtils.INSTANCE.startBrowserGooglePlay(downloadUrl, activity);
            }
        } catch (Exception e) {
            AppUtils.INSTANCE.startBrowserGooglePlay(downloadUrl, activity);
        }
    }

    /**
     * h5带入产品id到app，app请求google接口返回价格
     */
    @JavascriptInterface
    public void queryPrice(String productId) {
        // Empty ids are ignored. Only the first returned product's formatted price is sent,
        // serialised by JsonSerializer so it is embedded in the script as a JSON literal. An empty
        // result or a billing error sends nothing.
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        HandlerBinder.getInstance().querySkuDetails(productId, new BillingManager.SkuDetailsCallback() {
            @Override
            public void onSkuDetailsResponse(@Nullable List<ProductDetails> skuDetailsList) {
                if (ListUtil.isEmpty(skuDetailsList)) {
                    return;
                }
                String data = new JsonSerializer().toJson(PayUtil.INSTANCE.getFormattedPrice(skuDetailsList.get(0)));

                if (null != view_login_fragment_phone) {
                    view_login_fragment_phone.post(() -> sendPrice(data));
                }


            }

            @Override
            public void onSkuDetailsError(String responseCode) {

            }

            private void sendPrice(String data) {
                view_login_fragment_phone.loadUrl("javascript:sendPrice(" + data + ")");
            }
        });
    }

    @JavascriptInterface
    public void refreshWindow() {
        // reload is a WebView call, so it is posted to run on the UI thread.
        view_login_fragment_phone.post(view_login_fragment_phone::reload);
    }

    @JavascriptInterface
    public void saveImageUrl(String value) {
        // Without WRITE_EXTERNAL_STORAGE this call only requests it with request code 3 and saves
        // nothing. The page has to call again after permission is granted. The value argument is
        // not read.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            List<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionList.size() > 0) {
                ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), 3);
            }
        } else {
            view_login_fragment_phone.post(() -> {
            // Draws the whole WebView into an ARGB_8888 bitmap of its current width and height. A
            // WebView that has not been laid out would report zero for both.
            int w = view_login_fragment_phone.getWidth();
            int h = view_login_fragment_phone.getHeight();
            //这里是根据WebView的宽高来截图的。
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            view_login_fragment_phone.layout(0, 0, w, h);
            view_login_fragment_phone.draw(c);

            //按屏幕密度计算裁剪区域，取截图中间部分
            float width = (w / (activity.getResources().getDisplayMetrics().densityDpi / 160f));
            float rateWidth = width >= 750 ? 1 : (width / 750f);
            int targetWidth = ScreenUtils.dp2px(activity, rateWidth * 100 * 5.83f);
            int targetHeight = Math.min(ScreenUtils.dp2px(activity, rateWidth * 100 * 8.39f), bmp.getHeight());
            // Centres the crop. Integer subtraction and division run before the result is
            // converted to float.
            float originX = (bmp.getWidth() - targetWidth) / 2;
            float originY = (bmp.getHeight() - targetHeight) / 2;
            Matrix matrix = new Matrix();
            // The 0.5 scale makes the saved JPEG half the crop's width and height.
            matrix.postScale(0.5f, 0.5f);
            Bitmap croppedBitmap = Bitmap.createBitmap(bmp, (int) originX, (int) originY, targetWidth, targetHeight, matrix, true);

            if (croppedBitmap != null) {
                // The file name joins the bitmap's toString with a timestamp.
                ImageSaver.save(croppedBitmap, croppedBitmap.toString() + DayStampUtil.getTimeStamp() + ".JPEG", activity);
            } else {
                ToastUtils.showToast(activity, com.belsavan.easyad.R.string.saved_fail);
            }
            });
        }
    }

    @JavascriptInterface
    public void sendPhoneCode(String phoneNumber, String type, String requestNo) {
        // Without Google Play services the page gets isCodeSendForWeb(3) and nothing is sent.
        // Empty arguments return silently, with no callback to the page.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS) {
            if (null != view_login_fragment_phone) {
                view_login_fragment_phone.post(new Runnable() {
                    @Override
                    public void run() {
                        view_login_fragment_phone.loadUrl("javascript:isCodeSendForWeb(3)");
                    }
                });
            }
            return;
        }
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(type) || TextUtils.isEmpty(requestNo)) {
            return;
        }
        // Registers this object before each send or verify so results reach onBackData.
        SendCodeUtil.INSTANCE.setCallBack(this);
        // Only the OperateType.SEND value sends a code. Any other type verifies instead, and
        // requestNo is used only for sending.
        if (TextUtils.equals(type, OperateType.SEND.getValue())) {
            //发送短信验证码
            SendCodeUtil.INSTANCE.sendCode(activity, phoneNumber, requestNo);
        } else {
            //校验短信验证码
            SendCodeUtil.INSTANCE.verifyCode(activity, phoneNumber);
        }
    }

    @JavascriptInterface
    public void shareChannel(String channel, String url, String context, String chapterId) {
        // "all" opens the share dialog from share info cached in SPUtils as JSON under
        // GetArticleShareInfo. If the cache is empty or parses to no entries, nothing is shown.
        // Any other channel name is passed to ShareHelper with the chapter id.
        if (channel.equals("all")) {
            String data = SPUtils.getString("GetArticleShareInfo", "");

            if (!data.isEmpty()) {
                List<GetShareInfoResponse> getShareInfoLists = GetShareInfoResponse.getclazz2(data);
                if (getShareInfoLists != null && getShareInfoLists.size() > 0) {
                    ShareDialog shareDialog = new ShareDialog();
                    shareDialog.show(activity, getShareInfoLists, chapterId, SPUtils.getString("relay_success_reward_gold_str", ""));
                }
            }

        } else {
            ShareHelper.share(chapterId, channel, activity, false);
        }
    }

    @JavascriptInterface
    public void shareContent(String content, String title) {
        // Shares the text only when both content and title are non-null.
        if (content != null && title != null) {
            ShareUtils.shareText(activity, content, title);
        }

    }

    /**
     * 查询卷饼广告是否就绪并通知 h5
     */
    private void validateInputData(String adCode) {
        // Mirrors isRewardAdReady for the VideoAdForWebUtil ad and answers through
        // isVideoAdReadyForWeb: 1 when ready, 0 otherwise. The first post runs the readiness query
        // on the UI thread, and the inner post puts the loadUrl back on that thread.
        if (ADUtil.isShowAdViewByCode(adCode)) {
            if (null != view_login_fragment_phone) {
                view_login_fragment_phone.post(new Runnable() {
                    @Override
                    public void run() {
                        VideoAdForWebUtil.getInstance().isJuanBingReady(new VideoAdForWebUtil.JuanBingReadyListener() {
                            @Override
                            public void JuanBingReady(boolean isJuanBingReady) {

                                if (null != view_login_fragment_phone) {
                                    view_login_fragment_phone.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            String threadName = Thread.currentThread().getName();
                                            if (isJuanBingReady) {
                                                view_login_fragment_phone.loadUrl("javascript:isVideoAdReadyForWeb(1)");
                                            } else {
                                                view_login_fragment_phone.loadUrl("javascript:isVideoAdReadyForWeb(0)");
                                            }
                                        }
                                    });

                                }
                            }
                        });
                    }
                });

            }

        } else {
            if (null != view_login_fragment_phone) {
                view_login_fragment_phone.post(new Runnable() {
                    @Override
                    public void run() {
                        view_login_fragment_phone.loadUrl("javascript:isVideoAdReadyForWeb(0)");
                    }
                });

            }

        }

    }
}
