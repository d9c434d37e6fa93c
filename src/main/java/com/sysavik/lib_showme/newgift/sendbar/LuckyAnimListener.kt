/*
 * Animator end listener for the lucky text: when flag is false it posts
 * playLuckyTextAnimation(true) on the root view after 300 ms, and when flag is true it hides
 * tvLucky; start, cancel and repeat do nothing.
 */
package com.sysavik.lib_showme.newgift.sendbar

import android.animation.Animator
import android.view.View

class LuckyAnimListener (
    private val flag: Boolean,
    private val view: GiftSendBarV2View
): Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        if (!flag) {
            view.getRootView().postDelayed({
                view.playLuckyTextAnimation(true)
            }, 300)
        } else {
            view.binding.tvLucky.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
