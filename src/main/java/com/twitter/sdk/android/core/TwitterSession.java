package com.twitter.sdk.android.core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import serialization.ObjectSerializer;

/**
 * Convenience class around {@link com.twitter.sdk.android.core.SessionBase}
 * specifically for Twitter sessions.
 */
public class TwitterSession extends SessionBase<TwitterAuthToken> {

    /**
     * Gson writes and reads this field under the JSON key "user_name", so renaming the Java field
     * does not change the stored format.
     */
    @SerializedName("user_name")
    private final String userName;

    /**
     * Constructs a new TwitterSession from a {@link TwitterAuthToken} and Twitter userId.
     *
     * @param authToken TwitterAuthToken associated with a Twitter session
     * @param id        Twitter user id
     */
    public TwitterSession(TwitterAuthToken authToken, long id, String userName) {
        super(authToken, id);
        this.userName = userName;
    }

    /**
     * Returns the user id of the authenticated user in this session.
     *
     * @return the user id of the authenticated user in this session
     */
    public long getUserId() {
        // The session id doubles as the Twitter user id; no separate field holds it.
        return getId();
    }

    /**
     * Returns the user name of the authenticated user in this session.
     *
     * @return the user name of the authenticated user in this session
     */
    public String getUserName() {
        return userName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison rather than instanceof keeps equals symmetric if a subclass ever
        // adds fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // The base class comparison covers the token and id; only the user name is checked here.
        if (!super.equals(o)) {
            return false;
        }

        TwitterSession that = (TwitterSession) o;

        // Two sessions with null user names are equal; a null and a non-null name are not.
        return userName != null ? userName.equals(that.userName) : that.userName == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the same fields as equals, so equal sessions always hash alike.
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        return result;
    }

    /**
     * Implementation of {@link ObjectSerializer} for
     * {@link TwitterSession}.
     */
    static class SessionSerializer implements ObjectSerializer<TwitterSession> {
        private final Gson gson = new Gson();

        public SessionSerializer() {}

        @Override
        public String serialize(TwitterSession twitterSession) {
            // A session without a token is written as an empty string, which deserialize reads
            // back as null.
            if (twitterSession == null || twitterSession.getAuthToken() == null) {
                return "";
            }

            try {
                // Any Gson failure is logged and turned into an empty string instead of
                // propagating.
                return gson.toJson(twitterSession);
            } catch (Exception ex) {
                Twitter.getLogger().d("Twitter", ex.getMessage());
            }
            return "";
        }

        @Override
        public TwitterSession deserialize(String input) {
            // Null or empty input yields null without calling Gson; malformed JSON also yields
            // null after logging.
            if (!TextUtils.isEmpty(input)) {
                try {
                    return gson.fromJson(input, TwitterSession.class);
                } catch (Exception ex) {
                    Twitter.getLogger().d("Twitter", ex.getMessage());
                }
            }
            return null;
        }
    }
}
