/*
 * Settles a Task for a Fido2PrivilegedApiClient call that replies with a Status and a
 * PendingIntent that may be null, and passes the intent on inside a wrapper.
 */
package fido.callbacks;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.fido.fido2.Fido2PrivilegedApiClient;
import com.google.android.gms.internal.fido.zzi;
import com.google.android.gms.internal.fido.zzl;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PrivilegedWrappedIntentCallbackAlt extends zzl {
    public final TaskCompletionSource completionSource;

    public PrivilegedWrappedIntentCallbackAlt(
            Fido2PrivilegedApiClient client,
            TaskCompletionSource completionSource) {
        super();

        this.completionSource = completionSource;
    }

    @Override
    public final void zzb(Status status, @Nullable PendingIntent result) {
        // The wrapper is created before the status is checked, so a null intent still yields a zzi
        // result on success, while failure gives an ApiException instead.
        TaskUtil.setResultOrApiException(status, new zzi(result), completionSource);
    }
}
