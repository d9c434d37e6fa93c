// Stand-in for Twitter Kit 3.x (not served): plain sign-in/share stand-in; the token and id every session has.
package com.twitter.sdk.android.core;

import com.google.gson.annotations.SerializedName;

public class SessionBase<T extends AuthToken> {
    @SerializedName("auth_token")
    private final T authToken;
    @SerializedName("id")
    private final long id;

    /**
     * A null token is accepted here, unlike Twitter Kit, where this constructor throws
     * IllegalArgumentException for a null token.
     */
    public SessionBase(T authToken, long id) {
        this.authToken = authToken;
        this.id = id;
    }

    public T getAuthToken() {
        return authToken;
    }

    public long getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SessionBase<?> that = (SessionBase<?>) o;
        return id == that.id && java.util.Objects.equals(authToken, that.authToken);
    }

    @Override
    public int hashCode() {
        return 31 * (authToken != null ? authToken.hashCode() : 0) + (int) (id ^ (id >>> 32));
    }
}
