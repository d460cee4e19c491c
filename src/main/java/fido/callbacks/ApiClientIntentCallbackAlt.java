/*
 * Settles a Task for a Fido2ApiClient call whose reply is a Status paired with a PendingIntent.
 */
package fido.callbacks;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.fido.fido2.Fido2ApiClient;
import com.google.android.gms.internal.fido.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ApiClientIntentCallbackAlt extends zzq {
    public final TaskCompletionSource completionSource;

    public ApiClientIntentCallbackAlt(
            Fido2ApiClient client,
            TaskCompletionSource completionSource) {
        super();

        this.completionSource = completionSource;
    }

    @Override
    public final void zzb(Status status, PendingIntent intent) throws RemoteException {
        // On a successful status the raw PendingIntent becomes the result; any other status turns
        // into an ApiException on the task.
        TaskUtil.setResultOrApiException(status, intent, completionSource);
    }
}
