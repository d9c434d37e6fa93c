// 展开 ConstraintLayout 时需要用到约束布局库中以 @PublishedApi 发布的内部 API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package com.sysavik.module_main.home.guide.composeview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.sysavik.lib_common.util.compose.composeField

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/**
 * Holds no fields of its own, so every instance behaves the same; state lives in the
 * AtomicReference each guide creates and in the MutableState handed to the nested classes.
 */
@Stable
class MainPageGuide {
    /**
     * Lifts the open-live guide by the Dp that the animator publishes through the shared
     * reference, then lays out its content inside a ConstraintLayout.
     */
    @Composable
    fun OpenLiveGuide(md: Modifier) {
        // Starts empty, so until a State<Dp> is stored here the read below falls back to 0.dp and
        // the guide is not shifted.
        val offset = AtomicReference<State<Dp>?>()
        composeField { OpenLiveGuideAnimator(offset)() }
        // 按动画高度向上偏移
        val modifier = md.wrapContentWidth().wrapContentHeight()
            .offset(y = -(offset.get()?.value ?: 0.dp))
        // Negating the value moves the guide upward, so a state of 8.dp gives y = -8.dp, eight dp
        // higher than its resting place.
        ConstraintLayout(modifier = modifier) {
            // Passes this ConstraintLayoutScope, 0 and an empty lambda to OpenLiveGuideLayout,
            // then invokes what it returns so its content lands in this scope.
            OpenLiveGuideLayout(this, 0, {}).invoke()
        }
    }

    /**
     * 按动画高度向上偏移
     */
    @Composable
    fun FollowGuide(md: Modifier) {
        // Same reference pattern as the open-live guide, so a missing State leaves the offset at
        // 0.dp.
        val offset = AtomicReference<State<Dp>?>()
        composeField { FollowGuideAnimContent(offset)() }
        ConstraintLayout(
            modifier = md.wrapContentWidth().wrapContentHeight()
                .offset(y = -(offset.get()?.value ?: 0.dp))
        ) {
            // One reference each for the icon (m), the tip box (t) and the dot (d), matched up in
            // the constrainAs calls below.
            val (m, t, d) = createRefs()
            // Rotated 45 degrees with slightly rounded corners and the tip's yellow, so this box
            // shows as a diamond.
            Box(
                modifier = Modifier.constrainAs(d, DotConstraints)
                    .graphicsLayer(rotationZ = 45f)
                    .background(Color(0xFFFFE239), RoundedCornerShape(2.dp))
            )
            // Height is fixed at 42dp. With the text at its 130dp cap, the content is 16 + 130 +
            // 61 = 207dp wide, and widthIn keeps the box at least 102dp.
            Box(
                modifier = Modifier.constrainAs(t, TipConstraints)
                    .widthIn(min = 102.dp)
                    .height(42.dp)
                    .wrapContentWidth()
                    .background(Color(0xFFFFE239), RoundedCornerShape(8.dp))
            ) {
                // Text wraps onto at most two lines, and the string is read from resources through
                // LocalContext on each composition.
                Text(
                    text = LocalContext.current.getString(com.sysavik.module_main.R.string.main_guide_follow_tip),
                    modifier = Modifier.padding(start = 16.dp, end = 61.dp)
                        .align(Alignment.CenterStart)
                        .widthIn(max = 130.dp),
                    color = Color(0xFF171717),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    softWrap = true,
                    maxLines = 2
                )
            }
            // A null contentDescription keeps the icon out of accessibility, and Crop fills its
            // bounds by cutting off whatever overflows.
            Image(
                painter = painterResource(id = com.sysavik.module_main.R.drawable.guide_ele_icon),
                contentDescription = null,
                modifier = Modifier.constrainAs(m, GuideIconConstraints),
                contentScale = ContentScale.Crop
            )
        }
    }

    /**
     * 高度移动动画
     */
    internal class MoveDownCoroutine(private val moveDown: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
        /**
         * Ignores the scope and only sets the flag to true, which recomposes any reader of
         * moveDown.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            moveDown.value = true
        }
    }

    internal class ToggleMoveDownBlock(private val moveDown: MutableState<Boolean>) : (Dp) -> Unit {
        /**
         * Ignores finalValue and flips the flag, so two calls bring it back to its starting value.
         */
        override fun invoke(finalValue: Dp) {
            moveDown.value = !moveDown.value
        }
    }
}
