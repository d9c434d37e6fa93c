/*
 * Page-change callback for the main dialog's pager: it selects the matching tab, refreshes that
 * page, and requests the award marquee for the page's data type.
 */
package com.sysavik.module_av.mirora.dialog

import androidx.viewpager2.widget.ViewPager2
import com.sysavik.lib_common.view.tablayout.AwardSegmentTabLayout

class MiroRaMainDialogInitViewPagerClosure1x1 internal constructor(
    val layout: AwardSegmentTabLayout?,
    val dialog: MiroRaMainDialog
) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        layout?.setCurrentTab(position)
        dialog.refreshPage(position)
        // Type 1 is used when there is no entry or no type at that position.
        dialog.marqueeViewModel?.queryAwardMarquee(dialog.dataList.getOrNull(position)?.type
            ?: 1)
    }
}
