/*
 * Adapts a Graph request's callback to IGetUserResponse: for a response with no error and a JSON
 * body, it builds a User from the picture URL, name, id and email and passes it on.
 */
package com.sky.sea.callback;

import android.net.Uri;

import com.facebook.GraphRequest;
import com.sky.sea.net.User;

import org.json.JSONObject;

/**
 * Turns the Graph "/me" answer (UserRequest) into a User for the screen that asked; a failed lookup gives none.
 */
public class GetUserCallback {
    public interface IGetUserResponse {
        void onCompleted(User user);
    }

    private final IGetUserResponse response;

    public GetUserCallback(IGetUserResponse response) {
        this.response = response;
    }

    public GraphRequest.Callback getCallback() {
        return graphResponse -> {
            JSONObject me = graphResponse.getJSONObject();
            // On an error or an empty body the response is never called, so the waiting screen
            // gets no callback at all rather than a null user.
            if (graphResponse.getError() != null || me == null) {
                return;
            }
            JSONObject picture = me.optJSONObject("picture");
            JSONObject data = picture == null ? null : picture.optJSONObject("data");
            // A missing level anywhere in picture.data.url leaves the URL null, and a null URL
            // gives a null Uri instead of being parsed.
            String url = data == null ? null : data.optString("url", null);
            response.onCompleted(new User(url == null ? null : Uri.parse(url), me.optString("name"),
                    me.optString("id"), me.optString("email", null)));
        };
    }
}
