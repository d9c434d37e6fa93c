/*
 * Builds an endlessly looping banner carousel. Banner gives a pager Int.MAX_VALUE virtual pages
 * and starts at the middle one. Each virtual page is mapped back to a real item index through
 * loopIndex. When autoPlay is on, a java.util.Timer advances the pager by launching scroll
 * animations in the composition's coroutine scope. HorizontalPagerIndicator draws count inactive
 * dots, then slides one active dot over them using the same page mapping plus the live scroll
 * fraction. safeFloorMod supplies a floor modulo, so pages before the midpoint wrap to
 * non-negative indexes.
 */
package com.sysavik.lib_common.view.compose.banner

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import java.util.Timer
import java.util.TimerTask
import kotlin.ranges.coerceAtLeast
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Banner(
    count: Int,
    onBannerPagerItem: @Composable ((index: Int) -> Unit),
    modifier: Modifier = Modifier,
    isShowPagerIndicator: Boolean = true,
    autoPlay: Boolean = true,
    loopDelay: Long = 3000,
    loopPeriod: Long = 3000,
    onBannerPagerIndicator: @Composable BoxScope.(pageState: PagerState) -> Unit = {

        HorizontalPagerIndicator(
            pagerState = it,
            count = count,
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .padding(bottom = 5.dp),
            activeColor = Color.White,
            inactiveColor = Color(0x99FFFFFF)
        )
    },
) {
    // Int.MAX_VALUE / 2 is 1073741823, which leaves about a billion pages of room in each
    // direction. That virtual page maps to index 0.
    val state = rememberPagerState(initialPage = Int.MAX_VALUE / 2)
    if (autoPlay) {
        val scope = rememberCoroutineScope()
        // The effect is keyed on Unit, so the timer is created once per entry into composition.
        // Later changes to loopDelay or loopPeriod do not reschedule it.
        DisposableEffect(Unit) {
            val timer = java.util.Timer()
            timer.schedule(
                object : TimerTask() {
                    override fun run() {
                        // TimerTask.run runs on the timer's own thread, so the scroll is launched
                        // in the composition's scope instead of being called directly.
                        scope.launch {
                            // The target is read from currentPage at each tick, so a manual swipe
                            // shifts where the next auto-advance goes.
                            state.animateScrollToPage(state.currentPage + 1)
                        }
                    }
                },
                loopDelay, loopPeriod
            )
            onDispose {
                // Runs when Banner leaves composition or autoPlay turns false, because the effect
                // then drops out of composition. This stops the timer thread.
                timer.cancel()
            }
        }
    }

    Box(contentAlignment = Alignment.TopStart) {
        // Swiping stays enabled while autoPlay is on or there is more than one item. Only a single
        // static item is locked.
        HorizontalPager(
            count = Int.MAX_VALUE,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            state = state,
            userScrollEnabled = autoPlay || count > 1,
        ) { page ->
            // Map the virtual page back to an item index
            val index = loopIndex(page - Int.MAX_VALUE / 2, count)
            // With count 3, virtual page 1073741821 gives offset -2, and loopIndex(-2, 3) returns
            // 1.
            onBannerPagerItem(index)
        }
        if (isShowPagerIndicator) {
            // The lambda receives the raw virtual-page state, so any custom indicator must do its
            // own loop mapping.
            onBannerPagerIndicator(state)
        }
    }
}

@Composable
fun HorizontalPagerIndicator(
    pagerState: PagerState,
    count: Int,
    modifier: Modifier = Modifier,
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.disabled),
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape,
) {
    // Pixel values are needed because the offset lambda below positions in whole pixels.
    val indicatorWidthPx = LocalDensity.current.run { indicatorWidth.roundToPx() }
    val spacingPx = LocalDensity.current.run { spacing.roundToPx() }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The inactive dots are laid out first. The active Box that follows is a later child,
            // so it draws on top of them.
            repeat(count) {
                Box(
                    modifier = Modifier
                        .size(
                            width = indicatorWidth,
                            height = indicatorHeight
                        )
                        .background(
                            color = inactiveColor,
                            shape = indicatorShape,
                        ),
                )
            }
        }
        Box(
            Modifier
                .offset {
                    // The index is clamped so the active dot stops at the last dot instead of
                    // sliding past it when the pager wraps to the first item. With count 3, index
                    // 2 plus offset 0.4 clamps to 2. With count 0 the range becomes 0..0.
                    val index =
                        (loopIndex(pagerState.currentPage - Int.MAX_VALUE / 2, count) + pagerState.currentPageOffset)
                            .coerceIn(
                                0f,
                                (count - 1)
                                    .coerceAtLeast(0)
                                    .toFloat()
                            )
                    // With a 16px dot, 16px spacing and index 1.5, x is 32 * 1.5 = 48px, midway
                    // between the second and third dots.
                    IntOffset(
                        x = ((spacingPx + indicatorWidthPx) * index).toInt(),
                        y = 0
                    )
                }
                .size(
                    width = indicatorWidth,
                    height = indicatorHeight
                )
                .background(
                    color = activeColor,
                    shape = indicatorShape,
                )
        )
    }
}

/**
 * When count is 0, the index is returned unchanged.
 */
fun loopIndex(index: Int, count: Int): Int = index.safeFloorMod(count)

// Floor modulo; the value is returned unchanged when other is 0
private fun Int.safeFloorMod(other: Int): Int {
    var value = this
    if (other != 0) {
        val quotient = value / other
        // Integer division truncates toward zero, so when the signs differ and there is a
        // remainder, the quotient is lowered by one. For -2 and 3, the quotient 0 becomes -1, and
        // -2 - (-3) gives 1. For 7 and 3, the quotient stays 2, giving 1.
        value -= (if ((value xor other) < 0 && quotient * other != value) quotient - 1 else quotient) * other
    }
    return value
}
