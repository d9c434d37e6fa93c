package auth;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.sysavik.lib_common.bean.GooglePlayUserInfo;

/**
 * Google sign-in for login and account binding: options, the sign-in screen, and the account
 * turned into the user info the server takes.
 */
public class GoogleAuthHelper {
    private static final GoogleAuthHelper INSTANCE = new GoogleAuthHelper();

    public static GoogleAuthHelper getInstance() {
        return INSTANCE;
    }

    public GoogleSignInOptions buildSignInOptions(Activity activity) {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestId().requestProfile().build();
    }

    /** The result comes back to the activity's onActivityResult under requestCode. */
    public void signIn(Activity activity, GoogleSignInClient client, int requestCode) {
        activity.startActivityForResult(client.getSignInIntent(), requestCode);
    }

    /** Null while no account (or no account id) is there. */
    public GooglePlayUserInfo toUserInfo(GoogleSignInAccount account) {
        if (account == null || account.getId() == null) {
            return null;
        }
        GooglePlayUserInfo info = new GooglePlayUserInfo();
        info.setUid(account.getId());
        info.setName(account.getDisplayName());
        info.setType("Google");
        return info;
    }

    public GooglePlayUserInfo getSignedInInfo(Activity activity) {
        return toUserInfo(GoogleSignIn.getLastSignedInAccount(activity));
    }
}
