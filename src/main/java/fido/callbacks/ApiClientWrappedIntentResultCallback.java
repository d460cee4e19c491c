/*
 * Settles a Task for a Fido2ApiClient call that replies with a Status and a PendingIntent, giving
 * the task a wrapper around the intent.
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

public final class ApiClientWrappedIntentResultCallback extends zzq {
    public final TaskCompletionSource completionSource;

    public ApiClientWrappedIntentResultCallback(
            Fido2ApiClient client,
            TaskCompletionSource completionSource) {
        super();

        this.completionSource = completionSource;
    }

    @Override
    public final void zzb(Status status, PendingIntent intent) throws RemoteException {
        // The zzi wrapper is created before TaskUtil checks the status; it becomes the result only
        // on success, and otherwise the task fails with an ApiException.
        TaskUtil.setResultOrApiException(status, new zzi(intent), completionSource);
    }
}
