/*
 * Completes a Task for a Fido2ApiClient call that answers with a Status and a PendingIntent,
 * handing the intent to the task wrapped rather than raw.
 */
package fido.callbacks;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.fido.fido2.Fido2ApiClient;
import com.google.android.gms.internal.fido.zzi;
import com.google.android.gms.internal.fido.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ApiClientWrappedIntentCallback extends zzq {
    public final TaskCompletionSource completionSource;

    public ApiClientWrappedIntentCallback(
            Fido2ApiClient client,
            TaskCompletionSource completionSource) {
        super();

        this.completionSource = completionSource;
    }

    @Override
    public final void zzb(Status status, PendingIntent intent) throws RemoteException {
        // On a successful status the result is a new zzi built around the intent, not the
        // PendingIntent itself; on failure TaskUtil sets an ApiException from the status.
        TaskUtil.setResultOrApiException(status, new zzi(intent), completionSource);
    }
}
