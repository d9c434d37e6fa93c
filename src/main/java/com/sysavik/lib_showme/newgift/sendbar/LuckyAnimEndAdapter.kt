/*
 * Listener for the end of a lucky animation: it removes the animated ImageView from the lucky
 * container, and when the given duration is 0 it also pulses the coin icon and flashes the large
 * coin image. Both pulses last 250 ms. The large image is made visible before it fades in and out,
 * and ElecoinAnimListener hides it again when that set ends or is cancelled.
 */
package com.sysavik.lib_showme.newgift.sendbar

import android.animation.AnimatorListenerAdapter
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView

class LuckyAnimEndAdapter(
    private val view: GiftSendBarV2View,
    private val imageView: ImageView,
    private val duration: Long
): AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.binding.clLuckyAnimContainer.removeView(imageView)

        // With a nonzero duration the image is only removed and no coin feedback plays.
        if (duration == 0L) {
            val electronAnim = AnimatorSet()
            // Scales 1.0 to 1.2 and back to 1.0 on both axes together, so the icon ends at its
            // normal size.
            val scaleX =
                ObjectAnimator.ofFloat(
                    view.binding.elecoinIcon,
                    "scaleX",
                    1.0f,
                    1.2f,
                    1.0f
                )
            val scaleY =
                ObjectAnimator.ofFloat(
                    view.binding.elecoinIcon,
                    "scaleY",
                    1.0f,
                    1.2f,
                    1.0f
                )
            electronAnim.play(scaleX).with(scaleY)
            electronAnim.setDuration(250)
            electronAnim.start()

            //电币大图
            view.binding.elecoinIconAnim.visibility = View.VISIBLE
            val animatorSet = AnimatorSet()
            val animX =
                ObjectAnimator.ofFloat(
                    view.binding.elecoinIconAnim,
                    "scaleX",
                    1.0f,
                    1.15f,
                    1.0f
                )
            val animY =
                ObjectAnimator.ofFloat(
                    view.binding.elecoinIconAnim,
                    "scaleY",
                    1.0f,
                    1.15f,
                    1.0f
                )
            // Alpha runs 0 to 1 to 0, so the image fades in and out while it scales up to 1.15.
            val animAlpha =
                ObjectAnimator.ofFloat(
                    view.binding.elecoinIconAnim,
                    "alpha",
                    0.0f,
                    1.0f,
                    0.0f
                )
            // The listener is added before start so the end callback hides the image again.
            animatorSet.addListener(ElecoinAnimListener(view))
            animatorSet.play(animAlpha).with(animX).with(animY)
            animatorSet.setDuration(250)
            animatorSet.start()
        }
    }

}
