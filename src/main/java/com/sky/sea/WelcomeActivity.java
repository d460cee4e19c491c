/*
 * Shows the splash screen. onCreate refreshes the user session, goes fullscreen, starts three
 * independent requests (app config, page menu, ad list positions) and reads the advertising id on
 * a background thread. Only the config request leads to navigation. On no network, request
 * failure, an unparsable reply or success, it calls openMainActivityDelayed, which starts the
 * novel main activity 100 ms later with this activity's intent extras and finishes the splash. The
 * menu and ad-position requests only store what they receive. Config values go into SharedPrefs or
 * into the ad and cache managers for later screens to read.
 */
package com.sky.sea;

import events.bus.core.EventBusManager;

import common.lib.core.utils.SharedPrefs;
import common.lib.core.utils.LogUtils;
import toolkit.android.common.util.network.NetworkUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pointsculture.finovel.R;
import com.sky.novel.ui.activity.NovelMainActivity;
import com.sky.sea.net.request.AdListPositionRequest;
import com.sky.sea.net.request.GetConfignformationRequest;
import com.sky.sea.net.request.GetWapPageMenuRequest;
import com.sky.sea.net.response.GetConfignformationResponse;
import com.sky.sea.net.response.GetMyPageMenuResponse;

import java.io.IOException;
import java.util.List;

import common.app.core.MessageType;
import app.core.net.account.UserAccount;
import appcore.shared.core.api.RequestUrl;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import appcore.shared.core.utils.CacheManager;
import appcore.shared.core.utils.NativeAdManager;
import common.app.core.util.RemoteConfig;
import com.jalvilia.util.ToastUtils;
import appcore.shared.core.utils.locale.LanguageUtils;
import appcore.shared.core.utils.locale.LocaleContextWrapper;
import appcore.shared.core.utils.ui.style.ActivityStyler;
import appcore.stats.page.PageTracker;
import appcore.system.window.state.WindowStateUtils;
import app.widget.dialog.loading.LoadingDialog;

public class WelcomeActivity extends FragmentActivity
{

	/**
	 * Launch extras captured in onCreate and forwarded unchanged to the main activity.
	 */
	public Bundle extras;

	@Override
	public void finish() {
		// Sets the window state flag, unless it is already set, before the normal finish.
		if (!WindowStateUtils.isSet(getWindow())) {
			WindowStateUtils.set(getWindow(), true);
		}
		super.finish();
	}

	/**
	 * Fires the three requests one after another without waiting; their callbacks can arrive in
	 * any order.
	 */
	public final void loadRemoteConfigs() {
		this.fetchConfig("app_config", WelcomeActivity.this);
		fetchWapPageMenu();
		fetchAdListPosition();
	};

	/**
	 * aType is sent as the config type to fetch; activity is used only for the connectivity check.
	 */
	public final void fetchConfig(final String aType, final Activity activity)
	{
		if (!NetworkUtils.isConnected(activity)) {
			ToastUtils.showRes(this, R.string.net_no_networks_found);
			// Even without a network, navigation is still scheduled, so the app moves on to the
			// main screen instead of staying on the splash.
			openMainActivityDelayed();
			return;
		}

		HttpHelper.send(new GetConfignformationRequest(aType), new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException e, String s) {
				openMainActivityDelayed();
				LoadingDialog.dismiss();
				ToastUtils.showRes(WelcomeActivity.this, R.string.net_request_failure);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				LoadingDialog.dismiss();
				ApiResponse data = ApiResponse.parse(responseInfo.result);
				if (data == null) {
					openMainActivityDelayed();
					return;
				}
				// the message has the form "<show flag>|<text>"
				String messages[] = data.getMessage().split("\\|");
				// The text is shown only when a second part exists and the flag is "1". For
				// example, "1|Welcome" shows Welcome, while "0|Welcome" or a bare "1" shows
				// nothing. The other two requests repeat this rule.
				if (messages.length > 1 && "1".equals(messages[0])) {
					ToastUtils.showText(WelcomeActivity.this, "" + messages[1]);
				}
				// 1000 is treated as success; any other code skips the config loop but still
				// reaches navigation below.
				if (data.getCode() == 1000) {
					List<GetConfignformationResponse> getConfignformationResponse = GetConfignformationResponse
							.getclazz(data.getData());
					// Each entry is checked against every key in turn, so an entry whose key
					// matches none of them is ignored.
					for (GetConfignformationResponse response : getConfignformationResponse) {

						if (response.configkey.equals("app_request_api_domain_url")) {
							String requestDomain = response.configvalue;
							if(null != requestDomain && !requestDomain.isEmpty()) {
								// A non-empty value replaces the static request host used by later
								// requests; null or empty keeps the current host.
								RequestUrl.RequestHost = requestDomain;
							}
						}


						if (response.configkey.equals("show_sign_in_window_state")) {
							SharedPrefs.putString("show_sign_in_window_state",
									response.configvalue);
						}

						if (response.configkey.equals("relay_success_reward_gold")) {
							SharedPrefs.putString("relay_success_reward_gold",
									response.configvalue);
							SharedPrefs.putString("relay_success_reward_gold_str",
									response.clickgoldStr);

						}
						if (response.configkey.equals("create_visitor_gold")) {
							SharedPrefs.putString("create_visitor_gold",
									response.configvalue);
						}
						if (response.configkey.equals("app_config_permission_notify_interval")) {
							SharedPrefs.putString("app_config_permission_notify_interval",
									response.configvalue);
						}
						if (response.configkey.equals("article_content_length")) {
							SharedPrefs.putString("article_content_length",
									response.configvalue);
						}
						if (response.configkey.equals("article_title_length")) {
							SharedPrefs.putString("article_title_length",
									response.configvalue);
						}
						if (response.configkey.equals("app_login_page_contact_control")) {
							SharedPrefs.putString("app_login_page_contact_control",
									response.configvalue);
						}
						// Numeric settings are parsed with Integer.valueOf. A non-numeric value
						// throws and is swallowed, so the previously stored value stays in place.
						if (response.configkey.equals("app_config_guide_add_bookshelf")) {
							try {
								SharedPrefs.putInt("app_config_guide_add_bookshelf",
										Integer.valueOf(response.configvalue));
							} catch (Exception e) {
							}
						}
						if (response.configkey.equals("commend_send_chat_min_word_limit")) {
							try {
								SharedPrefs.putInt(
										"commend_send_chat_min_word_limit",
										Integer.valueOf(response.configvalue));
							} catch (Exception e) {
							}
						}
						if (response.configkey.equals("app_config_free_advert_minute")) {
							try {
								SharedPrefs.putInt("app_config_free_advert_minute",
										Integer.valueOf(response.configvalue));
							} catch (Exception e) {
							}
						}
						if (response.configkey.equals("app_article_list_cache_time")) {
							SharedPrefs.putString("app_article_list_cache_time",
									response.configvalue);
						}
						if (response.configkey.equals("system_push_tip_interval")) {
							SharedPrefs.putString("system_push_tip_interval",
									response.configvalue);
						}

						if (response.configkey.equals("commend_send_chat_min_word_limit")) {
							try {
								SharedPrefs.putInt(
										"commend_send_chat_min_word_limit",
										Integer.valueOf(response.configvalue));
							} catch (Exception e) {
							}
						}
						// This key stores the entry's title and content fields rather than
						// configvalue.
						if (response.configkey.equals("pop-up_protocol_content")) {
							SharedPrefs.putString("pop-up_protocol_content_title",
									response.title);
							SharedPrefs.putString("pop-up_protocol_content",
									response.content);
						}

						if (response.configkey.equals("app_config_native_ad_timeout")) {
							try {
								// Timeout and count values go into the ad and cache manager
								// singletons instead of SharedPrefs, so they apply only in this
								// process.
								NativeAdManager.getInstance()
										.setNativeAdTimeout(Integer.valueOf(response.configvalue));
							} catch (Exception e) {
							}
						}
						if (response.configkey.equals("app_config_flow_ad_load_num")) {
							try {
								NativeAdManager.getInstance()
										.setFlowAdLoadNum(Integer.valueOf(response.configvalue));
							} catch (Exception e) {
							}
						}
						if (response.configkey.equals("app_config_native_banner_ad_timeout")) {
							try {
								CacheManager.getInstance().setNativeBannerAdTimeout(Integer.valueOf(response.configvalue));
							} catch (Exception e) {
							}
						}
						if (response.configkey.equals("article_recomment_list_recomment_topic_count")) {
							try {
								NativeAdManager.getInstance().setRecommendTopicCount(Integer.valueOf(response.configvalue));
							} catch (Exception e) {
							}
						}

						if (response.configkey
								.equals("app_config_adproper_native_banner_ad_timeout")) {
							try {
								CacheManager.getInstance().setAdproperNativeBannerAdTimeout(Integer.valueOf(response.configvalue));
							} catch (Exception e) {
							}
						}
						if (response.configkey
								.equals("app_config_adproper_is_exposure_data")) {
							// An empty value leaves the stored flag untouched; "1" stores true and
							// any other value stores false.
							if (!TextUtils.isEmpty(response.configvalue)) {
								if ("1".equals(response.configvalue)) {
									SharedPrefs.putBoolean(
											"app_config_adproper_is_exposure_data", true);
								} else {
									SharedPrefs.putBoolean(
											"app_config_adproper_is_exposure_data", false);
								}
							}
						}
						if (response.configkey
								.equals("app_config_correction_vote_show_percent")) {
							try {
								SharedPrefs.putInt(
										"app_config_correction_vote_show_percent",
										Integer.parseInt(response.configvalue));
							} catch (Exception e) {
							}
						}
					}
				}
				// Navigation is scheduled after the loop, so every value above has been stored
				// before the main activity starts.
				openMainActivityDelayed();
			}
		});

	}

	/**
	 * Uses the same flag-and-message handling as fetchConfig. On code 1000 the raw data string is
	 * saved only if it parses into a menu response; otherwise nothing is stored.
	 */
	public final void fetchWapPageMenu(){

		if (!NetworkUtils.isConnected(this)) {
			ToastUtils.showRes(this, R.string.net_no_networks_found);
			// Without a network this returns without scheduling navigation, which is left to
			// fetchConfig.
			LoadingDialog.dismiss();
			return;
		}

		HttpHelper.send(new GetWapPageMenuRequest(UserAccount.getUserId(), "2"),
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException e, String s) {
						LoadingDialog.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						LoadingDialog.dismiss();
						ApiResponse data = ApiResponse.parse(responseInfo.result);
						if (data == null) {
							return;
						}
						String messages[] = data.getMessage().split("\\|");
						if (messages.length > 1 && "1".equals(messages[0])) {
							ToastUtils.showText(WelcomeActivity.this, "" + messages[1]);
						}
						if (data.getCode() == 1000) {
							GetMyPageMenuResponse getMyPageMenuResponse = GetMyPageMenuResponse
									.getclazz2(data.getData());
							if (getMyPageMenuResponse == null) {
								return;
							}
							RemoteConfig.saveWapPageMenu(data.getData());
						}
					}
				});


	}

	/**
	 * On code 1000 stores the raw data string under "adlistposition". onStartupDone is called
	 * after a request failure and after a parsed reply.
	 */
	public void fetchAdListPosition() {
		if (!NetworkUtils.isConnected(this)) {
			ToastUtils.showText(this, getResources().getString(R.string.net_no_networks_found));
			return;
		}

		HttpHelper.send(new AdListPositionRequest(UserAccount.getUserId()), new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException e, String s) {
				onStartupDone();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				LoadingDialog.dismiss();
				ApiResponse data = ApiResponse.parse(responseInfo.result);
				if (data == null) {
					return;
				}
				String messages[] = data.getMessage().split("\\|");
				if (messages.length > 1 && "1".equals(messages[0])) {
					ToastUtils.showText(WelcomeActivity.this, "" + messages[1]);
				}
				if (data.getCode() == 1000) {
					SharedPrefs.putString("adlistposition", data.getData());
				}
				onStartupDone();
			}
		});
	}

	public final void refreshUserSession()
	{
		// Acts only when a user id exists but the token is empty. It then refreshes the account
		// and posts a login-update event so subscribers can reload.
		if (!TextUtils.isEmpty(UserAccount.getUserId()) && TextUtils.isEmpty(UserAccount.getToken())) {
			UserAccount.refresh(MainApplication.getInstance2());
			EventBusManager.getInstance().post(MessageType.MESSAGELOGINUPDATE);
		}
	}

	@Override
	public void attachBaseContext(Context context) {
		// Wraps the base context with the app's chosen locale so that resources loaded by this
		// activity follow the in-app language.
		super.attachBaseContext(LocaleContextWrapper.wrap(context, LanguageUtils.getLocale(context)));
	}

	public void setFullscreen() {
		// On KitKat and later this uses immersive fullscreen with hidden navigation; older
		// versions only hide the navigation bar.
		int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE : View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		getWindow().getDecorView().setSystemUiVisibility(flags);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Registered so MainApplication.exitApp can finish it; onDestroy removes it again.
		MainApplication.registerActivity(this);
		setContentView(R.layout.welcome_layout);
		com.lidroid.xutils.ViewUtils.inject(this);
		ActivityStyler.apply(this);
		extras = getIntent().getExtras();
		refreshUserSession();
		setFullscreen();
		loadRemoteConfigs();
		fetchAdvertisingId();
		// Logs the first-open event once: only for installs after the cutoff, and only while the
		// flag is still true. The flag is cleared only after a successful log, so a null analytics
		// handle leaves it set for the next launch.
		if (MainApplication.isAfterCutoffDate() &&
				SharedPrefs.getBoolean("first_open_app",true)) {
			//firebase event report
			FirebaseAnalytics firebaseAnalytics = MainApplication.getInstance2().getFirebaseAnalytics();
			if (null != firebaseAnalytics) {
				firebaseAnalytics.logEvent("first_open_app",new Bundle());
				SharedPrefs.putBoolean("first_open_app",false);
				LogUtils.log("first_open_app");
			}
		}

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		MainApplication.unregisterActivity(this);
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
	{
		switch (paramInt)
		{
		// Back and Home both finish the splash and consume the key event, so the default handling
		// does not run.
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_HOME:
			finish();
			return true;

		default:
			return super.onKeyDown(paramInt, paramKeyEvent);
		}

	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Page tracking calls are paired between onPause and onResume.
		PageTracker.onPause(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		PageTracker.onResume(this);
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	public final void onStartupDone()
	{
	}

	public final void fetchAdvertisingId() {
		// Runs on a new thread because the advertising id lookup blocks. Any of the three caught
		// failures is only printed, leaving earlier stored values unchanged.
		new Thread(new Runnable() {
			@Override
			public void run() {
				AdvertisingIdClient.Info adInfo = null;
				try {
					adInfo = AdvertisingIdClient.getAdvertisingIdInfo(WelcomeActivity.this);

					final String id = adInfo.getId();
					final boolean isLAT = adInfo.isLimitAdTrackingEnabled();
					SharedPrefs.putString("googleadid", id);
					// Stores the limit-ad-tracking flag under the "adtrackingenabled" key.
					SharedPrefs.putBoolean("adtrackingenabled", isLAT);


				} catch (IOException e) {
					e.printStackTrace();
				} catch (GooglePlayServicesNotAvailableException e) {
					e.printStackTrace();
				} catch (GooglePlayServicesRepairableException e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	/**
	 * start main activity delay some times
	 */
	public final void openMainActivityDelayed() {
		(new Handler())
				.postDelayed(new Runnable() {
					@Override
					public void run() {
						Intent intent = NovelMainActivity.createIntent(
								WelcomeActivity.this);

						// Forwards whatever extras launched the splash, so the main activity
						// receives the same launch data.
						if (extras != null) {
							intent.putExtras(extras);
						}
						WelcomeActivity.this.startActivity(intent);
						// Finishing removes the splash from the back stack, so Back from the main
						// screen does not return here.
						WelcomeActivity.this.finish();
					}
				}, 100);
	}

}
