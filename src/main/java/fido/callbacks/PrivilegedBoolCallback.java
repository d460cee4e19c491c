/*
 * Turns a boolean-or-status callback from Fido2PrivilegedApiClient calls into the outcome of the
 * Task held in completionSource.
 */
package fido.callbacks;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.fido2.Fido2PrivilegedApiClient;
import com.google.android.gms.internal.fido.zzd;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PrivilegedBoolCallback extends zzd {
    public final TaskCompletionSource completionSource;

    public PrivilegedBoolCallback(
            Fido2PrivilegedApiClient client,
            TaskCompletionSource completionSource) {
        super();

        this.completionSource = completionSource;
    }

    @Override
    public final void zzb(boolean result) {
        // This is the success path, and setResult throws if the task is already complete.
        completionSource.setResult(result);
    }

    @Override
    public final void zzc(Status status) {
        // trySetException leaves an already completed task untouched, so a failure that arrives
        // after a result does not throw.
        completionSource.trySetException(new ApiException(status));
    }
}
