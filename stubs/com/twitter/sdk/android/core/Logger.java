// Stand-in for Twitter Kit 3.x (not served): plain sign-in/share stand-in; the kit's log sink.
package com.twitter.sdk.android.core;

public interface Logger {
    void log(int priority, String tag, String msg);

    void d(String tag, String text, Throwable throwable);

    void d(String tag, String text);

    void e(String tag, String text);

    void e(String tag, String text, Throwable throwable);

    void w(String tag, String text);

    void w(String tag, String text, Throwable throwable);
}
