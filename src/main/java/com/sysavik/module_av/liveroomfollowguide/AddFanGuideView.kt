/*
 * Draws a yellow "add fans" speech bubble with a rotated square pointer, placed from the xy offset
 * given in pixels, and hides itself after autoHideMs. Home reads show and xy as Compose state, so
 * it recomposes when either changes. The top offset adds an icon height that
 * AddFanGuideHomeContent supplies through a shared AtomicReference, and the width state handed to
 * ContainerWidthUpdater drives the horizontal centering.
 */
package com.sysavik.module_av.liveroomfollowguide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.compose.composeField
import com.sysavik.lib_common.util.compose.px2dp
import com.sysavik.lib_common.util.compose.toPx
import com.sysavik.showme.av.R
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicReference

@Stable
class AddFanGuideView(
    private val xy: State<Offset>,
    private val show: MutableState<Boolean>,
    private val autoHideMs: Long = 5000L
) {
    @Composable
    fun Home() {
        // Returning before LaunchedEffect ties the timer to visibility: once show is false the
        // effect leaves composition, and a later true starts a fresh autoHideMs countdown.
        if (!show.value) return

        // Keyed on Unit, so recompositions caused by xy moving do not restart the countdown.
        LaunchedEffect(Unit) {
            delay(autoHideMs)
            show.value = false
        }

        // Filled in by the icon content with its vertical offset
        val iconHeightState = AtomicReference<State<Dp>?>()
        composeField { AddFanGuideHomeContent(iconHeightState)() }
        // Width in pixels used for centering before any size is reported; the same state is passed
        // to ContainerWidthUpdater in onSizeChanged.
        val initialWidth = toPx(94.dp)
        val width = remember { mutableStateOf(initialWidth) }
        // Centers the bubble on xy.x and clamps it to the left edge: with x at 200dp and width
        // 94dp, start is 153dp; with x at 30dp, 30 - 47 is negative, so start becomes 0dp. Top
        // uses xy.y alone while no icon height has been set.
        val modifier = Modifier.wrapContentWidth().wrapContentHeight()
            .padding(
                start = max(0.dp, px2dp(xy.value.x) - px2dp(width.value) / 2),
                top = px2dp(xy.value.y) + (iconHeightState.get()?.value ?: 0.dp)
            )
            .onSizeChanged(ContainerWidthUpdater(width))


        ConstraintLayout(
            modifier = modifier
        ) {
            val (contentRef, arrowRef) = createRefs()
            // Square rotated 45 degrees in the bubble's colour, forming the pointer.
            Box(
                modifier = Modifier
                    .graphicsLayer(rotationZ = 45F)
                    .constrainAs(arrowRef, IconTopStartConstraint)
                    .background(Color(0xFFFFE239), shape = RoundedCornerShape(2.dp))
            )

            Box(
                modifier = Modifier.constrainAs(contentRef, WrapContentConstraint)
                    .background(Color(0xFFFFE239), shape = RoundedCornerShape(8.dp))
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = AppContext.applicationContext.resources.getString(
                        R.string.liveroom_followguide_addfans
                    ),
                    color = Color(0xFF171717),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
