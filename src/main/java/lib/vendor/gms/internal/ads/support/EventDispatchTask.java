/*
 * Runnable that, when run, hands its stored event code and time to the object that zzqv.IL1Iii
 * returns for the owner, through that object's Ll丨1 method.
 */
package lib.vendor.gms.internal.ads.support;

import com.google.android.gms.internal.ads.zzqv;

public final class EventDispatchTask implements Runnable {
    public final zzqv owner;
    public final int eventCode;
    public final long timeUs;

    public EventDispatchTask(zzqv owner, int eventCode, long timeUs) {
        this.owner = owner;
        this.eventCode = eventCode;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {
        zzqv.IL1Iii(owner).Ll丨1(eventCode, timeUs);
    }
}
