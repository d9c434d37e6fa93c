package com.sysavik.lib_common.util;

/** {@link VideoRotation}'s click throttle, with the fast-click checks its callers use. */
public class ClickThrottle extends VideoRotation {

    public ClickThrottle(int intervalMs) {
        super(intervalMs);
    }

    /** True when this click comes within the interval after the last accepted one. */
    public boolean isFastClick() {
        return isThrottled();
    }

    public boolean isFastClick(int withinMs) {
        return isThrottledWithin(withinMs);
    }
}
