/*
 * Wraps the Facebook SDK login in one call. login first registers a result callback on the SDK's
 * shared LoginManager for the given CallbackManager, then starts a read-permission login. The
 * SDK's answer reaches the caller as an FbUserInfo or as an error text. The caller's activity must
 * pass its activity results to that same CallbackManager, since the SDK delivers the outcome
 * through it.
 */
package fblogin;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.sysavik.lib_common.bean.FbUserInfo;

import java.util.Collections;

/**
 * Runs the Facebook login through the SDK's LoginManager and hands the account token on as
 * FbUserInfo.
 */
public class FbLoginManager {
    /**
     * Lazily created singleton; the synchronized getter keeps two threads from each making one.
     */
    private static FbLoginManager instance;

    public static synchronized FbLoginManager getInstance() {
        if (instance == null) {
            instance = new FbLoginManager();
        }
        return instance;
    }

    /**
     * The callback is registered before the login starts, so it is already in place when the
     * result comes back.
     */
    public void login(Activity context, CallbackManager callbackManager, FbLoginCallback callback) {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                AccessToken token = result.getAccessToken();
                FbUserInfo info = new FbUserInfo();
                info.setUid(token.getUserId());
                info.setToken(token.getToken());
                // The type tag "Facebook" records in FbUserInfo which login source produced the
                // uid and token.
                info.setType("Facebook");
                callback.onSuccess(info);
            }

            @Override
            public void onCancel() {
                // A cancelled login reaches the caller as onError with the text "cancel", so
                // callers can tell a cancel from a failure only by that string.
                callback.onError("cancel");
            }

            @Override
            public void onError(FacebookException error) {
                callback.onError(error.getLocalizedMessage());
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(context, Collections.singletonList("public_profile"));
    }

    public void logout() {
        // Ends only the SDK's own session; nothing else held by this class is cleared.
        LoginManager.getInstance().logOut();
    }
}
