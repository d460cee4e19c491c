/*
 * Turns a list-or-status callback from Fido2PrivilegedApiClient calls into a Task. The delivered
 * list becomes the task result, and a Status becomes an ApiException.
 */
package fido.callbacks;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.fido2.Fido2PrivilegedApiClient;
import com.google.android.gms.internal.fido.zzf;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class PrivilegedListCallback extends zzf {
    public final TaskCompletionSource completionSource;

    public PrivilegedListCallback(
            Fido2PrivilegedApiClient client,
            TaskCompletionSource completionSource) {
        super();

        this.completionSource = completionSource;
    }

    @Override
    public final void zzb(List credentialList) {
        // The list is passed on as given, with no copy or null check, so an empty or null list
        // completes the task as it is.
        completionSource.setResult(credentialList);
    }

    @Override
    public final void zzc(Status status) {
        completionSource.trySetException(new ApiException(status));
    }
}
