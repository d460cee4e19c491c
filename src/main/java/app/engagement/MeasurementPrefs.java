/*
 * Stores measurement settings in one SharedPreferences file, through typed fields bound to a key
 * and default and through getters and setters that read and write keys directly. initialize must
 * run first, since it opens the file that getPreferences null-checks and that nearly every
 * accessor reads through. Writes use apply, with one key or key group per editor. The advertising
 * id is held in memory with an expiry instead of being stored. Consent updates are written only
 * when a zzih.zza check on the consent source passes.
 */
package app.engagement;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.WorkerThread;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zznw;
import com.google.android.gms.measurement.internal.zzay;
import com.google.android.gms.measurement.internal.zzbi;
import com.google.android.gms.measurement.internal.zzgf;
import com.google.android.gms.measurement.internal.zzgg;
import com.google.android.gms.measurement.internal.zzgh;
import com.google.android.gms.measurement.internal.zzgi;
import com.google.android.gms.measurement.internal.zzgj;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzih;

public final class MeasurementPrefs extends BaseController {
    public static final Pair<String, Long> EMPTY_ID_PAIR = new Pair<>("", 0L);
    public SharedPreferences preferences;
    public zzgh healthMonitor;
    public String advertisingId;
    public boolean limitAdTracking;
    public boolean hasBeenOpened;
    public long advertisingIdExpiry;
    /**
     * The default is 1,800,000; hasSessionTimedOut compares it in the same units as now and
     * lastPauseTime.
     */
    public final zzgi sessionTimeout = new zzgi(this, "session_timeout", 1800000L);
    public final zzgg startNewSession = new zzgg(this, "start_new_session", true);
    public final zzgi lastPauseTime = new zzgi(this, "last_pause_time", 0L);
    public final zzgi sessionId = new zzgi(this, "session_id", 0L);
    public final zzgj nonPersonalizedAds = new zzgj(this, "non_personalized_ads", null);
    public final zzgf lastReceivedUriTimestampsBySource = new zzgf(this, "last_received_uri_timestamps_by_source", null);
    public final zzgg allowRemoteDynamite = new zzgg(this, "allow_remote_dynamite", false);
    public final zzgi firstOpenTime = new zzgi(this, "first_open_time", 0L);
    public final zzgi appInstallTime = new zzgi(this, "app_install_time", 0L);
    public final zzgj appInstanceId = new zzgj(this, "app_instance_id", null);
    public zzgg appBackgrounded = new zzgg(this, "app_backgrounded", false);
    public zzgg deepLinkRetrievalComplete = new zzgg(this, "deep_link_retrieval_complete", false);
    public zzgi deepLinkRetrievalAttempts = new zzgi(this, "deep_link_retrieval_attempts", 0L);
    public final zzgj firebaseFeatureRollouts = new zzgj(this, "firebase_feature_rollouts", null);
    public final zzgj deferredAttributionCache = new zzgj(this, "deferred_attribution_cache", null);
    public final zzgi deferredAttributionCacheTimestamp = new zzgi(this, "deferred_attribution_cache_timestamp", 0L);
    public final zzgf defaultEventParameters = new zzgf(this, "default_event_parameters", null);

    public MeasurementPrefs(zzhf host) {
        super(host);
    }

    /** Returns the OS version stored before and records the current one if it changed. */
    @WorkerThread
    public final String getPreviousOsVersion() {
        zzt();
        // The value is read before any write, so the old value is returned; the first call ever
        // returns null.
        String previousVersion = getPreferences().getString("previous_os_version", null);
        zzf().IL1Iii();
        String currentVersion = Build.VERSION.RELEASE;
        // An empty release string is never stored, and an unchanged one is not rewritten. For
        // example, stored "13" with current "14" writes "14" and returns "13".
        if (!TextUtils.isEmpty(currentVersion) && !currentVersion.equals(previousVersion)) {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putString("previous_os_version", currentVersion);
            editor.apply();
        }
        return previousVersion;
    }

    @WorkerThread
    public final Boolean getMeasurementEnabledFromApi() {
        zzt();
        // contains separates a key that was never set, returned as null, from a stored value; the
        // true default is never used.
        if (getPreferences().contains("measurement_enabled_from_api")) {
            return getPreferences().getBoolean("measurement_enabled_from_api", true);
        }
        return null;
    }

    @WorkerThread
    public final boolean hasDeferredAnalyticsSetting() {
        SharedPreferences prefs = preferences;
        // Reads the field instead of calling getPreferences, so before initialize this returns
        // false rather than failing those checks.
        if (prefs == null) {
            return false;
        }
        return prefs.contains("deferred_analytics_collection");
    }

    @WorkerThread
    public final void setDeferredAnalyticsCollection(boolean deferred) {
        zzt();
        // Logs the new value before writing it.
        zzj().zzp().zza("App measurement setting deferred collection", Boolean.valueOf(deferred));
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("deferred_analytics_collection", deferred);
        editor.apply();
    }

    /** Returns the cached advertising id and limit-ad-tracking flag, refreshing them once expired. */
    @WorkerThread
    public final Pair<String, Boolean> getAdvertisingId(String appId) {
        zzt();
        // When these checks pass and stored consent lacks AD_STORAGE, an empty id and false are
        // returned without touching the cache.
        if (zznw.zza() && zze().zza(zzbi.zzck) && !getConsentSettings().zza(zzih.zza.AD_STORAGE)) {
            return new Pair<>("", Boolean.FALSE);
        }
        long elapsedRealtime = zzb().elapsedRealtime();
        // Served from memory until elapsedRealtime reaches the expiry.
        if (advertisingId != null && elapsedRealtime < advertisingIdExpiry) {
            return new Pair<>(advertisingId, limitAdTracking);
        }
        // The expiry is set before the fetch, so a failed fetch is cached too: the id stays empty
        // until the period from l丨Li1LL(appId) ends.
        advertisingIdExpiry = elapsedRealtime + zze().l丨Li1LL(appId);
        AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(true);
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(zza());
            // Reset first, so a null id from the service still yields an empty string.
            advertisingId = "";
            String id = advertisingIdInfo.getId();
            if (id != null) {
                advertisingId = id;
            }
            limitAdTracking = advertisingIdInfo.isLimitAdTrackingEnabled();
        } catch (Exception e) {
            zzj().zzc().zza("Unable to get advertising id", e);
            // limitAdTracking keeps its earlier value after a failure.
            advertisingId = "";
        }
        // Reached after success or after a caught Exception, so the skip flag is turned back off
        // in both cases.
        AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(false);
        return new Pair<>(advertisingId, limitAdTracking);
    }

    @Override
    @WorkerThread
    public final void initialize() {
        // Opens the file and reads has_been_opened. Only the first initialization ever sees false,
        // and it writes true for later ones.
        if (!(hasBeenOpened = (preferences = zza().getSharedPreferences("com.google.android.gms.measurement.prefs", 0))
                .getBoolean("has_been_opened", false))) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("has_been_opened", true);
            editor.apply();
        }
        // A negative configured value is clamped to 0.
        healthMonitor = new zzgh(this, "health_monitor", Math.max(0L, zzbi.zzc.zza(null).longValue()), null);
    }

    /** True when more than the session timeout has passed since the last pause. */
    public final boolean hasSessionTimedOut(long now) {
        // The comparison is strict. With timeout 1,800,000 and last pause 1,000,000, a now of
        // 2,800,000 gives false and 2,800,001 gives true.
        return now - sessionTimeout.zza() > lastPauseTime.zza();
    }

    @WorkerThread
    public final SharedPreferences getPreferences() {
        zzt();
        // Callers need initialize to have run; otherwise preferences is null and checkNotNull
        // throws.
        checkInitialized();
        Preconditions.checkNotNull(preferences);
        return preferences;
    }

    @WorkerThread
    public final void setGmpAppId(String gmpAppId) {
        zzt();
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("gmp_app_id", gmpAppId);
        editor.apply();
    }

    @WorkerThread
    public final void setMeasurementEnabledFromApi(Boolean enabled) {
        zzt();
        SharedPreferences.Editor editor = getPreferences().edit();
        // Passing null removes the key, so getMeasurementEnabledFromApi returns null again.
        if (enabled != null) {
            editor.putBoolean("measurement_enabled_from_api", enabled);
        } else {
            editor.remove("measurement_enabled_from_api");
        }
        editor.apply();
    }

    @WorkerThread
    public final boolean setDmaConsent(zzay newSettings) {
        zzt();
        zzay storedSettings = getDmaConsentSettings();
        // The new settings are stored only when zzih.zza accepts the pair of sources; the return
        // value tells whether a write happened.
        if (zzih.zza(newSettings.zza(), storedSettings.zza())) {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putString("dma_consent_settings", newSettings.zzf());
            editor.apply();
            return true;
        }
        return false;
    }

    @WorkerThread
    public final zzih getConsentSettings() {
        zzt();
        // With nothing stored, "G1" and source 100 are used as defaults.
        return zzih.zza(getPreferences().getString("consent_settings", "G1"), getPreferences().getInt("consent_source", 100));
    }

    @WorkerThread
    public final Boolean getUseService() {
        zzt();
        // Null means never set, as opposed to a stored false.
        if (!getPreferences().contains("use_service")) {
            return null;
        }
        return getPreferences().getBoolean("use_service", false);
    }

    @WorkerThread
    public final boolean isSameConsentSource(int source) {
        // Compares against the stored source, or 100 when none is stored; getPreferences still
        // runs its checks.
        return zzih.zza(source, getPreferences().getInt("consent_source", 100));
    }

    @WorkerThread
    public final void setAdmobAppId(String admobAppId) {
        zzt();
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("admob_app_id", admobAppId);
        editor.apply();
    }

    @WorkerThread
    public final zzay getDmaConsentSettings() {
        zzt();
        return zzay.zza(getPreferences().getString("dma_consent_settings", null));
    }

    @WorkerThread
    public final String getAdmobAppId() {
        zzt();
        return getPreferences().getString("admob_app_id", null);
    }

    public final SparseArray<Long> getLastReceivedUriTimestamps() {
        Bundle bundle = lastReceivedUriTimestampsBySource.zza();
        // Every path returns a new SparseArray and never null.
        if (bundle == null) {
            return new SparseArray<>();
        }
        int[] sources = bundle.getIntArray("uriSources");
        long[] timestamps = bundle.getLongArray("uriTimestamps");
        if (sources != null && timestamps != null) {
            // Mismatched lengths are logged and treated as no data, rather than pairing a partial
            // list.
            if (sources.length != timestamps.length) {
                zzj().zzg().zza("Trigger URI source and timestamp array lengths do not match");
                return new SparseArray<>();
            }
            SparseArray<Long> array = new SparseArray<>();
            for (int i = 0; i < sources.length; i++) {
                // Pairs by index, and a repeated source keeps the later timestamp: sources [1, 1]
                // with [10, 20] give {1: 20}.
                array.put(sources[i], timestamps[i]);
            }
            return array;
        }
        return new SparseArray<>();
    }

    @WorkerThread
    public final void setUseService(boolean useService) {
        zzt();
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("use_service", useService);
        editor.apply();
    }

    @WorkerThread
    public final void setMeasurementEnabled(Boolean enabled) {
        zzt();
        SharedPreferences.Editor editor = getPreferences().edit();
        // Passing null removes the key, which getMeasurementEnabled then reports as null.
        if (enabled != null) {
            editor.putBoolean("measurement_enabled", enabled);
        } else {
            editor.remove("measurement_enabled");
        }
        editor.apply();
    }

    @WorkerThread
    public final String getGmpAppId() {
        zzt();
        return getPreferences().getString("gmp_app_id", null);
    }

    @WorkerThread
    public final boolean setConsentSettings(zzih settings) {
        zzt();
        int source = settings.zza();
        // The string and source are written in one editor, and only when the source check passes;
        // otherwise nothing changes and false is returned.
        if (isSameConsentSource(source)) {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putString("consent_settings", settings.zze());
            editor.putInt("consent_source", source);
            editor.apply();
            return true;
        }
        return false;
    }

    @WorkerThread
    public final Boolean getMeasurementEnabled() {
        zzt();
        if (getPreferences().contains("measurement_enabled")) {
            return getPreferences().getBoolean("measurement_enabled", true);
        }
        return null;
    }

    /** Clears all stored values but keeps the measurement-enabled setting. */
    @WorkerThread
    public final void resetAnalyticsData() {
        zzt();
        // Read before clearing, since clear removes this key along with every other one, including
        // has_been_opened.
        Boolean enabled = getMeasurementEnabled();
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.clear();
        editor.apply();
        // An unset value stays unset after the reset.
        if (enabled != null) {
            setMeasurementEnabled(enabled);
        }
    }

    @Override
    public final boolean isStorageEnabled() {
        // Always true for this class.
        return true;
    }
}
