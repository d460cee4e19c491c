package lib.vendor.gms.internal.ads.support;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.internal.ads.zzdh;

/**
 * {@link zzdh} that reports the given activity as started
 * to the lifecycle callbacks it is applied to.
 */
public final class ActivityStartCallback implements zzdh {
    public final Activity activity;

    /**
     * The owner argument is not stored; only the activity is kept and passed on each time the
     * callback is applied.
     */
    public ActivityStartCallback(ActivityLifecycleOwner owner, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void IL1Iii(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityStarted(activity);
    }
}
