// Stand-in for Play Integrity: asks for a token, and fails as without a Play Store (error -2, PLAY_STORE_NOT_FOUND).
package com.google.android.play.core.integrity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class IntegrityManager {
    IntegrityManager() {
    }

    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        TaskCompletionSource<IntegrityTokenResponse> source = new TaskCompletionSource<>();
        source.setException(new ApiException(new Status(-2, "Integrity API error (-2): Play Store not found")));
        return source.getTask();
    }
}
