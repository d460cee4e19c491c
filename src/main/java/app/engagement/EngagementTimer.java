/*
 * Measures screen engagement time on the service's elapsed-realtime clock and logs it as an "_e"
 * event whose "_et" value is the duration. Two shared timestamps drive it: sessionStartMs starts
 * the current exposure window and moves forward after each recording, and lastTickMs is the base
 * for advanceElapsed. After each successful recording, pauseTimer is re-armed for one hour;
 * resetTimers and restartTimers cancel it and zero or reseed both timestamps. endSession records a
 * non-forced engagement and then passes the current elapsed time to another service component.
 */
package app.engagement;

import android.os.Bundle;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.google.android.gms.internal.measurement.zzoh;
import com.google.android.gms.measurement.internal.zzbi;
import com.google.android.gms.measurement.internal.zzlx;
import com.google.android.gms.measurement.internal.zznd;

public final class EngagementTimer {
    public final zzlx service;
    public final DelayedTask pauseTimer;
    @VisibleForTesting
    public long sessionStartMs;
    @VisibleForTesting
    public long lastTickMs;

    public EngagementTimer(zzlx service) {
        this.service = service;
        pauseTimer = new ScreenTimerTask(this, service.IL1Iii);
        // Both timestamps start at construction time, so the first exposure and the first delta
        // are measured from here.
        lastTickMs = sessionStartMs = service.zzb().elapsedRealtime();
    }

    public static void endSession(EngagementTimer timer) {
        timer.service.zzt();
        timer.recordEngagement(false, false, timer.service.zzb().elapsedRealtime());
        timer.service.zzc().zza(timer.service.zzb().elapsedRealtime());
    }

    @VisibleForTesting
    @WorkerThread
    public final long advanceElapsed(long ms) {
        // For example, lastTickMs 5000 and ms 7500 returns 2500 and stores 7500, so the next call
        // counts only the time after 7500.
        long delta = ms - lastTickMs;
        lastTickMs = ms;
        return delta;
    }

    public final void resetTimers() {
        pauseTimer.cancel();
        // After zeroing, the next recordEngagement measures from 0 unless restartTimers reseeds
        // the timestamps first.
        sessionStartMs = 0L;
        lastTickMs = 0L;
    }

    @WorkerThread
    public final void cancelPause(long ms) {
        pauseTimer.cancel();
    }

    /**
     * Logs the time spent since the session start as an "_e" event. Returns false when
     * the exposure was shorter than one second and {@code force} is not set.
     */
    @WorkerThread
    public final boolean recordEngagement(boolean force, boolean silent, long nowMs) {
        service.zzt();
        service.zzu();
        // Wall-clock time is stored unless the zzoh gate and the zzbn flag are both on and
        // service.IL1Iii.zzac() is false.
        if (!zzoh.zza() || !service.zze().zza(zzbi.zzbn) || service.IL1Iii.zzac()) {
            service.zzk().LlLI1.zza(service.zzb().currentTimeMillis());
        }
        // For example, nowMs 10500 and sessionStartMs 10000 gives 500, which is below 1000, so the
        // method returns false unless force is set.
        long elapsed = nowMs - sessionStartMs;
        if (!force && elapsed < 1000L) {
            service.zzj().zzp().zza("Screen exposed for less than 1000 ms. Event not sent. time", Long.valueOf(elapsed));
            return false;
        }
        if (!silent) {
            // In non-silent mode the logged value becomes the delta since lastTickMs; silent mode
            // keeps the exposure value and leaves lastTickMs untouched.
            elapsed = advanceElapsed(nowMs);
        }
        service.zzj().zzp().zza("Recording user engagement, ms", Long.valueOf(elapsed));
        Bundle bundle = new Bundle();
        bundle.putLong("_et", elapsed);
        boolean allowDefault = !service.zze().zzu();
        zznd.zza(service.zzn().zza(allowDefault), bundle, true);
        // Silent mode still builds the bundle and runs zznd.zza on it, but sends no event.
        if (!silent) {
            service.zzm().丨l丨("auto", "_e", bundle);
        }
        sessionStartMs = nowMs;
        // Any pending run is cancelled first so that the one-hour delay (3,600,000 ms) counts from
        // this recording.
        pauseTimer.cancel();
        pauseTimer.scheduleAfter(3600000L);
        return true;
    }

    @WorkerThread
    public final void restartTimers(long ms) {
        service.zzt();
        pauseTimer.cancel();
        sessionStartMs = ms;
        lastTickMs = ms;
    }
}
