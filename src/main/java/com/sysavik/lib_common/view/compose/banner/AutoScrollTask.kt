/*
 * Timer task that moves a pager forward one page on each run. Each run launches a coroutine
 * because animateScrollToPage suspends.
 */
package com.sysavik.lib_common.view.compose.banner

import com.google.accompanist.pager.PagerState
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AutoScrollTask constructor(private val scope: CoroutineScope, private val pageState: PagerState) : TimerTask() {
	override fun run() {
		scope.launch {
			// An empty pager is skipped. With page 2 current, the run animates to page 3.
			if (pageState.pageCount > 0) {
				pageState.animateScrollToPage(page = pageState.currentPage + 1)
			}
		}
	}
}
