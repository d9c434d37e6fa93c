/*
 * Links a DslTabLayout and a ViewPager2 in both directions. The pager's page callbacks select the
 * tab without marking it as a user choice, and a wrapper around the tab layout's
 * onSelectIndexChange scrolls the pager only for user selections, which keeps the two from driving
 * each other in a loop. All four companion functions build the same delegate.
 */
package com.sysavik.lib_common.view.widget.tablayout

import androidx.viewpager2.widget.ViewPager2

/**
 * Keeps a [DslTabLayout] and a ViewPager2 on the same index: a page change selects the tab, a
 * tab clicked by the user scrolls the pager (smoothly when [forceSmoothScroll] is true, else only
 * between neighbouring pages).
 */
class ViewPager2Delegate(
    private val viewPager: ViewPager2,
    private val tabLayout: DslTabLayout?,
    private val forceSmoothScroll: Boolean? = null
) : ViewPager2.OnPageChangeCallback() {

    /** Told of every tab selection: (previousPosition, currentPosition, reselected, byViewPager). */
    val tabSelectedListeners = mutableListOf<(Int, Int, Boolean, Boolean) -> Unit>()

    init {
        // Registration is never removed here, so the pager keeps this delegate for its lifetime.
        viewPager.registerOnPageChangeCallback(this)
        tabLayout?.let { tab ->
            val previous = tab.tabLayoutConfig.onSelectIndexChange
            // The handler set before install keeps running first; one set on the tab layout
            // afterwards replaces this wrapper, and then tab clicks stop moving the pager.
            tab.tabLayoutConfig.onSelectIndexChange = { fromIndex, selectIndexList, reselect, fromUser ->
                previous(fromIndex, selectIndexList, reselect, fromUser)
                val toIndex = selectIndexList.firstOrNull() ?: -1
                tabSelectedListeners.forEach { it(fromIndex, toIndex, reselect, !fromUser) }
                if (fromUser && toIndex >= 0 && toIndex != viewPager.currentItem) {
                    // With no forced value, moving from tab 2 to 3 scrolls smoothly while 0 to 3
                    // jumps.
                    val smooth = forceSmoothScroll ?: (Math.abs(toIndex - fromIndex) <= 1)
                    viewPager.setCurrentItem(toIndex, smooth)
                }
            }
            // Brings the tab to the pager's page without notifying, so no listener hears this
            // initial sync.
            if (viewPager.currentItem != tab.currentItemIndex) tab.setCurrentItem(viewPager.currentItem, false, false)
        }
    }

    override fun onPageSelected(position: Int) {
        // fromUser is false here, so the wrapped callback tells the listeners but does not scroll
        // the pager back.
        if (tabLayout?.currentItemIndex != position) tabLayout?.setCurrentItem(position, true, false)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun install(viewPager: ViewPager2, tabLayout: DslTabLayout?, forceSmoothScroll: Boolean? = null) =
            ViewPager2Delegate(viewPager, tabLayout, forceSmoothScroll)

        @JvmStatic
        @JvmOverloads
        fun attach(viewPager: ViewPager2, tabLayout: DslTabLayout?, forceSmoothScroll: Boolean? = null) =
            install(viewPager, tabLayout, forceSmoothScroll)

        @JvmStatic
        @JvmOverloads
        fun attachTab(viewPager: ViewPager2, tabLayout: DslTabLayout?, forceSmoothScroll: Boolean? = null) =
            install(viewPager, tabLayout, forceSmoothScroll)

        @JvmStatic
        @JvmOverloads
        fun bind(viewPager: ViewPager2, tabLayout: DslTabLayout?, forceSmoothScroll: Boolean? = null) =
            install(viewPager, tabLayout, forceSmoothScroll)
    }
}
