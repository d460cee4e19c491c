/*
 * Completes a Task for a Fido2PrivilegedApiClient call that reports a Status together with a
 * PendingIntent that may be null.
 */
package fido.callbacks;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.fido.fido2.Fido2PrivilegedApiClient;
import com.google.android.gms.internal.fido.zzl;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PrivilegedNullableIntentCallback extends zzl {
    public final TaskCompletionSource completionSource;

    public PrivilegedNullableIntentCallback(
            Fido2PrivilegedApiClient client,
            TaskCompletionSource completionSource) {
        super();

        this.completionSource = completionSource;
    }

    @Override
    public final void zzb(Status status, @Nullable PendingIntent result) {
        // A successful status makes the possibly null PendingIntent the result directly; any other
        // status fails the task with an ApiException.
        TaskUtil.setResultOrApiException(status, result, completionSource);
    }
}
