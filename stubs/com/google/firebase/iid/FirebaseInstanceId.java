// Stand-in for Firebase Instance ID: with no Play services on this host there is no push token, so the lookup fails.
package com.google.firebase.iid;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        TaskCompletionSource<InstanceIdResult> source = new TaskCompletionSource<>();
        source.setException(new ApiException(new Status(1, "SERVICE_NOT_AVAILABLE")));
        return source.getTask();
    }
}
