/*
 * Sends an asynchronous Graph API GET to /me with the current access token and hands the response
 * to the caller's callback.
 */
package com.sky.sea.callback;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import com.facebook.HttpMethod;

public class UserRequest {

    private final static String ME_ENDPOINT = "/me";

    /**
     * makes request for user's profile
     */
    public static void makeUserRequest(GraphRequest.Callback callback) {
        Bundle parameters = new Bundle();
        // Requests the profile picture at width 1080 along with name, id, email and granted
        // permissions.
        parameters.putString("fields", "picture.width(1080),name,id,email,permissions");

        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                ME_ENDPOINT,
                parameters,
                HttpMethod.GET,
                callback
        );
        // Returns immediately; the result arrives only through the callback.
        request.executeAsync();
    }


}
