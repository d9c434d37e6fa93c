/*
 * Renders the tabs as one full-size box per title with centered bold text, colored by whether its
 * index equals tabSelectIndex. A click goes through TabClickHandler to launch an animated pager
 * scroll to that index, and the click itself never writes the selection.
 */
package com.sysavik.module_av.lantaren.share.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.PagerState
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import kotlinx.coroutines.CoroutineScope

/**
 * 自定义 TabRow Tab 渲染内容（每个 Tab 的 UI 和点击）
 */
internal class TabRowContent(
    private val list: List<String>,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val tabSelectIndex: MutableState<Int>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        list.forEachIndexed { index, text ->
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .clickableNoClickEffect(onClick = TabClickHandler(scope, pagerState, index))
            ) {
                // Reading the state here recomposes this label whenever the selected index
                // changes.
                val selected = tabSelectIndex.value == index

                Text(
                    text = text,
                    color = Color(if (selected) 0xFF171717 else 0xFF8E8E8E),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
