// Stand-in for Google Play services (auth / ads-identifier / tasks; served as a larger AAR tree, not in this build): plain sign-in stand-in; the sign-in client.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    private final String packageName;

    GoogleSignInClient(String packageName) {
        this.packageName = packageName;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(packageName);
    }

    public Task<Void> signOut() {
        return new Task<>(null, null);
    }
}
