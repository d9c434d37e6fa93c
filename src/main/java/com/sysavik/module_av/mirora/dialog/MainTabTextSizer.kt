/*
 * Picks text sizes for an award tab layout from the width of one name. When invoked, it ignores
 * the width and height it is given and measures the name in maxLengthName at the d_14 size. It
 * compares that with a third of the layout's width, less its horizontal margins, and always
 * returns true.
 */
package com.sysavik.module_av.mirora.dialog

import android.view.ViewGroup
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.TextMeasurer
import com.sysavik.lib_common.view.tablayout.AwardSegmentTabLayout
import com.sysavik.showme.av.R
import java.util.concurrent.atomic.AtomicReference

internal class MainTabTextSizer(
    val maxLengthName: AtomicReference<String?>,
    val tabLayout: AwardSegmentTabLayout
) : (Int, Int) -> Boolean {
    override fun invoke(width: Int, height: Int): Boolean {
        val textMeasurer = TextMeasurer.instance
        // maxLengthName must hold a value here, because get()!! throws when it is null.
        val bound = textMeasurer.measure(maxLengthName.get()!!, AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_14))
        val usableWidth = tabLayout.width - ((tabLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) - ((tabLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
        // Example: a width of 900 with margins of 30 and 30 leaves 840, a third of which is 280,
        // so a name measuring 300 gets d_12 for both states.
        if (bound.width() > usableWidth / 3) {
            tabLayout.setTextSelectedSizePx(AppContext.instance.context.resources.getDimension(R.dimen.d_12))
            tabLayout.setTextSizePx(AppContext.instance.context.resources.getDimension(R.dimen.d_12))
        } else {
            tabLayout.setTextSelectedSizePx(AppContext.instance.context.resources.getDimension(R.dimen.d_14))
            tabLayout.setTextSizePx(AppContext.instance.context.resources.getDimension(R.dimen.d_12))
        }
        return true
    }
}
