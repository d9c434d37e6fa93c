/*
 * Listens to the first animation stage of one coin icon. When that stage ends, the icon is either
 * dropped or sent into a second stage that moves it along a BezierEvaluator curve from startPoint
 * to endPoint while fading out. The fields hold the views and geometry that MoveUpdateListener,
 * ElecoinBounceListener and StartAnimRunnable read back, so one instance serves as the shared
 * state for the whole flight.
 */
package com.sysavik.lib_showme.gift;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.os.Handler;
import android.widget.ImageView;

import androidx.annotation.NonNull;

class FloatAnimListener implements Animator.AnimatorListener {
    final GiftSendBarView sendBar;
    final ImageView icon;
    final PointF startPoint;
    final Float deltaX;
    final Float deltaY;
    final PointF controlPoint;
    final PointF endPoint;
    final int[] location;
    /**
     * This is the wait, in milliseconds, before the second stage starts. A value of 0 also marks
     * the icon whose landing pulses the elecoin icon.
     */
    final long delay;

    FloatAnimListener(GiftSendBarView sendBar, ImageView icon, PointF startPoint, Float deltaX, Float deltaY, PointF controlPoint, PointF endPoint, int[] location, long delay) {
        this.sendBar = sendBar;
        this.icon = icon;
        this.startPoint = startPoint;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.controlPoint = controlPoint;
        this.endPoint = endPoint;
        this.location = location;
        this.delay = delay;

    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {

    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        // When luckyDownValue is "1", the icon is removed and no flight runs.
        if ("1".equals(sendBar.luckyDownValue)) {
            sendBar.mClLuckyAnimContainer.removeView(icon);
        } else {
            //起点和控制点平移同样的偏移量，保持贝塞尔曲线的形状
            startPoint.x += deltaX;
            // The PointF objects are changed in place, and deltaX and deltaY are unboxed, so they
            // must be non-null. For example, start (100,300) and control (200,100) with delta
            // (10,-20) become (110,280) and (210,80).
            startPoint.y += deltaY;
            controlPoint.x += deltaX;
            controlPoint.y += deltaY;
            ValueAnimator moveAnim = ValueAnimator.ofObject(sendBar.new BezierEvaluator(controlPoint), startPoint,
                    endPoint);
            // Keyframes 1, 1, 0 keep the icon fully opaque for the first half (250 ms of the 500)
            // and then fade it out.
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(icon, "alpha", 1f, 1f, 0f);
            moveAnim.addUpdateListener(new MoveUpdateListener(this));
            moveAnim.addListener(new ElecoinBounceListener(this));
            moveAnim.setDuration(500);
            alphaAnim.setDuration(500);
            // The Handler binds to the current thread's looper. Both animators start together
            // after delay ms.
            new Handler().postDelayed(new StartAnimRunnable(this, moveAnim, alphaAnim), delay);
        }
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animation) {

    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animation) {

    }
}
