package com.sysavik.lib_common.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Countdown that calls {@link Listener#onTic} at a fixed interval (at start too) with the time
 * left, and {@link Listener#onStopped} when the time is up or {@link #stop()} is called. Callbacks
 * run on the main thread or on a shared background thread, as chosen with the listener.
 * A duration of Long.MAX_VALUE makes a timer that only ends when stopped.
 */
public class QuartzCountdown {

    public interface Listener {
        void onTic(QuartzCountdown countdown, long remainMs);

        void onStopped(QuartzCountdown countdown);
    }

    private static Handler backgroundHandler;

    private static synchronized Handler backgroundHandler() {
        if (backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("QuartzCountdown");
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        return backgroundHandler;
    }

    private final long durationMs;
    private final long intervalMs;
    private final Handler handler;
    private Listener listener;
    private long endTime;
    private volatile boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long remain = endTime - SystemClock.elapsedRealtime();
            if (remain <= 0) {
                stop();
                return;
            }
            if (listener != null) listener.onTic(QuartzCountdown.this, remain);
            if (running) handler.postDelayed(this, Math.min(intervalMs, remain));
        }
    };

    private QuartzCountdown(long durationMs, long intervalMs, Listener listener, boolean mainThread) {
        this.durationMs = durationMs;
        this.intervalMs = Math.max(1, intervalMs);
        this.listener = listener;
        this.handler = mainThread ? new Handler(Looper.getMainLooper()) : backgroundHandler();
    }

    /** Starts (or restarts) the countdown from its full duration. */
    public void start() {
        handler.removeCallbacks(tick);
        long now = SystemClock.elapsedRealtime();
        endTime = durationMs > Long.MAX_VALUE - now ? Long.MAX_VALUE : now + durationMs;
        running = true;
        handler.post(tick);
    }

    /** Ends the countdown now and reports it stopped. */
    public void stop() {
        boolean wasRunning = running;
        cancel();
        if (wasRunning && listener != null) {
            Listener l = listener;
            if (Looper.myLooper() == handler.getLooper()) l.onStopped(this);
            else handler.post(() -> l.onStopped(this));
        }
    }

    /** Ends the countdown without a callback. */
    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** Ends the countdown without a callback and drops the listener. */
    public void release() {
        cancel();
        listener = null;
    }

    public boolean isRunning() {
        return running;
    }

    public static class QuartzCountdownBuilder {
        private long duration;
        private long interval = 1000L;
        private Listener listener;
        private boolean mainThread;

        public QuartzCountdownBuilder setDuration(long durationMs) {
            duration = durationMs;
            return this;
        }

        public QuartzCountdownBuilder setTotalTime(long durationMs) {
            return setDuration(durationMs);
        }

        public QuartzCountdownBuilder setTotalMillis(long durationMs) {
            return setDuration(durationMs);
        }

        public QuartzCountdownBuilder setTimeout(long durationMs) {
            return setDuration(durationMs);
        }

        public QuartzCountdownBuilder duration(long durationMs) {
            return setDuration(durationMs);
        }

        public QuartzCountdownBuilder setInterval(long intervalMs) {
            interval = intervalMs;
            return this;
        }

        public QuartzCountdownBuilder setIntervalMs(long intervalMs) {
            return setInterval(intervalMs);
        }

        public QuartzCountdownBuilder setStepMs(long intervalMs) {
            return setInterval(intervalMs);
        }

        public QuartzCountdownBuilder interval(long intervalMs) {
            return setInterval(intervalMs);
        }

        /** @param mainThread true to get the callbacks on the main thread */
        public QuartzCountdownBuilder setListener(Listener listener, boolean mainThread) {
            this.listener = listener;
            this.mainThread = mainThread;
            return this;
        }

        public QuartzCountdownBuilder listener(Listener listener, boolean mainThread) {
            return setListener(listener, mainThread);
        }

        public QuartzCountdown build() {
            return new QuartzCountdown(duration, interval, listener, mainThread);
        }
    }

    public static class Builder extends QuartzCountdownBuilder {
    }
}
