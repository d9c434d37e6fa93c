package com.sysavik.user.mine.metab.view

import androidx.compose.runtime.Composable

// Draws the grid cell at the given index; false once the index is past the list end.
internal class GridItemComposable(
    private val itemDatas: List<Triple<Int, String, () -> Unit>>,
    private val mePage: MePage
) : @Composable (Int) -> Boolean {
    @Composable
    override fun invoke(index: Int): Boolean {
        // getOrNull keeps an out-of-range index from throwing; the caller gets false instead and
        // nothing is drawn.
        return itemDatas.getOrNull(index)?.run {
            mePage.GirdFunctionAreaItem(first, second, third)
            true
        } ?: false
    }
}
