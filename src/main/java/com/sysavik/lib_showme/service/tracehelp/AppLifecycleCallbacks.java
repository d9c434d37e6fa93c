/*
 * Counts started activities to tell when the app as a whole comes to the foreground or leaves it.
 * Only the start and stop callbacks do anything; the rest are empty.
 */
package com.sysavik.lib_showme.service.tracehelp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Turns activity start/stop callbacks into app start (first activity started) and app end (last
 * started activity stopped), for subclasses to act on.
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Started minus stopped activities. Example: A starts (0 to 1, app start), B starts (2), A
     * stops (1), B stops (0, app end). The greater-than-zero guard keeps an unmatched stop from
     * taking the count below zero.
     */
    private int startedCount = 0;

    protected void onAppStart() {
    }

    protected void onAppEnd() {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            onAppStart();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0 && --startedCount == 0) {
            onAppEnd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
