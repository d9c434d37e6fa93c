// Stand-in for Twitter Kit 3.x (not served): plain sign-in/share stand-in; a Twitter user.
package com.twitter.sdk.android.core.models;

public class User {
    public final long id;
    public final String name;
    public final String screenName;
    public final String profileImageUrlHttps;

    public User(long id, String name, String screenName, String profileImageUrlHttps) {
        this.id = id;
        this.name = name;
        this.screenName = screenName;
        this.profileImageUrlHttps = profileImageUrlHttps;
    }
}
