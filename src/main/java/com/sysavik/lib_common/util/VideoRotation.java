/*
 * A throttle that lets one call through per interval of milliseconds, timed with
 * SystemClock.elapsedRealtime, which wall-clock changes do not affect.
 */
package com.sysavik.lib_common.util;

import android.os.SystemClock;

public class VideoRotation {
    private int interval = 0;
    private long lastTime = 0;

    public VideoRotation(int thread) {
        interval = thread;
    }

    /**
     * Clearing lastTime makes the next check pass and start a new interval.
     */
    public void reset(){
        lastTime = 0;
    }

    public boolean isThrottled() {
        return isThrottledWithin(interval);
    }

    public boolean isThrottledWithin(int withinMS) {
        // lastTime 0 means no call has passed yet. With withinMS 500, a call at 1000 passes and
        // records 1000. A call at 1400 is throttled and does not move lastTime, and a call at 1600
        // passes and records 1600.
        if (lastTime == 0){
            lastTime = SystemClock.elapsedRealtime();
            return false;
        } else if (lastTime + withinMS < SystemClock.elapsedRealtime()){
            lastTime = SystemClock.elapsedRealtime();
            return false;
        } else{
            return true;
        }
    }
}
