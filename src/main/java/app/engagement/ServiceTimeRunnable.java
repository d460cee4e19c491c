/*
 * Stores a service and a millisecond timestamp so that zzlx.Ilil(service, timestampMs) runs later,
 * on whichever thread executes this Runnable.
 */
package app.engagement;

import com.google.android.gms.measurement.internal.zzlx;

public final class ServiceTimeRunnable implements Runnable {
    public final zzlx service;
    public final long timestampMs;

    public ServiceTimeRunnable(zzlx service, long timestampMs) {
        this.service = service;
        this.timestampMs = timestampMs;
    }

    @Override
    public final void run() {
        zzlx.Ilil(service, timestampMs);
    }
}
