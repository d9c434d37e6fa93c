// Stand-in for Xiaomi's GetApps install-referrer client (not served), which AppsFlyer calls: plain stand-in; this
// host has no GetApps store, so a connection is answered "not supported".
package com.miui.referrer.api;

import android.content.Context;

public class GetAppsReferrerClient {
    public static final int FEATURE_NOT_SUPPORTED = 2;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED);
    }

    public boolean isReady() {
        return false;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("not connected");
    }

    public void endConnection() {
    }
}
