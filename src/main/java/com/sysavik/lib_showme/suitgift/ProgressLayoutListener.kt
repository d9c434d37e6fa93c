/*
 * Waits for the suit icon background to be laid out so its height is known, then animates the
 * progress view from its current height to that height times the progress fraction. For partial
 * progress it also starts and shows the flash animation, and it runs only once.
 */
package com.sysavik.lib_showme.suitgift

import com.sysavik.lib_showme.utils.SvgaUtil
import android.view.View
import android.view.ViewTreeObserver

class ProgressLayoutListener internal constructor(
    private val progress: Float,
    private val view: SuitGiftBarView,
    private val animate: Boolean
) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // For example, progress 0.25 on a 200 px background gives a 50 px target; with no binding
        // the target is 0.
        val progressHeight = progress * (view.binding?.suitIconBk?.height ?: 0)
        val binding = view.binding
        view.animateHeight(
            binding?.progress, binding?.progress?.height ?: 0, progressHeight.toInt(), progress, animate
        )

        if (progress > 0f && progress < 1f) {
            SvgaUtil.playSvga(view.binding?.progressFlash, "svga/suitgift/suitgift_progress.svga", 0, null)
            view.binding?.progressFlash?.visibility = View.VISIBLE
        }

        // Removing itself stops later layout passes from re-running the animation; this only works
        // if the listener was added to this same observer.
        view.binding?.suitIconBk?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

}
