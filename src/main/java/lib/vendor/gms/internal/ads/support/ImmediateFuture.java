/*
 * A zzbcb future that is already complete when constructed: get returns the stored value at once
 * and ignores any timeout, isDone is always true, and cancel always returns false.
 */
package lib.vendor.gms.internal.ads.support;

import com.google.android.gms.internal.ads.zzark;
import com.google.android.gms.internal.ads.zzbcb;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

@zzark
public final class ImmediateFuture<T> implements zzbcb<T> {
    public final T value;
    public final ListenerRegistry listeners = new ListenerRegistry();

    public ImmediateFuture(T t) {
        this.value = t;
        // execute runs on the registry before any listener can be registered; listeners added
        // later reach the registry through I丨iL.
        this.listeners.execute();
    }

    @Override
    public final void I丨iL(Runnable runnable, Executor executor) {
        this.listeners.add(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }

    @Override
    public final T get() {
        return this.value;
    }

    @Override
    public final T get(long j, TimeUnit timeUnit) {
        return this.value;
    }
}
