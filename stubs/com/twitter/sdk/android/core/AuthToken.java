// Stand-in for Twitter Kit 3.x (not served): plain sign-in/share stand-in; a session token.
package com.twitter.sdk.android.core;

public abstract class AuthToken {
    protected final long createdAt;

    public AuthToken() {
        this.createdAt = System.currentTimeMillis();
    }

    public abstract boolean isExpired();
}
