/*
 * Keeps the tab selection in step with the pager: snapshotFlow re-reads currentPage whenever it
 * changes, and the collector writes each value into tabSelectIndex.
 */
package com.sysavik.module_av.lantaren.share.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * 监听 PagerState 的 currentPage 变化，并同步更新 Tab Index
 */
internal class TabIndexSyncEffect(
    private val pagerState: PagerState,
    private val tabSelectIndex: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the calling scope is cancelled.
        snapshotFlow(CurrentPageSupplier(pagerState)).collect(TabIndexCollector(tabSelectIndex))
    }
}
