// Stand-in for the Facebook SDK core: a Graph API request. There is no Facebook server to ask, so a request without
// an access token fails as it would there, and one with a token fails for want of a network.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GraphRequest {
    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
            Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public void executeAsync() {
        FacebookRequestError error = accessToken == null
                ? new FacebookRequestError(2500, "An active access token must be used to query " + graphPath)
                : new FacebookRequestError(-1, "No network");
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(new GraphResponse(null, error)));
        }
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
