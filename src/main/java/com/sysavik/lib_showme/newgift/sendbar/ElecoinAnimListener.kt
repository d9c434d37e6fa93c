/*
 * Animator listener that hides the large coin animation image when its animation ends or is
 * cancelled, so it never stays on screen; start and repeat do nothing.
 */
package com.sysavik.lib_showme.newgift.sendbar

import android.animation.Animator
import android.view.View

class ElecoinAnimListener (
    private val view: GiftSendBarV2View
): Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        view.binding.elecoinIconAnim.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {
        view.binding.elecoinIconAnim.visibility = View.GONE
    }

    override fun onAnimationRepeat(animator: Animator) {}
}
