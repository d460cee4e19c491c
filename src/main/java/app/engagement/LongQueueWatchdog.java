/*
 * A DelayedTask whose expiry only logs a warning that tasks have been queued for a long time;
 * scheduling it is left to DelayedTask.
 */
package app.engagement;

import com.google.android.gms.measurement.internal.zzkp;

public final class LongQueueWatchdog extends DelayedTask {
    public final zzkp service;

    public LongQueueWatchdog(zzkp service, TaskScheduler scheduler) {
        super(scheduler);
        this.service = service;
    }

    @Override
    public final void onExpired() {
        service.zzj().zzu().zza("Tasks have been queued for a long time");
    }
}
