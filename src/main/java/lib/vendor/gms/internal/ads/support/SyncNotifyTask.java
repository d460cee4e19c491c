/*
 * Runnable that, while holding the host's lock, stores the value zzayh.L丨lLLL computes from the
 * context and then wakes every thread waiting on that lock; notifyAll needs the monitor to be
 * held.
 */
package lib.vendor.gms.internal.ads.support;

import android.content.Context;

import com.google.android.gms.internal.ads.zzayh;

public final class SyncNotifyTask implements Runnable {

    public final zzayh host;
    public final Context context;

    public SyncNotifyTask(zzayh host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public final void run() {
        synchronized (zzayh.I丨L(host)) {
            zzayh.l丨Li1LL(host, zzayh.L丨lLLL(context));
            zzayh.I丨L(host).notifyAll();
        }
    }
}
