/*
 * Shrinks and fades ViewPager2 pages as they move away from the centre, and raises the page
 * nearest the centre above its neighbours.
 */
package com.sysavik.module_av.mlvb.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class GalleryTransformer : ViewPager2.PageTransformer {

    // 两侧页面缩小、变淡，靠近中间的页面置于上层
    override fun transformPage(view: View, position: Float) {
        // At position 0 the scale is 1 and at ±1 it is 0.5; alpha uses the same value.
        val scale = (1 - abs(position) * 0.5f)
        view.scaleX = scale
        view.scaleY = scale
        view.alpha = scale
        view.pivotX =
            view.width * (1f - position - 0.05f * (if (position > 0) 1 else -1)) * 0.5f
        view.pivotY = view.height * (1 - scale)
        view.elevation = if (position > -0.25 && position < 0.25) 1f else 0f
    }
}
