/*
 * Click callback for one tab that launches a coroutine in the given scope to scroll the pager to
 * that tab's page.
 */
package com.sysavik.module_av.lantaren.share.dialog

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 单个 Tab 点击处理器，负责协程调度与页滚动触发
 */
internal class TabClickHandler(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = PageScrollCoroutine(pagerState, index))
    }
}
