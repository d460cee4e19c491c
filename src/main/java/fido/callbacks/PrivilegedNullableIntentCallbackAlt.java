/*
 * Settles a Task for a Fido2PrivilegedApiClient call whose reply is a Status plus a PendingIntent
 * that can be null.
 */
package fido.callbacks;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.fido.fido2.Fido2PrivilegedApiClient;
import com.google.android.gms.internal.fido.zzl;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PrivilegedNullableIntentCallbackAlt extends zzl {
    public final TaskCompletionSource completionSource;

    public PrivilegedNullableIntentCallbackAlt(
            Fido2PrivilegedApiClient client,
            TaskCompletionSource completionSource) {
        super();

        this.completionSource = completionSource;
    }

    @Override
    public final void zzb(Status status, @Nullable PendingIntent result) {
        // If the status is successful the intent, null or not, is the result as given; otherwise
        // TaskUtil fails the task with an ApiException.
        TaskUtil.setResultOrApiException(status, result, completionSource);
    }
}
