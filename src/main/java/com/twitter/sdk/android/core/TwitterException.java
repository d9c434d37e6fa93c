package com.twitter.sdk.android.core;

/**
 * Unchecked, so callers are not forced to declare or catch it; the message and optional cause are
 * passed straight to RuntimeException.
 */
public class TwitterException extends RuntimeException {
    /**
     * Constructs a new {@link TwitterException}.
     *
     * @param message the error message.
     */
    public TwitterException(String message) {
        super(message);
    }

    /**
     * Constructs a new {@link TwitterException}.
     *
     * @param message the error message
     * @param cause   the Throwable for the chained exception.
     */
    public TwitterException(String message, Throwable cause) {
        super(message, cause);
    }
}
