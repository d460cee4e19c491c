/*
 * Runs the account page: a profile and earnings panel, a grouped menu list, scrolling notice
 * titles, a banner ad and ad-gated links to wallet, withdraw, invite-code and profile pages.
 * createRootView injects the views, builds the title bar, adapter, notice scroller and ad loaders,
 * then posts handler message 1, which loads the menu, the notices and the version check. Network
 * callbacks write the shared fields userInfo, menuGroups and noticeTitles and post handler
 * messages 2 or 3, which redraw from those fields. When an ad loader exists, a click shows the ad
 * and dismiss() or the String event later sends the user on by PageKeys.ACTION; with no loader the
 * click opens the page at once. Login changes arrive as MessageType events on the EventBus
 * registration made in createRootView and dropped in onDestroy.
 */
package com.sky.sea.home.main;

import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.luckchoudog.badgeview.Badge;
import com.luckchoudog.badgeview.QBadgeView;
import com.jalvilia.widget.CircleImageView;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.pointsculture.finovel.R;
import com.robinhood.ticker.TickerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sky.novel.ui.activity.NovelMainActivity;
import com.sky.sea.MainApplication;
import com.sky.sea.adapter.BaseRecyclerAdapter;
import com.sky.sea.base.BaseFragment;
import com.sky.sea.callback.InterstitialAdOnClick;
import com.sky.sea.home.HomeMoreActivity;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.home.message.MessageAndNoticeActivity;
import com.sky.sea.home.setting.SettingActivity;
import com.sky.sea.home.user.UserInfoActivity;
import com.sky.sea.home.wemedia.WeMediaLoginFragment;
import com.sky.sea.net.request.CheckVersionRequest;
import com.sky.sea.net.request.GetMyInfoRequest;
import com.sky.sea.net.request.GetMyPageMenuRequest;
import com.sky.sea.net.request.GetWapPageMenuRequest;
import com.sky.sea.net.request.NoticePageListRequest;
import com.sky.sea.net.request.WeMediapPlatformLoginRequest;
import com.sky.sea.net.response.AdListPositionResponse;
import com.sky.sea.net.response.CheckVersionResponse;
import com.sky.sea.net.response.GetMyPageMenuItemBean;
import com.sky.sea.net.response.GetMyPageMenuResponse;
import com.jalvilia.net.response.NoticePageListResponse;
import com.sky.sea.usermanager.UserInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.LoadingDialog;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import common.app.core.MessageType;
import app.core.net.account.UserAccount;
import common.app.core.util.view.PageStateView;
import com.core.base.util.AdLoader;
import lib.core.app.util.AdPositionHelper;
import com.core.base.util.AdPositions;
import app.common.core.util.ClickFilter;
import common.app.core.util.RemoteConfig;
import com.example.mvvm.utils.SignUtils;
import common.app.core.util.StringUtils2;
import common.app.core.util.dialog.LoginDialog;
import com.jalvilia.util.ToastUtils;
import com.core.base.ad.interstitial.helper.InterstitialAdHelper;
import com.core.base.page.PageKeys;

/**
 * Passes itself as the listener to every AdLoader it builds, so the loaders can reach dismiss()
 * once an ad has been shown. The permission callbacks only act on the denied case.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, EasyPermissions.PermissionCallbacks,
        AdLoader.Listener {

    @ViewInject(R.id.vt_notice_text)
    public VerticalTextview noticeTextView;
    @ViewInject(R.id.ll_notice)
    public LinearLayout noticeLayout;
    @ViewInject(R.id.ll_menu)
    public LinearLayout menuLayout;
    @ViewInject(R.id.ll_my_login)
    public LinearLayout loginLayout;
    @ViewInject(R.id.ll_my_username)
    public LinearLayout usernameLayout;
    @ViewInject(R.id.tv_usernickname)
    public TextView nicknameText;
    @ViewInject(R.id.tv_invitation_code)
    public TextView invitationCodeText;
    @ViewInject(R.id.civ_userphoto)
    public CircleImageView userPhotoView;
    @ViewInject(R.id.tv_cumulative_income)
    public TextView cumulativeIncomeText;
    @ViewInject(R.id.tv_income_today)
    public TextView incomeTodayText;
    @ViewInject(R.id.tiv_my_balance)
    public TickerView balanceView;
    @ViewInject(R.id.rcv_home)
    public RecyclerView homeRecycler;
    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @ViewInject(R.id.fl_content)
    public FrameLayout contentLayout;
    /**
     * Holds the banner that loadBannerAd places through AdPositionHelper.
     */
    @ViewInject(R.id.ll_ad_view)
    public LinearLayout adViewLayout;

    /**
     * Built in initTitleBar. Handler case 3 writes to its noticeView, so initTitleBar has to run
     * before any message 3 is handled.
     */
    public TitleBar topBarHolder;
    /**
     * Created lazily on the first valid banner load and reused after that. It is released in
     * onDestroy.
     */
    public AdPositionHelper bannerAd;

    /**
     * Set to -1 by checkVersion when the server's version code is greater than the local version
     * name. A number of -1 draws a plain dot and 0 hides the badge.
     */
    public Badge messageBadge;
    /**
     * Bound to balanceView. It is set to -1 when the balance differs from the stored WALLETCOUNT
     * and back to 0 once the wallet page is opened.
     */
    public Badge walletBadge;

    /**
     * Wraps the same menuGroups list object passed to its constructor. loadMenu refills that list
     * in place and notifies the adapter, so the field must not be reassigned to a new list.
     */
    public BaseRecyclerAdapter menuAdapter;

    /**
     * Null means signed out. Only loadUserInfo sets it; a logout event or a restricted account
     * clears it. Handler case 3 redraws the panel from whatever it holds when the message is
     * handled.
     */
    public UserInfo userInfo;

    /**
     * The same list object is given to noticeTextView in createRootView and again after each
     * notice load. onResume starts scrolling only when it has entries.
     */
    public ArrayList<String> noticeTitles = new ArrayList<>();

    public PageStateView statusView;

    public CheckVersionResponse checkVersionResponse;
    public InterstitialAdHelper interstitialAdHelper;

    /**
     * Each loader stays null when its ad position key is not valid. A null loader makes the
     * matching click open its page at once instead of showing an ad first.
     */
    public AdLoader infoAdLoader;
    public AdLoader pointsRecordAdLoader;
    public AdLoader withdrawAdLoader;
    public AdLoader inviteCodeAdLoader;

    /**
     * Message codes: 1 reloads menu, notices and version; 2 sets menu visibility; 3 redraws the
     * user panel. Network callbacks only post codes, so every view update goes through this one
     * switch.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent once at the end of createRootView and again by the status view's retry
                // action.
                case 1:
                    refreshData();
                    checkVersion();
                    break;
                // Sent by loadMenu when the response has items. If every item is a style "5"
                // separator, groupMenuItems returns an empty list and menuGroups keeps its earlier
                // contents, so this case may still show the old menu.
                case 2:
                    statusView.showContent();
                    if (menuGroups != null && menuGroups.size() > 0) {
                        menuLayout.setVisibility(View.VISIBLE);
                    } else {
                        menuLayout.setVisibility(View.GONE);
                        statusView.showEmpty();
                    }
                    break;
                case 3:
                    //更新界面信息
                    if (interstitialAdHelper != null) {
                        interstitialAdHelper.setUserInfo(userInfo);
                        if (menuAdapter != null) {
                            menuAdapter.notifyDataSetChanged();
                        }
                    }
                    // Signed-in branch: it swaps the login prompt for the name block and fills
                    // every earnings field.
                    if (userInfo != null) {
                        loginLayout.setVisibility(View.GONE);
                        usernameLayout.setVisibility(View.VISIBLE);
                        nicknameText.setText(userInfo.getNickname() + "");
                        if (!TextUtils.isEmpty(userInfo.getSex())) {
                            // Sex code "1" and code "2" each pick a gender icon to the right of
                            // the name. Any other value, or an empty one, removes the icon.
                            if ("1".equals(userInfo.getSex())) {
                                nicknameText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.icon_man), null);
                            } else if ("2".equals(userInfo.getSex())) {
                                nicknameText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.icon_woman), null);
                            } else {
                                nicknameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            }
                        } else {
                            nicknameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }

                        invitationCodeText.setText(userInfo.getGgc() + "");
                        // Compares the current balance with the WALLETCOUNT saved when the wallet
                        // was last opened. A stored 0 means nothing was saved yet, so no dot
                        // shows. For example, stored 500 and balance 620 set the dot. A balance
                        // that is not a number throws and is caught, leaving the badge as it was.
                        if (userInfo.getBalancegold() != null) {
                            try {
                                int countold = Integer.valueOf(userInfo.getBalancegold());
                                int n = SharedPrefs.getInt("WALLETCOUNT", 0);
                                if (!(countold == n) && (n != 0)) {
                                    if (walletBadge != null) {
                                        walletBadge.setBadgeNumber(-1);
                                    }
                                }
                            } catch (Exception ex) {
                            }
                        }
                        // The red-dot icon appears when isreddot is any non-empty value other than
                        // "0". Empty or null falls back to the plain icon.
                        if (userInfo.getIsreddot() != null && !TextUtils.isEmpty(userInfo.getIsreddot())) {
                            topBarHolder.noticeView.setImageResource(userInfo.getIsreddot().equals("0") ? R.drawable.icon_notice : R.drawable.icon_notice_red_dot);
                        } else {
                            topBarHolder.noticeView.setImageResource(R.drawable.icon_notice);
                        }
                        try {
                            // Values above 10000000 are divided by 10000000 and printed with three
                            // decimals plus "kw". For example, 25000000 becomes 2.5 and then
                            // "2.500kw". Values up to and including 10000000 get grouping commas,
                            // so 9500000 prints as "9,500,000". A parse failure on the balance
                            // skips the today and total updates below, since they share this try
                            // block.
                            DecimalFormat formatter = new DecimalFormat("0.000");
                            if (userInfo.getBalancegold() != null && !userInfo.getBalancegold().isEmpty()) {
                                if (Long.valueOf(userInfo.getBalancegold()) > 10000000) {
                                    float fz = ((float) Long.valueOf(userInfo.getBalancegold()).longValue()) / (float) 10000000;
                                    balanceView.setText(formatter.format(fz) + "kw");
                                } else {
                                    DecimalFormat fnum = new DecimalFormat("#,###");
                                    balanceView.setText(fnum.format(Long.valueOf(userInfo.getBalancegold())) + "");
                                }

                            }
                            if (userInfo.getTodaygold() != null && !userInfo.getTodaygold().isEmpty()) {
                                incomeTodayText.setText(userInfo.getTodaygold() + "");
                            }
                            if (userInfo.getTotalgold() != null && !userInfo.getTotalgold().isEmpty()) {
                                // Total income uses the same threshold and format as the balance
                                // above. For example, 12000000 shows as "1.200kw".
                                if (Long.valueOf(userInfo.getTotalgold()) > 10000000) {
                                    float fz = ((float) Long.valueOf(userInfo.getTotalgold()).longValue()) / (float) 10000000;
                                    cumulativeIncomeText.setText(formatter.format(fz) + "kw");
                                } else {
                                    DecimalFormat fnum = new DecimalFormat("#,###");
                                    cumulativeIncomeText.setText(fnum.format(Long.valueOf(userInfo.getTotalgold())) + "");
                                }
                            }
                        } catch (Exception ex) {
                        }
                        // Loads the photo URL with Glide, using the default photo as both
                        // placeholder and error image. If building the request throws, the default
                        // photo is set directly.
                        if (userInfo.getPhoto() != null && !TextUtils.isEmpty(userInfo.getPhoto())) {
                            try {
                                RequestBuilder<Drawable> b = Glide.with(getCurrentActivity()).load(userInfo.getPhoto());
                                b.skipMemoryCache(false);
                                b.placeholder(R.drawable.default_photo);
                                b.error(R.drawable.default_photo);
                                b.into(userPhotoView);
                            } catch (Exception ex) {
                                userPhotoView.setImageResource(R.drawable.default_photo);
                            }
                        } else {
                            userPhotoView.setImageResource(R.drawable.default_photo);
                        }
                        // These three keys are written on every redraw, whatever their value.
                        // Phone and country are written only when non-empty, so an earlier stored
                        // value survives a blank one.
                        SharedPrefs.setValue("wechatBusiness", userInfo.getWechatBusiness());
                        SharedPrefs.setValue("whatsAppBusiness", userInfo.getWhatsAppBusiness());
                        SharedPrefs.setValue("facebookkefu", userInfo.getFacebookkefu());
                        if(userInfo.getMobile()!=null && userInfo.getMobile().length()>0){
                        SharedPrefs.setValue("phone_number", userInfo.getMobile());
                        }
                        if (userInfo.getCountry()!=null && !userInfo.getCountry().isEmpty()){
                            SharedPrefs.setValue("country",userInfo.getCountry());
                        }
                    } else {
                        // Signed-out branch: shows the login prompt, resets the photo and all
                        // three amounts to "0", and restores the plain notice icon.
                        loginLayout.setVisibility(View.VISIBLE);
                        usernameLayout.setVisibility(View.GONE);
                        userPhotoView.setImageDrawable(ContextCompat.getDrawable(getCurrentActivity(), R.drawable.default_photo));
                        balanceView.setText("0");
                        incomeTodayText.setText("0");
                        cumulativeIncomeText.setText("0");
                        topBarHolder.noticeView.setImageResource(R.drawable.icon_notice);
                    }
                    break;
            }
        }
    };

    /**
     * Each inner list is one run of menu items between style "5" separators, as built by
     * groupMenuItems.
     */
    public List<List<GetMyPageMenuItemBean>> menuGroups = new ArrayList<>();

    /**
     * Needs a network connection, or it only shows a toast. It sends the local version name, the
     * value "2" and the channel id. On code 1000 it compares both versions as floats. For example,
     * server "1.3" against local "1.2" sets the settings badge dot. A name such as "1.2.3" fails
     * the float parse, which is caught, so no dot is set.
     */
    public final void checkVersion() {
        if (!NetworkUtils.isNetworkConnected(getCurrentActivity())) {
            ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }
        HttpHelper.send(new CheckVersionRequest(StringUtils2.getVersionName(getCurrentActivity()), "2", StringUtils2.getChannelId(getCurrentActivity())), new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                LoadingDialog.dismiss();
                ToastUtils.showToast(getCurrentActivity(), R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                LoadingDialog.dismiss();
                ApiResponse apiResponse = ApiResponse.parse(arg0.result);
                if (apiResponse == null) {
                    return;
                }
                // The server message may carry a toast as "flag|text". For example, "1|Saved"
                // toasts "Saved", while "0|Saved" or a message with no bar shows nothing. The same
                // rule repeats in every callback in this class.
                String mess[] = apiResponse.getMessage().split("\\|");
                if (mess.length > 1 && "1".equals(mess[0])) {
                    ToastUtils.showToast(getCurrentActivity(), mess[1]+"");
                }
                if (apiResponse.getCode() == 1000) {
                    checkVersionResponse = CheckVersionResponse.getclazz(apiResponse.getData());
                    try {
                        if (Float.valueOf(checkVersionResponse.code) > Float.valueOf(StringUtils2.getVersionName(getContext()))) {
                            if (messageBadge != null) {
                                messageBadge.setBadgeNumber(-1);
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
            }

        });
    }


    /**
     * xUtils binds this to the three listed ids during ViewUtils.inject. ClickFilter drops
     * repeated fast taps on the same id before any branch runs.
     */
    @OnClick({R.id.tv_login_now, R.id.ll_user_integral, R.id.ll_to_userinfo})
    @Override
    public void onClick(View view) {
        if(ClickFilter.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_login_now:
                analytics.logEvent("Action", MainApplication.createActionBundle("me_login"));
                new LoginDialog().show(getCurrentActivity());
                break;
            // The wallet needs a token. Opening it clears the wallet dot and saves the current
            // balance as WALLETCOUNT, which the next redraw compares against. This happens only
            // when walletBadge exists.
            case R.id.ll_user_integral:
                if (TextUtils.isEmpty(UserAccount.getToken())) {
                    ToastUtils.showToast(context, R.string.please_login);
                    return;
                }
                if (walletBadge != null) {
                    walletBadge.setBadgeNumber(0);
                    SharedPrefs.putBoolean("OPENWALLET", true);
                    if (userInfo != null) {
                        try {
                            SharedPrefs.putInt("WALLETCOUNT", Integer.valueOf(userInfo.getBalancegold()));
                        } catch (Exception ex) {
                        }
                    }
                }
                // With a loader, the page opens after the ad through dismiss or the String event.
                // Without one, it uses the remote-config link, or fetches the link through
                // openWapPage when that config entry is missing.
                if (pointsRecordAdLoader != null) {
                    pointsRecordAdLoader.showAd("my_pointsrecord");
                } else {
                    if (RemoteConfig.getConfig("app_h5_shourumingxi") != null) {
                        startActivity(TaskContreActivity.buildIntentWithType(getCurrentActivity(), RemoteConfig.getConfig("app_h5_shourumingxi").getLinkurl(), "app_h5_shourumingxi"));
                    } else {
                        openWapPage("app_h5_shourumingxi");
                    }
                }

                break;
            case R.id.ll_to_userinfo:
                analytics.logEvent("Me", MainApplication.createActionBundle("me_account_information"));
                // With a loader, the profile page opens later through the "my_information_page"
                // case. Without one, it opens now, but only if user info has loaded.
                if (infoAdLoader != null) {
                    infoAdLoader.showAd("my_information_page");
                } else {
                    if (userInfo != null) {
                        startActivity(UserInfoActivity.newIntent(getCurrentActivity(), userInfo));
                    }
                }
                break;
        }
    }

    @Override
    public View createRootView(LayoutInflater inflater) {
        // The order matters: inject fills the view fields, initTitleBar needs balanceView for the
        // wallet badge, and the EventBus registration here pairs with the unregister in onDestroy.
        rootView = inflater.inflate(R.layout.home_home_layout, null);
        ViewUtils.inject(this, rootView);
        EventBus.getDefault().register(this);
        menuLayout.setVisibility(View.GONE);
        initTitleBar();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);

        // The retry action reloads menu, notices and version through message 1. It reloads user
        // info with a dialog only when a token exists.
        statusView = new PageStateView(getCurrentActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(1);
                if (!UserAccount.getToken().isEmpty()) {
                    loadUserInfo(true);
                }
            }
        });
        // Shows the loading state. loadMenu later switches it to content or empty.
        statusView.load();
        contentLayout.addView(statusView.getView());

        // Disabling the list's own nested scrolling lets the outer refresh layout handle scroll
        // and pull gestures.
        homeRecycler.setEnabled(false);
        homeRecycler.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(getCurrentActivity());
        homeRecycler.setLayoutManager(manager);

        menuAdapter = new BaseRecyclerAdapter(getCurrentActivity(), menuGroups);
        // Maps the adapter's interstitial clicks by key. Each key shows its ad when a loader
        // exists and otherwise opens the item's page directly.
        interstitialAdHelper = new InterstitialAdHelper(getCurrentActivity(), new InterstitialAdOnClick() {
            @Override
            public void onAdClick(String key, GetMyPageMenuItemBean item) {
                if (key == null || item == null) {
                    return;
                }
                switch (key) {
                    // Withdraw falls back through three sources: the ad loader, then the
                    // remote-config link, then a fetch through openWapPage.
                    case "my_withdraw":
                        if (withdrawAdLoader != null) {
                            withdrawAdLoader.showAd("my_withdraw");
                        } else if (RemoteConfig.getConfig("app_h5_woyaoduihuan") != null) {
                            startActivity(TaskContreActivity.buildIntent(getContext(), RemoteConfig.getConfig("app_h5_woyaoduihuan").getLinkurl()));
                        } else {
                            openWapPage("app_h5_woyaoduihuan");
                        }
                        break;
                    case "my_pointsrecord":
                        if (pointsRecordAdLoader != null) {
                            pointsRecordAdLoader.showAd("my_pointsrecord");
                        } else {
                            // Unlike the wallet click above, this direct path uses the menu item's
                            // own link, not the remote-config entry.
                            startActivity(TaskContreActivity.buildIntent(getContext(), item.getLinkurl()));
                        }
                        break;
                    case "my_enterinvitecode":
                        if (inviteCodeAdLoader != null) {
                            inviteCodeAdLoader.showAd("my_enterinvitecode");
                        } else {
                            startActivity(TaskContreActivity.buildIntent(getContext(),item.getLinkurl()));
                        }
                        break;
                }
            }
        });
        menuAdapter.setAdHelper(interstitialAdHelper);

        homeRecycler.setAdapter(menuAdapter);

        // Titles stay visible for 3000 ms with a 400 ms transition. Tapping any title opens the
        // notice list, or shows a login toast when there is no token.
        noticeTextView.setTextList(noticeTitles);
        noticeTextView.setText(16, 0, 0xFFF36F25);
        noticeTextView.setTextStillTime(3000);
        noticeTextView.setAnimTime(400);
        noticeTextView.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                analytics.logEvent("Action", MainApplication.createActionBundle("me_notice"));
                if (UserAccount.getToken().isEmpty()) {
                    ToastUtils.showToast(getCurrentActivity(), R.string.please_login);
                } else {
                    startActivity(MessageAndNoticeActivity.newIntent(getCurrentActivity(), "1"));
                }
            }
        });

        // The banner and the three ad loaders are created once per view creation. Message 1 then
        // starts the first data load.
        loadBannerAd("my_information_top");
        initAdLoaders();

        handler.sendEmptyMessage(1);
        return rootView;
    }

    /**
     * Each call below may leave its loader field null when the position key is not valid.
     */
    public final void initAdLoaders() {
        loadWithdrawAd("my_withdraw");
        loadPointsRecordAd("my_pointsrecord");
        loadInviteCodeAd("my_enterinvitecode");
    }

    // Items with menu style "5" separate the menu into groups
    public final List<List<GetMyPageMenuItemBean>> groupMenuItems(List<GetMyPageMenuItemBean> items) {
        List<List<GetMyPageMenuItemBean>> menuGroups = new ArrayList<>();
        if (items != null && items.size() > 0) {
            List<GetMyPageMenuItemBean> group = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if ("5".equals(items.get(i).getMenustyle())) {
                    // Copies the finished group because the working list is cleared and reused.
                    // The last group is added as is, since nothing reuses it afterwards.
                    if (group.size() > 0) {
                        List<GetMyPageMenuItemBean> tmps = new ArrayList<>();
                        tmps.addAll(group);
                        menuGroups.add(tmps);
                        group.clear();
                    }
                } else {
                    group.add(items.get(i));
                }
            }
            if (group.size() > 0) {
                menuGroups.add(group);
            }
        }
        return menuGroups;
    }

    public final void initTitleBar() {
        // Wraps the title views inside rootView, so rootView must already be inflated.
        topBarHolder = new TitleBar(rootView);
        topBarHolder.settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SettingActivity.createIntent(getContext()));
                analytics.logEvent("Me", MainApplication.createActionBundle("me_top_seting"));
            }
        });
        topBarHolder.settingView.setImageResource(R.drawable.icon_setting);
        topBarHolder.settingView.setVisibility(View.VISIBLE);
        // The settings icon carries the version badge, and balanceView carries the wallet badge.
        // Both start hidden with a number of 0.
        messageBadge = new QBadgeView(getCurrentActivity()).bindTarget(topBarHolder.settingView).setGravityOffset(5, 2, true).setBadgeNumber(0);
        walletBadge = new QBadgeView(getCurrentActivity()).bindTarget(balanceView).setBadgeNumber(0);
        // The notice icon opens the login dialog when there is no token. Otherwise it opens the
        // message list, the same target as a tap on a notice title.
        topBarHolder.noticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("Me", MainApplication.createActionBundle("me_top_news"));
                if (UserAccount.getToken().isEmpty()) {
                    new LoginDialog().show(getCurrentActivity());
                } else {
                    startActivity(MessageAndNoticeActivity.newIntent(getCurrentActivity(), "1"));
                }
            }
        });
        topBarHolder.noticeView.setImageResource(R.drawable.icon_notice);
        topBarHolder.noticeView.setVisibility(View.VISIBLE);
        topBarHolder.titleView.setText(R.string.me);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (!UserAccount.getToken().isEmpty()) {
            loadUserInfo(true);
        }
    }


    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The banner is released before the superclass teardown. Removing every pending handler
        // message stops queued redraws from touching views after destroy.
        if (bannerAd != null) {
            bannerAd.release();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageType type) {
        if (MessageType.MESSAGELOGINUPDATE == type) {
            if (!UserAccount.getToken().isEmpty()) {
                loadUserInfo(false);
            } else {
                userInfo = null;
                handler.sendEmptyMessage(3);
            }
            loadMenu();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the notice scroller while paused. onResume restarts it only when titles exist.
        noticeTextView.stopAutoScroll();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When any denied permission is permanently denied, offers the app settings dialog with
        // request code 101.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRationale(getString(R.string.need_to_apply_for_camera_permission)).setTitle(getString(R.string.access_request)).setPositiveButton(getString(R.string.finsh_OK_Offer)).setNegativeButton(getString(com.tapjoy.android.R.string.cancel)).setRequestCode(101).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to EasyPermissions, which calls the two permission callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results for request code 9999. Result type 1 carries a URL whose uuid and sign
        // query values must both be present. SignUtils.sign(uuid) must equal sign before
        // loginWeMedia runs; any other case, and result type 2, shows the cancel toast.
        if (requestCode == 9999 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                Uri uri = Uri.parse(result);
                if (uri != null) {
                    String uuid = uri.getQueryParameter("uuid");
                    String key = uri.getQueryParameter("sign");
                    if (uuid != null && !uuid.isEmpty() && key != null && !key.isEmpty()) {
                        String newSign = SignUtils.sign(uuid);
                        if (newSign != null && newSign.equals(key)) {
                            loginWeMedia(result);
                        } else {
                            ToastUtils.showToast(getCurrentActivity(), R.string.qr_cancel);
                        }
                    } else {
                        ToastUtils.showToast(getCurrentActivity(), R.string.qr_cancel);
                    }
                } else {
                    ToastUtils.showToast(getCurrentActivity(), R.string.qr_cancel);
                }
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showToast(getCurrentActivity(), R.string.qr_cancel);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (noticeTitles != null && noticeTitles.size() > 0) {
            noticeTextView.startAutoScroll();
        }
    }

    /**
     * Posts to the scanned URL itself. On success it opens HomeMoreActivity hosting
     * WeMediaLoginFragment with that URL and the user's nickname and email, so userInfo must be
     * non-null when the response arrives. A failure is ignored.
     */
    public final void loginWeMedia(final String result) {
        if (!NetworkUtils.isNetworkConnected(getCurrentActivity())) {
            ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }
        HttpHelper.postWithUrl(result, new WeMediapPlatformLoginRequest("", "touch"), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> response) {
                startActivity(HomeMoreActivity.createIntentWithQrcode(getCurrentActivity(), WeMediaLoginFragment.class.getName(), result, userInfo.getNickname(), userInfo.getEmail()));
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    public void refreshData() {
        // Handler message 1 calls this, so the menu and notices always reload together.
        loadMenu();
        loadNotices();
    }

    /**
     * Both callbacks and the offline path call finishRefresh and dismiss the dialog, so a
     * pull-to-refresh always ends. A code of 1000 with data that does not parse keeps the previous
     * userInfo.
     */
    public void loadUserInfo(boolean showLoading) {
        if (showLoading && userInfo != null) {
            LoadingDialog.show(getCurrentActivity(), com.tapjoy.android.R.string.loading);
        }
        if (!NetworkUtils.isNetworkConnected(getCurrentActivity())) {
            ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
            LoadingDialog.dismiss();
            refreshLayout.finishRefresh();
            return;
        }
        HttpHelper.send(new GetMyInfoRequest(UserAccount.getToken()), new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                LoadingDialog.dismiss();
                refreshLayout.finishRefresh();
                ToastUtils.showToast(getCurrentActivity(), R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                LoadingDialog.dismiss();
                refreshLayout.finishRefresh();
                ApiResponse apiResponse = ApiResponse.parse(arg0.result);
                if (apiResponse == null) {
                    return;
                }
                String mess[] = apiResponse.getMessage().split("\\|");
                if (mess.length > 1 && "1".equals(mess[0])) {
                    ToastUtils.showToast(getCurrentActivity(), mess[1]+"");
                }
                if (apiResponse.getCode() == 1000) {
                    UserInfo info = UserInfo.getclazz(apiResponse.getData());
                    if (info == null) {
                        return;
                    }
                    userInfo = info;
                    // Restricted accounts are logged out and the restrict page is flagged
                    if ((info.getRestrictstate().equals("-1") || info.getRestrictstate().equals("0"))
                            && info.getIsshowrestrictpage().equals("1")) {
                        // Sets the exit flag, logs out and redraws signed out. It then posts the
                        // login update, which this fragment also receives: with the token now
                        // empty, it clears userInfo again and reloads the menu.
                        NovelMainActivity.isExiting = true;
                        UserAccount.logout(getCurrentActivity());
                        userInfo = null;
                        handler.sendEmptyMessage(3);
                        EventBus.getDefault().post(MessageType.MESSAGELOGINUPDATE);
                        return;
                    }
                    // A normal account is stored in userInfo above, then redrawn through message
                    // 3.
                    handler.sendEmptyMessage(3);
                }
            }

        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // With a token, loadUserInfo ends the refresh in its callbacks; otherwise the refresh ends
        // here. The menu is fetched again only when no groups are held.
        if (!UserAccount.getToken().isEmpty()) {
            loadUserInfo(false);
        } else {
            layout.finishRefresh();
        }
        if (menuGroups == null || menuGroups.size() <= 0) {
            loadMenu();
        }
    }

    /**
     * Offline, it shows the empty state and returns without ending a running refresh. Code 1000
     * shows content and, when the items yield at least one group, replaces menuGroups in place.
     * Any other code shows the empty state.
     */
    public void loadMenu() {
        if (!NetworkUtils.isNetworkConnected(getCurrentActivity())) {
            ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
            statusView.showEmpty();
            return;
        }
        HttpHelper.send(new GetMyPageMenuRequest(UserAccount.getToken() + "", "1"), new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                statusView.showEmpty();
                refreshLayout.finishRefresh();
                ToastUtils.showToast(getCurrentActivity(), R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                refreshLayout.finishRefresh();
                ApiResponse apiResponse = ApiResponse.parse(arg0.result);
                if (apiResponse == null) {
                    statusView.showEmpty();
                    return;
                }
                String mess[] = apiResponse.getMessage().split("\\|");
                if (mess.length > 1 && "1".equals(mess[0])) {
                    ToastUtils.showToast(getCurrentActivity(), mess[1]+"");
                }
                if (apiResponse.getCode() == 1000) {
                    statusView.showContent();
                    // An empty item list leaves the content state with the menu layout unchanged,
                    // and that layout starts hidden in createRootView.
                    List<GetMyPageMenuItemBean> items = GetMyPageMenuItemBean.getclazz2(apiResponse.getData());
                    if (items != null && items.size() > 0) {
                        handler.sendEmptyMessage(2);
                        List<List<GetMyPageMenuItemBean>> temps = groupMenuItems(items);
                        if (temps != null && temps.size() > 0) {
                            menuGroups.clear();
                            menuGroups.addAll(temps);
                            menuAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    statusView.showEmpty();
                }
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Offline, it only shows a toast. The titles are cleared only when the response has items, so
     * an empty page keeps the old titles. Blank titles are skipped, and this method only ever
     * shows the notice bar, never hides it.
     */
    public void loadNotices() {
        if (!NetworkUtils.isNetworkConnected(getCurrentActivity())) {
            ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }
        HttpHelper.send(new NoticePageListRequest("10", "0", UserAccount.getToken()), new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                ToastUtils.showToast(getCurrentActivity(), R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                ApiResponse apiResponse = ApiResponse.parse(arg0.result);
                if (apiResponse == null) {
                    return;
                }
                String mess[] = apiResponse.getMessage().split("\\|");
                if (mess.length > 1 && "1".equals(mess[0])) {
                    ToastUtils.showToast(getCurrentActivity(), mess[1]+"");
                }
                if (apiResponse.getCode() == 1000) {
                    List<NoticePageListResponse> items = NoticePageListResponse.getclazz2(apiResponse.getData());
                    if (items != null && items.size() > 0) {
                        noticeTitles.clear();
                        for (NoticePageListResponse item : items) {
                            if (item.getTitle() != null && !TextUtils.isEmpty(item.getTitle())) {
                                noticeTitles.add(item.getTitle());
                            }
                        }
                        if (noticeTitles != null && noticeTitles.size() > 0) {
                            noticeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // Rebinds the list after every successful response and restarts scrolling only
                    // when titles exist.
                    noticeTextView.setTextList(noticeTitles);
                    if (noticeTitles != null && noticeTitles.size() > 0) {
                        noticeTextView.startAutoScroll();
                    }
                }
            }

        });
    }

    /**
     * An invalid key returns early and leaves the field as it was, which is null on first use.
     * loadAd starts loading now, so a later showAd on click can use the result.
     */
    public final void loadPointsRecordAd(String positionKey) {
        if (!AdPositions.isValid(positionKey)) {
            return;
        }
        AdListPositionResponse position = AdPositions.getPosition(positionKey);
        pointsRecordAdLoader = new AdLoader(getCurrentActivity(), position, true, this);
        pointsRecordAdLoader.loadAd();
    }

    /**
     * Same as loadPointsRecordAd, except that any exception is swallowed. The field may then stay
     * unset or hold a loader whose loadAd failed.
     */
    public final void loadInviteCodeAd(String positionKey) {
        try {
            if (!AdPositions.isValid(positionKey)) {
                return;
            }
            AdListPositionResponse position = AdPositions.getPosition(positionKey);
            inviteCodeAdLoader = new AdLoader(getCurrentActivity(), position, true, this);
            inviteCodeAdLoader.loadAd();
        } catch (Exception e) {
        }
    }

    public final void loadWithdrawAd(String positionKey) {
        if (!AdPositions.isValid(positionKey)) {
            return;
        }
        AdListPositionResponse position = AdPositions.getPosition(positionKey);
        withdrawAdLoader = new AdLoader(getCurrentActivity(), position, true, this);
        withdrawAdLoader.loadAd();
    }

    /**
     * Reuses one helper for all banner loads and swallows any exception, so a banner failure never
     * breaks view creation.
     */
    public final void loadBannerAd(String positionKey) {
        try{
        if (!AdPositions.isValid(positionKey)) {
            return;
        }
        AdListPositionResponse position = AdPositions.getPosition(positionKey);
        if (bannerAd == null) {
            bannerAd = new AdPositionHelper(getCurrentActivity(), adViewLayout);
        }
        bannerAd.showAd(positionKey, position);
        }catch (Exception e){}
    }

    @Override
    public void dismiss() {
        if (this.isDetached()) {
            return;
        }
        switch (PageKeys.ACTION) {
            // Repeats the wallet click's bookkeeping: it clears the dot, saves the balance as
            // WALLETCOUNT and then opens the income page.
            case "my_pointsrecord":
                if (walletBadge != null) {
                    walletBadge.setBadgeNumber(0);
                    SharedPrefs.putBoolean("OPENWALLET", true);
                    if (userInfo != null) {
                        try {
                            SharedPrefs.putInt("WALLETCOUNT", Integer.valueOf(userInfo.getBalancegold()));
                        } catch (Exception ex) {
                        }
                    }
                }
                if (RemoteConfig.getConfig("app_h5_shourumingxi") != null) {
                    startActivity(TaskContreActivity.buildIntentWithType(getCurrentActivity(), RemoteConfig.getConfig("app_h5_shourumingxi").getLinkurl(), "app_h5_shourumingxi"));
                } else {
                    openWapPage("app_h5_shourumingxi");
                }
                break;
            case "my_information_page":
                if (userInfo != null) {
                    startActivity(UserInfoActivity.newIntent(getCurrentActivity(), userInfo));
                }
                break;
            case "my_withdraw":
                if (RemoteConfig.getConfig("app_h5_woyaoduihuan") != null) {
                    startActivity(TaskContreActivity.buildIntent(getContext(), RemoteConfig.getConfig("app_h5_woyaoduihuan").getLinkurl()));
                } else {
                    openWapPage("app_h5_woyaoduihuan");
                }
                break;
            // Needs a token, or it shows the login dialog. The break leaves only the inner loop,
            // so every group is still searched, and each group holding the invite-code item opens
            // its page.
            case "my_enterinvitecode":
                if(UserAccount.getToken().isEmpty()){
                    new LoginDialog().show(getCurrentActivity());
                    return;
                }
                if (menuGroups != null && menuGroups.size() > 0) {
                    for (List<GetMyPageMenuItemBean> items : menuGroups) {
                        for (GetMyPageMenuItemBean item : items) {
                            if (item.getMenucode().equals("app_h5_interinvitationcode")) {
                                if (UserAccount.getToken().isEmpty()) {
                                    ToastUtils.showToast(getContext(), R.string.please_login);
                                } else {
                                    startActivity(TaskContreActivity.buildIntentWithType(getCurrentActivity(), item.getLinkurl(),item.getMenucode()));
                                }
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String value) {
        if(value==null){
            return;
        }
        switch (PageKeys.ACTION) {
            case "my_pointsrecord":
                if (walletBadge != null) {
                    walletBadge.setBadgeNumber(0);
                    SharedPrefs.putBoolean("OPENWALLET", true);
                    if (userInfo != null) {
                        try {
                            SharedPrefs.putInt("WALLETCOUNT", Integer.valueOf(userInfo.getBalancegold()));
                        } catch (Exception ex) {
                        }
                    }
                }
                if (RemoteConfig.getConfig("app_h5_shourumingxi") != null) {
                    startActivity(TaskContreActivity.buildIntentWithType(getCurrentActivity(), RemoteConfig.getConfig("app_h5_shourumingxi").getLinkurl(), "app_h5_shourumingxi"));
                } else {
                    openWapPage("app_h5_shourumingxi");
                }
                break;
            case "my_information_page":
                if (userInfo != null) {
                    startActivity(UserInfoActivity.newIntent(getCurrentActivity(), userInfo));
                }
                break;
            case "my_withdraw":
                if (RemoteConfig.getConfig("app_h5_woyaoduihuan") != null) {
                    startActivity(TaskContreActivity.buildIntent(getContext(), RemoteConfig.getConfig("app_h5_woyaoduihuan").getLinkurl()));
                } else {
                    openWapPage("app_h5_woyaoduihuan");
                }
                break;
            case "my_enterinvitecode":
                if(UserAccount.getToken().isEmpty()){
                    new LoginDialog().show(getCurrentActivity());
                    return;
                }
                if (menuGroups != null && menuGroups.size() > 0) {
                    for (List<GetMyPageMenuItemBean> items : menuGroups) {
                        for (GetMyPageMenuItemBean item : items) {
                            if (item.getMenucode().equals("app_h5_interinvitationcode")) {
                                if (UserAccount.getToken().isEmpty()) {
                                    ToastUtils.showToast(getContext(), R.string.please_login);
                                } else {
                                    startActivity(TaskContreActivity.buildIntentWithType(getCurrentActivity(), item.getLinkurl(),item.getMenucode()));
                                }
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Fetches the page-menu list, stores the response data through RemoteConfig.saveConfig, and
     * then opens the first item whose menucode equals action. With no match, or an empty action,
     * nothing opens.
     */
    public final void openWapPage(final String action) {
        if (!NetworkUtils.isNetworkConnected(getCurrentActivity())) {
            ToastUtils.showToast(getCurrentActivity(), getCurrentActivity().getResources().getString(R.string.net_no_networks_found));
            LoadingDialog.dismiss();
            return;
        }
        HttpHelper.send(new GetWapPageMenuRequest(UserAccount.getToken(), "2"), new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                LoadingDialog.dismiss();
                ApiResponse apiResponse = ApiResponse.parse(arg0.result);
                if (apiResponse == null) {
                    return;
                }
                String mess[] = apiResponse.getMessage().split("\\|");
                if (mess.length > 1 && "1".equals(mess[0])) {
                    ToastUtils.showToast(getCurrentActivity(), mess[1]+"");
                }
                if (apiResponse.getCode() == 1000) {
                    // The data must first parse as a GetMyPageMenuResponse. Only then is it read
                    // again as a list of menu items.
                    if (GetMyPageMenuResponse.getclazz2(apiResponse.getData()) == null) {
                        return;
                    }
                    List<GetMyPageMenuItemBean> pageItems = GetMyPageMenuItemBean.getclazz2(apiResponse.getData());
                    RemoteConfig.saveConfig(apiResponse.getData());
                    if (action != null && !action.isEmpty()) {
                        for (GetMyPageMenuItemBean item : pageItems) {
                            if (action.equals(item.getMenucode())) {
                                startActivity(TaskContreActivity.buildIntentWithType(getCurrentActivity(), item.getLinkurl(), action));
                                break;
                            }
                        }
                    }
                }
            }

        });
    }
}
