/*
 * Holds four values set once in the constructor, with no setters. Any of them may be null if the
 * caller passed null.
 */
package com.sky.sea.net;

import android.net.Uri;

/** The Facebook user the Graph "/me" lookup returned. */
public class User {
    private final Uri picture;
    private final String name;
    private final String id;
    private final String email;

    public User(Uri picture, String name, String id, String email) {
        this.picture = picture;
        this.name = name;
        this.id = id;
        this.email = email;
    }

    public Uri getPicture() {
        return picture;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }
}
