/*
 * Draws the underline for the selected tab as a 2dp bar placed at that tab's position, raised 4dp
 * from the bottom and inset 22dp on each side.
 */
package com.sysavik.module_av.lantaren.share.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 自定义 TabRow 指示器渲染内容
 */
internal class TabIndicatorContent(private val tabSelectIndex: MutableState<Int>) :
    @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        // tabIndicatorOffset is a member extension of TabRowDefaults, so with brings it into
        // scope, and the selected index must be within tabPositions.
        val modifier = with(TabRowDefaults) {
            Modifier.tabIndicatorOffset(tabPositions[tab])
        }
            .padding(bottom = 4.dp)
            .height(2.dp)
        Box(
            modifier
                .padding(start = 22.dp, end = 22.dp)
                .background(Color(0xFFBC27EC), RoundedCornerShape(1.dp))
        )
    }

    /**
     * The getter reads the state on each composition, so a change to tabSelectIndex recomposes the
     * indicator.
     */
    private val tab get() = tabSelectIndex.value
}
