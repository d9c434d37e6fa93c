/*
 * Coroutine body that animates the pager to one fixed page index and is launched by
 * TabClickHandler.
 */
package com.sysavik.module_av.lantaren.share.dialog

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * 将 Pager 滚动到指定页的协程执行体（无页面时不滚动）
 */
internal class PageScrollCoroutine(
    private val pagerState: PagerState,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With zero pages there is no page to scroll to, so the call is skipped.
        if (pagerState.pageCount > 0) pagerState.animateScrollToPage(index)
    }
}
