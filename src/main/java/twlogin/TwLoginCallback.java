package twlogin;

import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

/**
 * Result of a Twitter login: the verified user together with the session, or the failure.
 */
public interface TwLoginCallback {
    void onSuccess(Result<User> result, Result<TwitterSession> session);

    void onError(TwitterException e);
}
