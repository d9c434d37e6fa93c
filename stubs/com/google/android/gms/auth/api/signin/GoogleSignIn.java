// Stand-in for Google Play services (auth / ads-identifier / tasks; served as a larger AAR tree, not in this build): plain sign-in stand-in; Google sign-in is not available here: the sign-in intent names the Play services screen, no account is ever
// signed in, and every result is a failure (status 17, API not connected).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private static final int API_NOT_CONNECTED = 17;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient("com.google.android.gms");
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return new Task<>(null, new ApiException(API_NOT_CONNECTED, "Google sign-in is not available"));
    }
}
