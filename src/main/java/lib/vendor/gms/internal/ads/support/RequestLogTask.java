/*
 * Runnable that passes the url and time to the object that zzr.llliI returns for the owner, then
 * passes that object the owner's toString text.
 */
package lib.vendor.gms.internal.ads.support;

import com.google.android.gms.internal.ads.zzr;

public final class RequestLogTask implements Runnable {

    public final zzr owner;
    public final String url;
    public final long timeUs;

    public RequestLogTask(zzr owner, String url, long timeUs) {
        this.owner = owner;
        this.url = url;
        this.timeUs = timeUs;
    }

    @Override
    public final void run() {
        zzr.llliI(owner).IL1Iii(url, timeUs);
        zzr.llliI(owner).ILil(owner.toString());
    }
}
