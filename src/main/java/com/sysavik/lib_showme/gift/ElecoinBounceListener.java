/*
 * Runs when a flying coin icon finishes its curve, and removes that icon from the lucky-animation
 * container. Only for the icon started with delay 0, it then pulses the send bar's elecoin icon
 * and flashes its overlay image. ElecoinFadeListener hides that overlay again afterwards. All
 * views are reached through the FloatAnimListener passed in.
 */
package com.sysavik.lib_showme.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

class ElecoinBounceListener extends AnimatorListenerAdapter {
    final FloatAnimListener floatAnim;

    ElecoinBounceListener(FloatAnimListener floatAnim) {
        this.floatAnim = floatAnim;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        floatAnim.sendBar.mClLuckyAnimContainer.removeView(floatAnim.icon);
        // Icons started with a nonzero delay are only removed, so the pulse plays once, for the
        // delay-0 icon.
        if (floatAnim.delay == 0L) {
            AnimatorSet scaleIconAnimSet = new AnimatorSet();
            // Scale goes 1 to 1.2 and back to 1, for 250 ms on each axis together.
            ObjectAnimator scaleIconX = ObjectAnimator.ofFloat(floatAnim.sendBar.mElecoinIcon, "scaleX", 1f, 1.2f,
                    1f);
            ObjectAnimator scaleIconY = ObjectAnimator.ofFloat(floatAnim.sendBar.mElecoinIcon, "scaleY", 1f, 1.2f,
                    1f);
            scaleIconAnimSet.play(scaleIconX).with(scaleIconY);
            scaleIconAnimSet.setDuration(250L);
            scaleIconAnimSet.start();

            // The overlay must be visible before its alpha runs 0 to 1 to 0. ElecoinFadeListener
            // sets it GONE on end or cancel, so it does not stay shown.
            floatAnim.sendBar.mElecoinIconAnim.setVisibility(View.VISIBLE);
            AnimatorSet scaleIconAnimSetAnim = new AnimatorSet();
            ObjectAnimator scaleIconXAnim = ObjectAnimator.ofFloat(floatAnim.sendBar.mElecoinIconAnim, "scaleX", 1f,
                    1.15f, 1f);
            ObjectAnimator scaleIconYAnim = ObjectAnimator.ofFloat(floatAnim.sendBar.mElecoinIconAnim, "scaleY", 1f,
                    1.15f, 1f);
            ObjectAnimator scaleIconAlphaAnim =
                    ObjectAnimator.ofFloat(floatAnim.sendBar.mElecoinIconAnim,
                            "alpha", 0f, 1f, 0f);
            scaleIconAnimSetAnim.addListener(new ElecoinFadeListener(this));
            // Alpha and both scales start together and share one 250 ms duration.
            scaleIconAnimSetAnim.play(scaleIconAlphaAnim).with(scaleIconXAnim).with(scaleIconYAnim);
            scaleIconAnimSetAnim.setDuration(250L);
            scaleIconAnimSetAnim.start();
        }
    }
}
