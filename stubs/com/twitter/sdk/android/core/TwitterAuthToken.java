// Stand-in for Twitter Kit 3.x (not served): plain sign-in/share stand-in; the OAuth token and secret of a session.
package com.twitter.sdk.android.core;

public class TwitterAuthToken extends AuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TwitterAuthToken)) return false;
        TwitterAuthToken that = (TwitterAuthToken) o;
        return java.util.Objects.equals(token, that.token) && java.util.Objects.equals(secret, that.secret);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(token, secret);
    }
}
