/*
 * Posted with the icon's delay. It starts the move and the fade together, so both run in the same
 * 500 ms window and the icon fades as it lands.
 */
package com.sysavik.lib_showme.gift;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

class StartAnimRunnable implements Runnable {
    final FloatAnimListener floatAnim;
    final ValueAnimator valueAnimator;
    final ObjectAnimator objectAnimator;

    StartAnimRunnable(FloatAnimListener floatAnim, ValueAnimator valueAnimator, ObjectAnimator objectAnimator) {
        this.floatAnim = floatAnim;
        this.valueAnimator = valueAnimator;
        this.objectAnimator = objectAnimator;
    }

    @Override
    public void run() {
        valueAnimator.start();
        objectAnimator.start();
    }
}
