/*
 * Holds a zzkh controller, the current and previous zzki values, an event time and a force flag.
 * When run, it hands them all, plus a trailing null, to the static zzkh.L丨1丨1丨I method.
 */
package app.engagement;

import com.google.android.gms.measurement.internal.zzkh;
import com.google.android.gms.measurement.internal.zzki;

public final class DeferredSetTask implements Runnable {
    public final zzkh controller;
    public final zzki current;
    public final zzki previous;
    public final long eventTime;
    public final boolean forceUpdate;

    public DeferredSetTask(zzkh controller, zzki current, zzki previous, long eventTime, boolean forceUpdate) {
        this.controller = controller;
        this.current = current;
        this.previous = previous;
        this.eventTime = eventTime;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final void run() {
        zzkh.L丨1丨1丨I(controller, current, previous, eventTime, forceUpdate, null);
    }
}
