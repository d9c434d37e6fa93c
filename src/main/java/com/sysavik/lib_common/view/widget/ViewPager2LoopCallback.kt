/*
 * Makes a ViewPager2 wrap around: when a drag at the first or last page is released without
 * changing page, it animates to the opposite end. Once registered as a page-change callback,
 * onPageSelected keeps index current, and onPageScrollStateChanged tracks the previous state to
 * spot such drags.
 */
package com.sysavik.lib_common.view.widget

import androidx.viewpager2.widget.ViewPager2
import log.Logger

class ViewPager2LoopCallback(private val viewPager2: ViewPager2) : ViewPager2.OnPageChangeCallback() {

    private var prevState = 0
    private var index = 0

    private var direction = 0

    private val pageCount: Int
        get() = viewPager2.adapter?.itemCount ?: 0

    override fun onPageScrollStateChanged(state: Int) {
        Logger.debug("ViewPager2LoopCallback", "Index:: $index | state:: $state | prevState:: $prevState")
        super.onPageScrollStateChanged(state)
        if (prevState == ViewPager2.SCROLL_STATE_IDLE && state == ViewPager2.SCROLL_STATE_DRAGGING) {
            // Records where the drag began: 1 at the last page, 0 at the first, 2 in between; with
            // a single page the first branch wins.
            direction = when (index) {
                pageCount - 1 -> 1
                0 -> 0
                else -> 2
            }
        }
        // Only a drag that ends straight in IDLE, with no SETTLING between, qualifies. E.g. with 5
        // pages, a drag past page 4 gives direction 1 and index 4, so the pager jumps to page 0.
        if ((index >= pageCount - 1 || index <= 0) && prevState == ViewPager2.SCROLL_STATE_DRAGGING && state == ViewPager2.SCROLL_STATE_IDLE && pageCount >= 2) {
            if (!(direction == 0 && index > 0) && !(direction == 1 && index < pageCount - 1) && direction != 2) {
                Logger.debug("ViewPager2LoopCallback", "OVERSCROLL:: Index:: $index | state:: $state | prevState:: $prevState")

                if (viewPager2.currentItem == 0) {
                    viewPager2.setCurrentItem(pageCount - 1, true)
                } else {
                    viewPager2.setCurrentItem(0, true)
                }
            }
        }
        prevState = state
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        index = position
    }

    companion object
}
