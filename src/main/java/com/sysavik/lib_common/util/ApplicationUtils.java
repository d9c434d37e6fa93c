/*
 * Reports exceptions and breadcrumbs to Firebase Crashlytics. init turns collection on, and every
 * report method ends in reportException, so each one is recorded as a non-fatal; the text forms
 * first wrap their strings in a new Exception.
 */
package com.sysavik.lib_common.util;

import android.app.Application;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Crash and exception reporting of the app (Firebase Crashlytics).
 */
public class ApplicationUtils {
    private static final String TAG = "ApplicationUtils";

    public static void init(Application application) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    public static void setUserId(String userId) {
        // A null user id is stored as an empty string.
        FirebaseCrashlytics.getInstance().setCustomKey("user_id", userId == null ? "" : userId);
    }

    public static void reportException(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static void reportCrash(Throwable e) {
        reportException(e);
    }

    public static void reportCrash(String type, String message, String description) {
        // ("IO", "timeout", "at x") gives the message "IO: timeout\nat x". The recorded stack is
        // that of this call.
        reportException(new Exception(type + ": " + message + "\n" + description));
    }

    public static void logException(String title, String message, String stack) {
        // The log line goes in as a breadcrumb before the exception, whose message carries the
        // given stack text.
        FirebaseCrashlytics.getInstance().log(title + ": " + message);
        reportException(new Exception(title + ": " + message + "\n" + stack));
    }

    public static void handleException(Throwable e) {
        // Also written to Logcat before being reported.
        Log.e(TAG, "handled exception", e);
        reportException(e);
    }
}
