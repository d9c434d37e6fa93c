// Stand-in for silencedut TaskScheduler (not served): main-thread handler helpers, with runnables bound to a
// LifecycleOwner removed when it is destroyed.
package com.silencedut.taskscheduler;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class TaskScheduler {
    /**
     * A plain main-looper handler, so an exception thrown by a posted runnable propagates; the
     * library's main handler catches and logs such exceptions.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private TaskScheduler() {
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUIThread(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static void runOnUIThread(Runnable runnable, long delayed) {
        MAIN_HANDLER.postDelayed(runnable, delayed);
    }

    public static void removeUICallback(Runnable runnable) {
        MAIN_HANDLER.removeCallbacks(runnable);
    }

    public static void runOnUIThread(LifecycleOwner owner, Runnable runnable) {
        runOnUIThread(owner, runnable, 0);
    }

    /** Posts the runnable and removes it again if the owner is destroyed first. */
    public static void runOnUIThread(LifecycleOwner owner, Runnable runnable, long delayed) {
        LifecycleEventObserver[] holder = new LifecycleEventObserver[1];
        Runnable task = () -> {
            owner.getLifecycle().removeObserver(holder[0]);
            runnable.run();
        };
        holder[0] = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                MAIN_HANDLER.removeCallbacks(task);
                source.getLifecycle().removeObserver(holder[0]);
            }
        };
        Runnable start = () -> {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
            owner.getLifecycle().addObserver(holder[0]);
            MAIN_HANDLER.postDelayed(task, delayed);
        };
        if (isMainThread()) start.run();
        else MAIN_HANDLER.post(start);
    }
}
