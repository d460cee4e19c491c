// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): this host has no Play services, so
// no push reaches the app and topic changes fail as they do on a device without them.
package com.google.firebase.messaging;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private boolean autoInitEnabled;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return unavailable();
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return unavailable();
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    private static Task<Void> unavailable() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setException(new ApiException(new Status(1, "SERVICE_NOT_AVAILABLE")));
        return source.getTask();
    }
}
