// Stand-in for Google Play services (auth / ads-identifier / tasks; served as a larger AAR tree, not in this build): plain sign-in stand-in; a connection result code and its text.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int DEVELOPER_ERROR = 10;
    private final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getErrorCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + "}";
    }
}
