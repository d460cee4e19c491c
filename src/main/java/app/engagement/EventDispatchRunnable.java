/*
 * A Runnable that, when run, takes the object returned by zzhj.I丨iL(service), calls l丨丨i11() on it
 * and then LlLI1 with the stored event and origin.
 */
package app.engagement;

import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzhj;

public final class EventDispatchRunnable implements Runnable {
    public final zzbg event;
    public final zzhj service;
    public final String origin;

    public EventDispatchRunnable(zzhj service, zzbg event, String origin) {
        this.service = service;
        this.event = event;
        this.origin = origin;
    }

    @Override
    public final void run() {
        zzhj.I丨iL(service).l丨丨i11();
        zzhj.I丨iL(service).LlLI1(event, origin);
    }
}
