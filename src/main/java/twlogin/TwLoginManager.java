/*
 * Lazily created singleton that logs in with Twitter in two steps. TwitterAuthClient.authorize
 * obtains a session through the given activity. The session's API client then verifies the
 * credentials to fetch the signed-in user. Both results reach TwLoginCallback.onSuccess together,
 * and a failure at either step goes to onError.
 */
package twlogin;

import android.app.Activity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;

/**
 * Runs the Twitter login: authorize the app, then read the signed-in user's account.
 */
public class TwLoginManager {
    private static TwLoginManager instance;
    private final TwitterAuthClient authClient = new TwitterAuthClient();

    public static synchronized TwLoginManager getInstance() {
        if (instance == null) {
            instance = new TwLoginManager();
        }
        return instance;
    }

    public void login(Activity context, TwLoginCallback callback) {
        authClient.authorize(context, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> session) {
                TwitterCore.getInstance().getApiClient(session.data).getAccountService()
                        .verifyCredentials(false, true, true).enqueue(new Callback<User>() {
                            @Override
                            public void success(Result<User> result) {
                                // The session from the first step is captured in this closure, so
                                // the caller receives both results in one call.
                                callback.onSuccess(result, session);
                            }

                            @Override
                            public void failure(TwitterException exception) {
                                callback.onError(exception);
                            }
                        });
            }

            @Override
            public void failure(TwitterException exception) {
                // Authorization failed, so no account lookup is started.
                callback.onError(exception);
            }
        });
    }
}
