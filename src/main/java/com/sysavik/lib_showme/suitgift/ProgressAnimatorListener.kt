/*
 * Resets the flashing progress effect when a progress animation ends at an empty or full value: it
 * is hidden, stopped and given back its default height.
 */
package com.sysavik.lib_showme.suitgift

import android.animation.Animator
import android.view.View
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.setHeight
import com.sysavik.lib_showme.R

class ProgressAnimatorListener(private val progress: Float, private val view: SuitGiftBarView) :
    Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        // Only the bounds trigger the reset; progress 0.4 leaves the flash visible and playing, as
        // ProgressLayoutListener shows it only strictly between 0 and 1.
        if (progress >= 1f || progress <= 0f) {
            view.binding?.progressFlash?.visibility = View.GONE
            view.binding?.progressFlash?.stopAnimation()
            view.binding?.progressFlash?.setHeight(ScreenUtils.getDimensionPixelSize(R.dimen.d_15))
        }
    }

    /**
     * Repeat, cancel and start are not handled, so a cancelled animation leaves the flash as it
     * is.
     */
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}

}
