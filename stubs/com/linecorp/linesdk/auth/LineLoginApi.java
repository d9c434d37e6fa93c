// Stand-in for LINE SDK 5.x (not served): plain sign-in stand-in; LINE login is not available here: the login intent names the LINE login screen, which is not installed
// (starting it fails), and any result reads as cancelled (no profile).
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

public final class LineLoginApi {
    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent("com.linecorp.linesdk.auth.LOGIN").setPackage(context.getPackageName()).putExtra("channel_id", channelId);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        return new LineLoginResult(null, null);
    }
}
