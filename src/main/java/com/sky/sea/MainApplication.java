/*
 * Sets up process-wide state for the app: onCreate assigns the static instance first, then
 * initializes preferences, storage paths, SDKs, Firebase messaging topics and the ad network, in
 * that order. Static fields hold shared state. One is a list of live activities that
 * registerActivity and unregisterActivity maintain and exitApp finishes; the others cache the
 * device id, channel id and analytics handle, each filled on first use. The three static accessors
 * all return the same instance field, so they yield null until onCreate has run.
 */
package com.sky.sea;

import common.lib.core.utils.SharedPrefs;
import common.lib.core.utils.LogUtils;
import common.lib.core.utils.date.DateUtils;
import common.lib.core.utils.net.NetworkMonitor;
import common.lib.core.utils.storage.FileUtils;
import common.lib.core.utils.storage.StoragePaths;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sky.novel.MyApplication;
import com.sky.sea.net.response.ArticleTypeListResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import appcore.device.id.DeviceIdUtils;
import appcore.provider.impl.DefaultProvider;
import appcore.provider.impl.ProviderRegistry;
import appcore.shared.core.init.AppInitializer;
import common.app.core.util.StringUtils2;
import appcore.shared.core.utils.locale.LanguageUtils;
import appcore.thirdparty.sdk.module.core.setup.SdkInitializer;

public class MainApplication extends MyApplication
{

	public static ArrayList<Activity> activities = new ArrayList<Activity>();
	public static ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	public static List<ArticleTypeListResponse> articleTypes;
	public static String uniqueId;
	public static String channelId;
	public static FirebaseAnalytics firebaseAnalytics;
	public static MainApplication instance;

	/**
	 * Reads the package's first-install time in milliseconds. If the package lookup fails, it
	 * falls back to the current time, so a failed lookup makes the app look freshly installed.
	 */
	public static long getFirstInstallTime() {
		long installTime = 0;
		try {
			installTime = getInstance2().getPackageManager()
					.getPackageInfo(getInstance2().getPackageName(), 0).firstInstallTime;
		} catch (PackageManager.NameNotFoundException e) {
			installTime = Calendar.getInstance().getTimeInMillis();
		}
		return installTime;
	}

	/**
	 * Computes the device id once and caches it in the static field. A null or empty cache
	 * triggers recomputation, which needs instance to be set already.
	 */
	public static String getUniqueId()
	{
		if (TextUtils.isEmpty(uniqueId)) {
			uniqueId = DeviceIdUtils.getUniqueId(instance);
		}

		return uniqueId;
	}

	/**
	 * Compares the formatted install date with a fixed date as strings. That matches date order
	 * only while DateUtils.format produces the same zero-padded year-month-day layout as the
	 * literal.
	 */
	public static boolean isAfterCutoffDate() {
		return DateUtils.format(getFirstInstallTime()).compareTo("2021-03-12") > 0;
	}

	public static MainApplication getInstance2()
	{
		return instance;
	}

	public static MainApplication getInstance()
	{
		return instance;
	}

	public static MainApplication getAppContext()
	{
		return instance;
	}

	/**
	 * Puts the caption under the "Action" key of a new bundle, for use as event parameters.
	 * buildEventParams just delegates here.
	 */
	public static Bundle createActionBundle(String aCaption) {
		Bundle bundle = new Bundle();
		bundle.putString("Action", aCaption);
		return bundle;
	}

	public static Bundle buildEventParams(String aCaption) {
		return createActionBundle(aCaption);
	}

	/**
	 * Takes Object so callers need no cast; values that are not an Activity are silently ignored,
	 * as in unregisterActivity.
	 */
	public static void registerActivity(Object aActivity)
	{
		if (aActivity instanceof Activity)
			activities.add((Activity) aActivity);
	}

	/**
	 * Lazily caches the channel id the same way getUniqueId caches the device id.
	 */
	public static String getChannelId()
	{
		if (TextUtils.isEmpty(channelId)) {
			channelId = StringUtils2.getChannelId(instance);
		}

		return channelId;
	}

	public static void unregisterActivity(Object aActivity)
	{
		if (aActivity instanceof Activity)
			activities.remove((Activity) aActivity);

	}

	/**
	 * Finishes every registered non-null activity, then terminates the process in finally, so
	 * System.exit runs even if a finish call throws.
	 */
	public void exitApp()
	{
		try
		{
			for (int i = 0; i < activities.size(); i++)
				if (activities.get(i) != null)
					((Activity)activities.get(i)).finish();

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			System.exit(0);
		}
	}

	public void initStorage() {
		final String packageName = this.getPackageName();
		this.getResources();
		new StoragePaths("/data/data/" + packageName + "/first/", "/sharemoney", "/sharemoney/download/", "/sharemoney/temp/", "/data/data/" + packageName + "/temp/", "sharemoney/audio_path", "/sharemoney/upload/", "sharemoney/campaign_path", "sharemoney/campaign_app_path");
		// Checked before createDirectories runs, so the flag tells whether the first directory was
		// absent on this launch.
		StoragePaths.firstDirMissing = !FileUtils.fileExists(new File(StoragePaths.firstDir));
		StoragePaths.rootPath = FileUtils.getRootPath(instance);
		FileUtils.createDirectories();
	}

	/**
	 * Subscribes to the all-user topic, removes the three locale topics, then subscribes to the
	 * topic named by the current language.
	 */
	public final void subscribeTopics() {
		//1. sub all user message
		FirebaseMessaging.getInstance().subscribeToTopic("allusermessage");
		//2. sub topic by language
		String language = LanguageUtils.getLanguage(this);
		FirebaseMessaging.getInstance().unsubscribeFromTopic("en_US");
		FirebaseMessaging.getInstance().unsubscribeFromTopic("id_ID");
		FirebaseMessaging.getInstance().unsubscribeFromTopic("zh_CN");
		FirebaseMessaging.getInstance().subscribeToTopic(language);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Assigned before any initializer because getUniqueId, initStorage and the static
		// accessors read instance.
		instance = this;
		SharedPrefs.init(this);
		initStorage();
		AppInitializer.init(instance);
		NetworkMonitor.init(instance);
		uniqueId = getUniqueId();
		// Unlike getChannelId, this recomputes the channel id even if one is already cached.
		channelId = StringUtils2.getChannelId(getInstance2());
		SdkInitializer.init(this);
		getFirebaseAnalytics();
		FirebaseMessaging.getInstance().setAutoInitEnabled(true);
		subscribeTopics();

		ProviderRegistry.register(new DefaultProvider());
		//save installed version code
		if (SharedPrefs.getInt("install_version_code", 0) == 0) {
			SharedPrefs.putInt("install_version_code", MyApplication.getVersionCode());
		}

		LogUtils.log("install version :" + SharedPrefs.getInt("install_version_code", 0));

		//init facebook audience network
		AudienceNetworkAds.initialize(this);
		AdSettings.setDataProcessingOptions(new String[0]);

	}
	/**
	 * Synchronized so that concurrent first callers create only one analytics instance; the result
	 * is kept in the shared static field.
	 */
	synchronized public FirebaseAnalytics getFirebaseAnalytics()
	{
		if (null == firebaseAnalytics) {
			firebaseAnalytics = FirebaseAnalytics.getInstance(this);
		}
		return firebaseAnalytics;
	}


}
