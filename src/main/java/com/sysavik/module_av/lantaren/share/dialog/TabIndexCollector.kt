/*
 * Flow collector that copies each emitted page index into the tab selection state, which the tab
 * rendering reads.
 */
package com.sysavik.module_av.lantaren.share.dialog

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将收集到的当前页码写入 Tab 选中下标
 */
internal class TabIndexCollector(private val tabSelectIndex: MutableState<Int>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = onTabIndexChanged(value)
    private fun onTabIndexChanged(index: Int) { tabSelectIndex.value = index }
}
