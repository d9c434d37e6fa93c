// Stand-in for Xiaomi's GetApps install-referrer client (not served), which AppsFlyer calls: plain stand-in; the
// client never connects here, so no details are made.
package com.miui.referrer.api;

/**
 * Holds the referrer and both timestamps as given.
 */
public class GetAppsReferrerDetails {
    private final String installReferrer;
    private final String installVersion;
    private final long referrerClickTimestampSeconds;
    private final long installBeginTimestampSeconds;

    public GetAppsReferrerDetails(String installReferrer, String installVersion, long referrerClickTimestampSeconds, long installBeginTimestampSeconds) {
        this.installReferrer = installReferrer;
        this.installVersion = installVersion;
        this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public String getInstallVersion() {
        return installVersion;
    }

    public long getReferrerClickTimestampSeconds() {
        return referrerClickTimestampSeconds;
    }

    /**
     * Returns the client click time; the real client keeps a separate server value.
     */
    public long getReferrerClickTimestampServerSeconds() {
        return referrerClickTimestampSeconds;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginTimestampSeconds;
    }

    public long getInstallBeginTimestampServerSeconds() {
        return installBeginTimestampSeconds;
    }
}
