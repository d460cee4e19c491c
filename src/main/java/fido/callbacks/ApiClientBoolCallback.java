/*
 * Adapts a boolean result callback for Fido2ApiClient calls into a Task. A delivered boolean
 * completes the held TaskCompletionSource with that value, and a delivered Status fails it with an
 * ApiException.
 */
package fido.callbacks;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.fido2.Fido2ApiClient;
import com.google.android.gms.internal.fido.zzd;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ApiClientBoolCallback extends zzd {
    public final TaskCompletionSource completionSource;

    public ApiClientBoolCallback(
            Fido2ApiClient client,
            TaskCompletionSource completionSource) {
        super();

        this.completionSource = completionSource;
    }

    @Override
    public final void zzb(boolean result) throws RemoteException {
        // setResult throws if the task is already complete, while the failure path uses
        // trySetException, which leaves a completed task alone.
        completionSource.setResult(result);
    }

    @Override
    public final void zzc(Status status) throws RemoteException {
        completionSource.trySetException(new ApiException(status));
    }
}
