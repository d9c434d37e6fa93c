// Stand-in for Xiaomi's GetApps install-referrer client (not served), which AppsFlyer calls: plain stand-in.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
