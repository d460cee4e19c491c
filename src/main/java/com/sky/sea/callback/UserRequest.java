package com.sky.sea.callback;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import u4e28il.lIiu4e28I.iIi1_2;

public class UserRequest {

    private final static String ME_ENDPOINT = "/me";

    /**
     * makes request for user's profile
     */
    public static void makeUserRequest(GraphRequest.Callback callback) {
        Bundle parameters = new Bundle();
        // Asks for a picture 1080 pixels wide plus name, id, email and granted permissions.
        parameters.putString("fields", "picture.width(1080),name,id,email,permissions");

        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                ME_ENDPOINT,
                parameters,
                iIi1_2.GET,
                callback
        );
        request.L丨1丨1丨I();
    }


}
