/*
 * Completes a Task for a Fido2PrivilegedApiClient call that reports a Status with a possibly null
 * PendingIntent, and gives the task a wrapped form of that intent.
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

public final class PrivilegedWrappedIntentCallback extends zzl {
    public final TaskCompletionSource completionSource;

    public PrivilegedWrappedIntentCallback(
            Fido2PrivilegedApiClient client,
            TaskCompletionSource completionSource) {
        super();

        this.completionSource = completionSource;
    }

    @Override
    public final void zzb(Status status, @Nullable PendingIntent result) {
        // A new zzi is built around the intent even when it is null, and it becomes the result on
        // a successful status; otherwise TaskUtil sets an ApiException.
        TaskUtil.setResultOrApiException(status, new zzi(result), completionSource);
    }
}
