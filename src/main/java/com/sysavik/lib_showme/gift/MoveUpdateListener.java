/*
 * Runs on every frame of the curve move and places the icon at the evaluated point. The y position
 * is shifted by location[1]: a curve y of 900 with location[1] at 200 puts the icon at y 700.
 */
package com.sysavik.lib_showme.gift;

import android.animation.ValueAnimator;
import android.graphics.PointF;

class MoveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FloatAnimListener animListener;

    MoveUpdateListener(FloatAnimListener animListener) {
        this.animListener = animListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        PointF pointF = (PointF) animation.getAnimatedValue();
        animListener.icon.setX(pointF.x);
        animListener.icon.setY(pointF.y - animListener.location[1]);
    }
}
