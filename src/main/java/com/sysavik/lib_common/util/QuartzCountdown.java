package com.sysavik.lib_common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Countdown that calls {@link Listener#onTic} at a fixed interval with the time left, the first
 * one interval after start (callers that want one at once do it themselves), and
 * {@link Listener#onStopped} when the time is up or {@link #stop()} is called. Callbacks run on the
 * main thread, where the callers touch their views, whichever flag they pass with the listener.
 * A duration of Long.MAX_VALUE makes a timer that only ends when stopped.
 */
public class QuartzCountdown {

    public interface Listener {
        void onTic(QuartzCountdown countdown, long remainMs);

        void onStopped(QuartzCountdown countdown);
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
        this.handler = new Handler(Looper.getMainLooper());
    }

    /** Starts (or restarts) the countdown from its full duration. */
    public void start() {
        handler.removeCallbacks(tick);
        long now = SystemClock.elapsedRealtime();
        endTime = durationMs > Long.MAX_VALUE - now ? Long.MAX_VALUE : now + durationMs;
        running = true;
        handler.postDelayed(tick, Math.min(intervalMs, endTime - now));
    }

    /** Ends the countdown now and reports it stopped, right after the caller's turn (not from inside stop(), whose
     *  callers go on to release the timer); a release before then drops the report. */
    public void stop() {
        boolean wasRunning = running;
        cancel();
        if (wasRunning && listener != null) {
            Listener l = listener;
            handler.post(() -> {
                if (listener == l) l.onStopped(this);
            });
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

        /** @param mainThread as the callers pass it; the callbacks run on the main thread either way */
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
