// Stand-in for Twitter Kit 3.x (not served): plain sign-in/share stand-in; kit start-up; keeps the configured logger (a logcat one by default).
package com.twitter.sdk.android.core;

import android.util.Log;

public final class Twitter {
    private static final Logger DEFAULT_LOGGER = new Logger() {
        @Override
        public void log(int priority, String tag, String msg) {
            Log.println(priority, tag, msg);
        }

        @Override
        public void d(String tag, String text, Throwable throwable) {
            Log.d(tag, text, throwable);
        }

        @Override
        public void d(String tag, String text) {
            Log.d(tag, text);
        }

        @Override
        public void e(String tag, String text) {
            Log.e(tag, text);
        }

        @Override
        public void e(String tag, String text, Throwable throwable) {
            Log.e(tag, text, throwable);
        }

        @Override
        public void w(String tag, String text) {
            Log.w(tag, text);
        }

        @Override
        public void w(String tag, String text, Throwable throwable) {
            Log.w(tag, text, throwable);
        }
    };
    private static volatile TwitterConfig config;

    private Twitter() {
    }

    /**
     * Each call replaces the stored config, unlike Twitter Kit, where only the first initialize
     * takes effect and later calls are ignored.
     */
    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static Logger getLogger() {
        TwitterConfig c = config;
        return c == null || c.logger == null ? DEFAULT_LOGGER : c.logger;
    }
}
