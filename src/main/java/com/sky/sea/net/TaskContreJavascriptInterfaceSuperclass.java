/*
 * Bridges a WebView page and the native app. Subclasses are registered as the page's JavaScript
 * interface, so each @JavascriptInterface method is a call the page can make, and replies go back
 * by loading javascript: URLs into the same WebView. The calls cover native navigation (showing a
 * login dialog when no user token is stored), clipboard, sharing, image saving, analytics, SMS
 * codes, rewarded and video ads, and offerwalls. Every method shares the activity and WebView
 * given to the constructor, and the ad and offerwall helpers live in fields, so the page must make
 * an init call before the matching ready-check or show call. Bridge calls run off the UI thread,
 * so many replies are posted onto the WebView before they touch it.
 */
package com.sky.sea.net;

import events.bus.core.EventBusManager;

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
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.luckchoudog.badgeview.DisplayUtil;
import com.pointsculture.finovel.R;
import com.sky.novel.net.PostEngine;
import com.sky.novel.net.RtReqCallBack;
import com.sky.novel.net.request.GetNovelDetailInfoReq;
import com.sky.novel.net.response.GetNovelDetailInfoResp;
import com.sky.novel.pojo.ChapterBean;
import com.sky.novel.pojo.NovelBean;
import com.sky.novel.ui.activity.NovelMainActivity;
import com.sky.novel.ui.activity.ReadActivity;
import com.sky.sea.MainApplication;
import com.sky.sea.callback.IOfferWallCallBack;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.home.user.UserInfoActivity;
import com.sky.sea.net.response.AdListPositionResponse;
import com.sky.sea.net.response.GetShareInfoResponse;

import java.util.ArrayList;
import java.util.List;

import common.app.data.cache.DataCache;
import common.app.core.account.SmsCallbackHandler;
import app.core.net.account.UserAccount;
import common.app.core.account.VerifyCallbackHandler;
import common.app.core.util.AdParser;
import common.app.core.util.ActionRouter;
import common.app.core.util.ImageSaver;
import common.app.core.util.IronSourceOfferWallUtil;
import common.app.core.util.RemoteConfig;
import common.app.core.util.RewardAdUtil;
import com.jalvilia.util.ShareHelper;
import com.jalvilia.util.ShareUtils;
import com.jalvilia.util.SoundPlayer;
import common.app.core.util.StringHelper;
import common.app.core.util.StringUtils2;
import common.app.core.util.TapjoyOfferWallUtil;
import com.jalvilia.util.ToastUtils;
import common.app.core.util.VideoAdForWebUtil;
import common.app.core.util.DensityUtils;
import common.app.core.util.ImageLoader;
import common.app.core.util.dialog.LoginDialog;
import app.main.core.util.dialog.ShareDialog;
import common.app.core.util.sms.SmsSender;
import common.app.core.MessageType;
import common.widget.view.titlebar.TitleBar;
import common.app.core.listener.BackDataListener;
import common.lib.core.utils.SharedPrefs;

/**
 * Abstract because the title-bar hooks (jumpRightBtn, changeTitle, showCloseBtn, showLeftBtn)
 * depend on the hosting screen; all other bridge behaviour is shared by subclasses.
 */
public abstract class TaskContreJavascriptInterfaceSuperclass implements BackDataListener {
    /**
     * Created by the first init or open call for this offerwall and reused afterwards; once it is
     * non-null, later init calls return early.
     */
    private TapjoyOfferWallUtil tapjoyOfferWallUtil;
    private IronSourceOfferWallUtil ironSourceOfferWallUtil;
    /**
     * Set only by initVideoAD and read by isVideoAdReady, showVideoAD and destroy, so before init
     * the page is told "not ready" and show does nothing.
     */
    public VideoAdForWebUtil videoAdForWebUtil;    //视频广告
    /**
     * Copied from showRewardAd's second argument. Only the value "1" lets the reward callback run
     * javascriptStr, and the value persists between ad plays.
     */
    private String isCallBack = "0";
    /**
     * Makes the title bar's right button visible with the given title, and why picks its click
     * action, "1" through "5". Any other code keeps whatever listener was set before. Every action
     * first checks for a stored user token and shows the login dialog instead when it is empty.
     */
    public void goJumpRightBtn(String why,String title,String data, TitleBar mTitleBar, FirebaseAnalytics firebaseAnalytics){
        mTitleBar.rightButton.setVisibility(View.VISIBLE);
        mTitleBar.rightButton.setTextColor(ContextCompat.getColor(activity, R.color.invite_code));
        mTitleBar.rightButton.setText(title);
        if (why.equals("1")){
            mTitleBar.rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The token is read at click time, so a login that happens after the button is
                    // configured takes effect without calling this again.
                    if (UserAccount.getToken().isEmpty()) {
                        new LoginDialog().show(activity);
                    }else {
                        activity.startActivity(NovelMainActivity.createIntentWithClassName(activity, NovelMainActivity.workFragmentTag));
                    }
                }
            });
        }
        else if (why.equals("2")){
            mTitleBar.rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserAccount.getToken().isEmpty()) {
                        new LoginDialog().show(activity);
                    }else {
                        activity.startActivity(NovelMainActivity.createIntentWithState(activity, NovelMainActivity.studentFragmentTag,"0"));
                    }
                }
            });
        }
        else if (why.equals("3")){
            mTitleBar.rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is logged on every click, before the login check, so taps by
                    // logged-out users are counted too.
                    firebaseAnalytics.logEvent("Action", MainApplication.createActionBundle("records_rewards"));
                    if (UserAccount.getToken().isEmpty()) {
                        new LoginDialog().show(activity);
                    }else {
                        // The target link is looked up in remote config at click time, not when
                        // the button is configured.
                        activity.startActivity(TaskContreActivity.buildIntent(activity, RemoteConfig.getConfig("app_h5_woyaoduihuan").getLinkurl()));
                    }
                }
            });
        }
        else if (why.equals("4")){
            mTitleBar.rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserAccount.getToken().isEmpty()) {
                        new LoginDialog().show(activity);
                    }else {
                        activity.startActivity(NovelMainActivity.createIntentWithClassName(activity, NovelMainActivity.homeFragmentTag));
                    }
                }
            });
        }else if (why.equals("5")){
            mTitleBar.rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserAccount.getToken().isEmpty()) {
                        new LoginDialog().show(activity);
                    }else {
                        // Code "5" opens data as a web page and picks the analytics event by
                        // substring. For example, data containing "ranking" logs rewards_ranking.
                        // Data containing inviteFriend also posts an event-bus message, and data
                        // matching none of the three logs nothing.
                        activity.startActivity(TaskContreActivity.buildIntent(activity,data));
                        if(data.contains("inviteFriend")){
                            firebaseAnalytics.logEvent("Action", MainApplication.createActionBundle("invite_myfriends"));
                            EventBusManager.getInstance().post(MessageType.MESSAGEEMPETAPPRENTICENUM);
                        }
                        else if (data.contains("domainList")){
                            firebaseAnalytics.logEvent("Action", MainApplication.createActionBundle("channel_recording"));
                        }else if (data.contains("ranking")){
                            firebaseAnalytics.logEvent("Action", MainApplication.createActionBundle("rewards_ranking"));
                        }
                    }
                }
            });
        }
    }
    /**
     * Script loaded into the WebView after a successful rewarded ad; set together with isCallBack
     * by showRewardAd.
     */
    private String javascriptStr = "";
    /**
     * Stores the host activity and the page's WebView. Every bridge method depends on these two,
     * and all javascript: replies are loaded into this WebView.
     */
    public TaskContreJavascriptInterfaceSuperclass(FragmentActivity activity, WebView webView) {
        this.activity = activity;
       this.view_login_fragment_phone = webView;
    }

    /**
     * Public so subclasses can reach the host activity and the WebView directly.
     */
    public FragmentActivity activity;
    public WebView view_login_fragment_phone;

    /**
     * Title-bar hooks the page can call; each subclass decides how to apply them, and
     * goJumpRightBtn is available for the right button.
     */
    @JavascriptInterface
    public abstract void jumpRightBtn(String status,String title,String data);
    @JavascriptInterface
    public abstract void changeTitle(String title);
    @JavascriptInterface
    public abstract void showCloseBtn(String isShowBtn);
    @JavascriptInterface
    public abstract void showLeftBtn(String isShowBtn);
    /**
     * Callable from the page but has an empty body here; subclasses may override it.
     */
    @JavascriptInterface
    public void callService(){

    }
    /**
     * Not exposed to the page: native code calls this to forward a left-button tap into the page's
     * own clickLeftBtn function.
     */
    public void clickLeftBtn(){
        if (view_login_fragment_phone!=null){
            view_login_fragment_phone.loadUrl("javascript:clickLeftBtn()");
        }
    }
    /**
     * The isFinishing check makes repeated close requests from the page harmless.
     */
    @JavascriptInterface
    public void closeRootVC(){
        if (activity!=null && !activity.isFinishing()){
            activity.finish();
        }
    }
    @JavascriptInterface
    public void watchVideo(){

    }

    @JavascriptInterface
    public void cancelDot(){

        // Only posts the event-bus message; no state in this class changes.
        EventBusManager.getInstance().post(MessageType.MESSAGEGETMYAPPRENTICENUM);
    }

    /**
     * 页面跳转
     */
    @JavascriptInterface
    public void jumpView(String ways){
        // Each code opens one native screen or web page. Unmatched codes, such as "7" and "10",
        // match no case and do nothing. Codes "2", "8", "9" and "11" require a stored token and
        // otherwise show the login dialog. Codes "2", "8" and "11" also do nothing when their
        // remote config entry is missing.
        switch (ways){
            case "1":
                activity.startActivity(NovelMainActivity.createIntentWithClassName(activity, NovelMainActivity.workFragmentTag));
                break;
            case "2":
                if (StringHelper.isEmpty(UserAccount.getToken())){
                    new LoginDialog().show(activity);
                }else {
                    if (RemoteConfig.getConfig("app_h5_shourumingxi") != null) {
                        activity.startActivity(TaskContreActivity.buildIntentWithType(activity, RemoteConfig.getConfig("app_h5_shourumingxi").getLinkurl(),"app_h5_shourumingxi"));
                    }
                }

                break;
            case "3":
                activity.startActivity(NovelMainActivity.createIntentWithClassName(activity, NovelMainActivity.homeFragmentTag));
                break;
            case "4":
                activity.startActivity(NovelMainActivity.createIntentWithState(activity, NovelMainActivity.taskFragmentTag,"0"));
                break;
            case "5":
                // Codes "5" and "6" open fixed web pages without any login check.
                activity.startActivity(TaskContreActivity.buildIntent(activity, "https://www.readerapp.example/copyright.html?"));
                break;
            case "6":  //隐私协议
                activity.startActivity(TaskContreActivity.buildIntent(activity,"https://www.readerapp.example/privacy.html?"));
                break;
            case "8":
                if (StringHelper.isEmpty(UserAccount.getToken())){
                    new LoginDialog().show(activity);
                }else {
                    if (RemoteConfig.getConfig("app_h5_shourumingxi") != null) {
                        // Same page as code "2", with chooseType=1& appended directly to the
                        // configured link text.
                        activity.startActivity(TaskContreActivity.buildIntentWithType(activity, RemoteConfig.getConfig("app_h5_shourumingxi").getLinkurl()+"chooseType=1&","app_h5_shourumingxi"));
                    }
                }
                break;
            case "9":
                if (StringHelper.isEmpty(UserAccount.getToken())){
                    new LoginDialog().show(activity);
                }else {
                   activity.startActivity(UserInfoActivity.buildIntent(activity));
                }
                break;
            case "11":
                //活动中心
                if (StringHelper.isEmpty(UserAccount.getToken())){
                    new LoginDialog().show(activity);
                }else {
                    if (RemoteConfig.getConfig("app_h5_activity_center") != null) {
                        activity.startActivity(TaskContreActivity.buildIntentWithType(activity, RemoteConfig.getConfig("app_h5_activity_center").getLinkurl(),"app_h5_activity_center"));
                    }
                }
                break;
        }
    }
    @JavascriptInterface
    public void jumpWay(String ways,String content){
        // The meaning of ways and content is left entirely to ActionRouter.
        ActionRouter.route(activity,ways,content);
    }
    /**
     * 复制到剪贴板
     * @param code
     */
    @JavascriptInterface
    public void copyCode(String code){
        // Copies code to the clipboard as plain text with no label, then confirms with a toast.
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, code);
        cm.setPrimaryClip(clip);
        ToastUtils.show(activity, R.string.copy_success);
    }
    @JavascriptInterface
    public void loginApp(){
        new LoginDialog().show(activity);
    }
    @JavascriptInterface
    public void loginAgain(){
        // Shows the login dialog and finishes the current activity in the same call.
        new LoginDialog().show(activity);
        activity.finish();
    }
    /**
     * 分享
     * @param title 标题
     * @param content 内容
     */
    @JavascriptInterface
    public void shareContent(String title,String content){
        // A null title or content cancels the share; empty strings still go through. ShareUtils
        // takes content before title.
        if(title==null||content==null){
            return;
        }
        ShareUtils.shareText(activity,content,title);
    }

    @JavascriptInterface
    public void shareChannel(String channel,String shareImage,String shareText,String url){
        // Channel "all" opens the share dialog from a share-info list cached in SharedPrefs under
        // GetArticleShareInfo; an empty cache or an empty parsed list shows nothing. Any other
        // channel shares url directly to that channel.
        if (channel.equals("all")){
            String s = SharedPrefs.getString("GetArticleShareInfo", "");
            if (!s.isEmpty()){
                List<GetShareInfoResponse> getShareInfoResponse = GetShareInfoResponse.getclazz2(s);
                if (getShareInfoResponse!=null && getShareInfoResponse.size()>0){
                    // Reward text shown in the dialog; empty when none has been cached.
                    String gold = SharedPrefs.getString("relay_success_reward_gold_str", "");
                    new ShareDialog().show(activity,getShareInfoResponse,url,gold);
                }
            }
        }else {
            ShareHelper.shareTo(url,channel, activity,false);
        }
    }

    /**
     * 保存图片
     */
    @JavascriptInterface
    public void saveImageUrl(String imageUrl){
        // Without write-storage permission this only requests it, with request code 3. The save
        // happens only on a later call made after the permission is granted.
        if (!(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) ) {
            List<String> list = new ArrayList<>();
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (list.size() > 0) {
                String[] permissions = list.toArray(new String[list.size()]);
                ActivityCompat.requestPermissions(activity, permissions, 3);
            }
        }else {
            // A non-empty URL is downloaded through ImageLoader into a throwaway ImageView. The
            // result is saved as a JPEG named from the bitmap and a timestamp. An empty URL saves
            // a snapshot of the WebView instead.
            if (imageUrl!=null && !TextUtils.isEmpty(imageUrl)){
                ImageLoader.display(activity, imageUrl, new ImageView(activity), new BitmapLoadCallBack<View>() {
                    @Override
                    public void onLoadCompleted(View container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
                        ImageSaver.save(bitmap, String.format("%s.JPEG", bitmap.toString() + DensityUtils.getTimeStamp()), activity);
                    }

                    @Override
                    public void onLoadFailed(View container, String uri, Drawable drawable) {
                        ToastUtils.show(activity, R.string.saved_fail);
                    }
                });
            }
            else {
                // Posted so the WebView is laid out and drawn on the UI thread.
                view_login_fragment_phone.post(() -> {
                int w = view_login_fragment_phone.getWidth();
                int h = view_login_fragment_phone.getHeight();
                // Captures the whole WebView at its current size into an ARGB bitmap before
                // cropping.
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view_login_fragment_phone.layout(0, 0, w, h);
                view_login_fragment_phone.draw(canvas);

                DisplayMetrics dm = activity.getResources().getDisplayMetrics();

                // Converts the width from pixels to dp, since densityDpi / 160 is pixels per dp.
                // sale shrinks the crop proportionally for pages narrower than 750 dp.
                float mm = w / (dm.densityDpi / 160f);
                float sale = 1;
                if (mm >= 750){
                    sale = 1;
                }
                else {
                    sale = mm / 750;
                }
                // The crop is centred and measures 5.83 by 8.39 times sale*100 dp, with its height
                // capped at the bitmap height (in that case y is 0). Example: w = 1080 px at
                // densityDpi 480 is 360 dp, so sale = 0.48 and the crop is about 279.8 by 402.7
                // dp, roughly 840 by 1208 px, starting at x = 120.
                int save_width = DisplayUtil.dp2px(activity,(5.83f*(sale*100)));
                int save_height = Math.min(DisplayUtil.dp2px(activity,((sale*100)*8.39f)), bitmap.getHeight());

                float x =  (float) (bitmap.getWidth() - save_width) / 2;
                float y =  (float) (bitmap.getHeight() - save_height) / 2;

                //缩放
                float scaleWidth = 0.5f;
                float scaleHeight = 0.5f;
                // The 0.5 scale halves the cropped area, so in the example above the saved image
                // is about 420 by 604 px.
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);

                //裁剪
                Bitmap bitmap1 = Bitmap.createBitmap(bitmap, (int) x, (int) y ,save_width , save_height,matrix,true);

                // Saved the same way as a downloaded image, with a failure toast when the crop is
                // null.
                if (bitmap1 != null) {
                    ImageSaver.save(bitmap1, String.format("%s.JPEG", bitmap1.toString() + DensityUtils.getTimeStamp()), activity);
                } else {
                    ToastUtils.show(activity, R.string.saved_fail);
                }
                });
            }
        }
    }
    @JavascriptInterface
    public void goldVoice(){
        // Plays the gold-drop sound once, creating a new player on each call.
        SoundPlayer.create(activity, R.raw.transferdropgold).play();
        //提示音
    }
    @JavascriptInterface
    public void getAnalyticsWeb(String key,String value){
        // Logs key as the event name with value wrapped by createActionBundle; skipped when either
        // string is empty.
        if (!StringHelper.isEmpty(key) && !StringHelper.isEmpty(value)){
            FirebaseAnalytics firebaseAnalytics = MainApplication.getInstance().getFirebaseAnalytics();
            firebaseAnalytics.logEvent(key, MainApplication.createActionBundle(value));
        }

    }
    /**
     * 打开小说阅读页
     */
    @JavascriptInterface
    public void openBookByCorrection(String fileId,String novelId,String chapterId,String paragraphId){
        /*获得书籍详情信息*/
        PostEngine.request(new GetNovelDetailInfoReq("",novelId), activity, new RtReqCallBack<GetNovelDetailInfoResp>() {
            // Requests the novel's details with an empty first argument and novelId. On success it
            // opens ReadActivity at chapterId and paragraphId, with the flag true only when fileId
            // equals "2".
            @Override
            public void onSuccess(GetNovelDetailInfoResp rsp) {
                List<ChapterBean> chapters = rsp.getChapterList();
                // The chapter list is cached under chapterBeans before the reader opens, so it is
                // already stored when ReadActivity starts.
                DataCache.getInstance().put("chapterBeans",chapters);
                NovelBean novelInfo = rsp.getNovelInfo();
                ReadActivity.startReadActivityWithChapters(activity, chapters, novelInfo, chapterId, true, "2".equals(fileId), paragraphId);
            }
        });
    }
    @JavascriptInterface
    public void refreshWindow() {
        // reload is posted because the WebView must not be touched from the bridge thread.
        view_login_fragment_phone.post(new Runnable() {
            @Override
            public void run() {
                view_login_fragment_phone.reload();
            }
        });
    }

    /**
     * 发送验证码
     */
    @JavascriptInterface
    public void sendPhoneCode(String phoneNumber, String operateType, String countryCode) {
        // Records whether Google Play services is available, then branches on the same check.
        SharedPrefs.track(String.valueOf(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)==ConnectionResult.SUCCESS));
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)==ConnectionResult.SUCCESS){
            // All three arguments must be non-empty; otherwise nothing is sent and the page gets
            // no reply. This object becomes the sender's listener, so results arrive in
            // onBackData. An operateType equal to OperateType.SEND sends an SMS with the country
            // code; any other value calls requestCode with the phone number alone.
            if (!StringHelper.isEmpty(phoneNumber) && !StringHelper.isEmpty(operateType) && !StringHelper.isEmpty(countryCode)){
                SmsSender instance = SmsSender.INSTANCE;
                instance.setListener(this);
                if (TextUtils.equals(operateType,OperateType.SEND.getValue())){
                    instance.sendSmsCode(activity, phoneNumber,countryCode);
                }else {
                    instance.requestCode(activity, phoneNumber);
                }
            }
        }else {
            // Without Play services the page receives isCodeSendForWeb(3), which differs from the
            // 1 and 0 that onBackData sends.
            if (view_login_fragment_phone != null) {
                view_login_fragment_phone.post(new Runnable() {
                    @Override
                    public void run() {
                        view_login_fragment_phone.loadUrl("javascript:isCodeSendForWeb(3)");
                    }
                });
            }
        }
    }

    /**
     * 判断激励广告是否可播放
     */
    private RewardAdUtil mRewardAdUtil;
    /**
     * Answers the page through isRewardAdReadyForWeb with 1 or 0. It answers 0 without checking
     * when initRewardAd has not yet created mRewardAdUtil. paramString is not read.
     */
    @JavascriptInterface
    public void isRewardAdReady(String paramString) {
        if (mRewardAdUtil != null) {
            mRewardAdUtil.checkReady(new RewardAdUtil.ReadyCallback() {
                @Override
                public void onResult(boolean ready) {
                    if (view_login_fragment_phone != null) {
                        view_login_fragment_phone.post(new Runnable() {
                            @Override
                            public void run() {
                                if (ready) {
                                    view_login_fragment_phone.loadUrl("javascript:isRewardAdReadyForWeb(1)");
                                } else {
                                    view_login_fragment_phone.loadUrl("javascript:isRewardAdReadyForWeb(0)");
                                }
                            }
                        });
                    }
                }
            });
        } else {
            if (view_login_fragment_phone != null) {
                view_login_fragment_phone.post(new Runnable() {
                    @Override
                    public void run() {
                        view_login_fragment_phone.loadUrl("javascript:isRewardAdReadyForWeb(0)");
                    }
                });
            }
        }
    }

    /**
     * 播放激励广告
     */
    @JavascriptInterface
    public void showRewardAd(String p0,String p1,String p2) {
        // Invalid ad info returns before the callback settings change. Otherwise p1 and p2 replace
        // the stored flag and script, even when no rewarded ad has been initialised and nothing is
        // shown.
        if (!AdParser.isValid(p0)) return;
        isCallBack = p1;
        javascriptStr = p2;
        if (mRewardAdUtil != null) {
            mRewardAdUtil.show(rewardInterface);
        }
    }
    /**
     * Built by initRewardAd; showRewardAd hands this same instance to the ad helper.
     */
    private RewardAdUtil.RewardInterface rewardInterface;

    /**
     * 初始化激励广告
     */
    @JavascriptInterface
    public void initRewardAd(String adInfo) {
        // Each valid call replaces both the callback and the RewardAdUtil, so a second init
        // discards the first helper.
        if (!AdParser.isValid(adInfo)) return;

        rewardInterface = new RewardAdUtil.RewardInterface() {
            @Override
            public void onReward(boolean isSuccess, String pr_id, String ad_info, String platform, String weburl, String ad_pos_id) {
                // Runs the stored script only when the reward succeeded, the activity is alive,
                // isCallBack is "1" and javascriptStr is non-empty. The fields are read when the
                // reward arrives, so the latest showRewardAd arguments apply.
                if (isSuccess) {
                    Activity ctx = activity;
                    if (ctx != null && !ctx.isFinishing()) {
                        if (isCallBack.equals("1") && javascriptStr !=null&&!TextUtils.isEmpty(javascriptStr)){
                            if (view_login_fragment_phone != null) {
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
        AdListPositionResponse parse = AdParser.parse(adInfo);
        // The same listener is given to the constructor and then set again through
        // setRewardListener.
        mRewardAdUtil = new RewardAdUtil(activity, parse, true, rewardInterface);
        mRewardAdUtil.setRewardListener(rewardInterface);
    }

    @JavascriptInterface
    public void initTapjoyOfferwall(String par) {
        // Only the first init creates the helper, starting it with false. State changes reach the
        // page as onOfferWallStateChange(state), posted to the WebView.
        if (tapjoyOfferWallUtil != null) return;
        tapjoyOfferWallUtil = TapjoyOfferWallUtil.create(activity, par, new IOfferWallCallBack() {
            @Override
            public void onStateChange(final int state) {
                view_login_fragment_phone.post(new Runnable() {
                    @Override
                    public void run() {
                        view_login_fragment_phone.loadUrl("javascript:onOfferWallStateChange(" + state + ")");
                    }
                });
            }
        });
        tapjoyOfferWallUtil.start(false);
    }

    @JavascriptInterface
    public void openTapjoyOfferwall(String par) {
        // Shows the existing offerwall; if init was never called, it creates the helper here and
        // starts it with true.
        if (tapjoyOfferWallUtil != null) {
            tapjoyOfferWallUtil.show();
        } else {
            tapjoyOfferWallUtil = TapjoyOfferWallUtil.create(activity, par, new IOfferWallCallBack() {
                @Override
                public void onStateChange(final int state) {
                    view_login_fragment_phone.post(new Runnable() {
                        @Override
                        public void run() {
                            view_login_fragment_phone.loadUrl("javascript:onOfferWallStateChange(" + state + ")");
                        }
                    });
                }
            });
            tapjoyOfferWallUtil.start(true);
        }
    }

    @JavascriptInterface
    public void initIronSourceOfferwall(String par) {
        // Same lifecycle as the Tapjoy pair above, applied to the IronSource helper.
        if (ironSourceOfferWallUtil != null) return;
        ironSourceOfferWallUtil = new IronSourceOfferWallUtil(activity, par, new IOfferWallCallBack() {
            @Override
            public void onStateChange(final int state) {
                view_login_fragment_phone.post(new Runnable() {
                    @Override
                    public void run() {
                        view_login_fragment_phone.loadUrl("javascript:onOfferWallStateChange(" + state + ")");
                    }
                });
            }
        });
        ironSourceOfferWallUtil.start(false);
    }

    @JavascriptInterface
    public void openIronSourceOfferwall(String par) {
        // Shows the existing offerwall, or creates one and starts it with true when none exists
        // yet.
        if (ironSourceOfferWallUtil != null) {
            ironSourceOfferWallUtil.show();
        } else {
            ironSourceOfferWallUtil = new IronSourceOfferWallUtil(activity, par, new IOfferWallCallBack() {
                @Override
                public void onStateChange(final int state) {
                    view_login_fragment_phone.post(new Runnable() {
                        @Override
                        public void run() {
                            view_login_fragment_phone.loadUrl("javascript:onOfferWallStateChange(" + state + ")");
                        }
                    });
                }
            });
            ironSourceOfferWallUtil.start(true);
        }
    }

    @JavascriptInterface
    public void openOtherApp(String pkg, String url) {
        try {
            // If pkg is installed, it is launched with url in the downloadUrl extra and the method
            // returns. A missing launch intent or any exception falls through to opening the
            // download page for url.
            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(pkg);
            if (launchIntent != null) {
                launchIntent.putExtra("downloadUrl", url);
                launchIntent.setFlags(268435456);
                activity.startActivity(launchIntent);
                return;
            }
        } catch (Exception e) {
        }
        StringUtils2.openDownloadPage(url,activity);
    }

    @JavascriptInterface
    public void initVideoAD(String par) {
        // Invalid info leaves any earlier helper in place; valid info replaces it and starts
        // loading immediately.
        if (!AdParser.isValid(par)) return;
        AdListPositionResponse parse = AdParser.parse(par);
        videoAdForWebUtil = new VideoAdForWebUtil(activity, parse, true, null);
        videoAdForWebUtil.load();
    }

    /**
     * 判断视频广告是否可播放
     */
    @JavascriptInterface
    public void isVideoAdReady(String paramString) {
        // Same reply rule as isRewardAdReady, sent through isVideoAdReadyForWeb.
        if (videoAdForWebUtil != null) {
            videoAdForWebUtil.checkReady(new VideoAdForWebUtil.AdReadyCallback() {
                @Override
                public void onResult(boolean ready) {
                    if (view_login_fragment_phone != null) {
                        view_login_fragment_phone.post(new Runnable() {
                            @Override
                            public void run() {
                                if (ready) {
                                    view_login_fragment_phone.loadUrl("javascript:isVideoAdReadyForWeb(1)");
                                } else {
                                    view_login_fragment_phone.loadUrl("javascript:isVideoAdReadyForWeb(0)");
                                }
                            }
                        });
                    }
                }
            });
        } else {
            if (view_login_fragment_phone != null) {
                view_login_fragment_phone.post(new Runnable() {
                    @Override
                    public void run() {
                        view_login_fragment_phone.loadUrl("javascript:isVideoAdReadyForWeb(0)");
                    }
                });
            }
        }
    }

    /**
     * 播放视频广告
     */
    @JavascriptInterface
    public void showVideoAD(String p1) {
        // p1 is both validated and passed to show; before initVideoAD nothing happens.
        if (!AdParser.isValid(p1)) return;
        if (videoAdForWebUtil != null) {
            videoAdForWebUtil.show(p1);
        }
    }
    /**
     * Not exposed to the page: the host calls this on teardown to release the video ad helper, and
     * it does nothing when none was created.
     */
    public void destroy(){
        if (videoAdForWebUtil != null) {
            videoAdForWebUtil.release();
        }
    }
    @JavascriptInterface
    public void loginOut(){
        // The exiting flag is set before logout. Listeners are then told the login state changed,
        // and the main screen opens on the work tab.
        NovelMainActivity.isExiting = true;
        UserAccount.logout(activity);
        EventBusManager.getInstance().post(MessageType.MESSAGELOGINUPDATE);
        activity.startActivity(NovelMainActivity.createIntentWithClassName(activity, NovelMainActivity.workFragmentTag));
    }
    @Override
    public void onBackData(int what, Object obj) {
        // Receives SmsSender results through the listener set in sendPhoneCode. One code carries a
        // send result, which goes to SmsCallbackHandler; the page then gets isCodeSendForWeb(1)
        // when the data type is "1", otherwise 0. The other carries a verify result, and any other
        // code is ignored.
        switch (what) {
            case 34969:
                Data data = (Data) obj;
                SmsCallbackHandler.Holder.getInstance().handle(activity,data.getMobile(),data.getInfversion(),data.getSmsContent(),data.getSmsType(),data.getSmsStatus(),data.getReturnCode());
                if (TextUtils.equals(data.getType(),"1")){
                    view_login_fragment_phone.loadUrl("javascript:isCodeSendForWeb(1)");
                }else {
                    view_login_fragment_phone.loadUrl("javascript:isCodeSendForWeb(0)");
                }
                break;
            case 34968:
                Data callData = (Data) obj;
                // Reports the verification result with the fixed version "2.0". The page then
                // receives the vid in quotes on success, or 0.
                VerifyCallbackHandler.Holder.getInstance().handle(activity,"2.0",callData.getVid(),callData.getFailmsg());
                if (TextUtils.equals(callData.getType(),"1")){
                    view_login_fragment_phone.loadUrl("javascript:isCodeVerifyForWeb('"+callData.getVid()+"')");
                }else {
                    view_login_fragment_phone.loadUrl("javascript:isCodeVerifyForWeb(0)");
                }
                break;
        }
    }

}
