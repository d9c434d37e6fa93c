/*
 * Draws a yellow guide bubble holding the follow tip text, a diamond pointer and an icon, and
 * keeps the whole group sliding back and forth horizontally. A boolean state flips each time an
 * animation finishes, and this drives an animated Dp between 0 and 10. That value feeds the
 * ConstraintLayout's negative x offset, while the bubble, pointer and icon are placed against one
 * another through constraint references.
 */
package com.sysavik.module_av.square.guide.composeview

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.compose.composeField
import com.sysavik.showme.av.R

@Stable
class SquarePostGuideView {
    @Composable
    fun Home(md: Modifier) {
        // Nullable because it is only assigned inside the composeField lambda; the offset below
        // falls back to 0.dp if it is still null.
        var animDp: State<Dp>? = null
        composeField {
            val moveDown = remember { mutableStateOf(false) }
            // Runs once on first composition, switching the target from 0.dp to 10.dp so that the
            // first animation starts.
            LaunchedEffect(Unit) {
                moveDown.value = true
            }

            // Each 500 ms linear run ends in finishedListener, which flips moveDown and so flips
            // the target: 0 to 10 dp, then 10 to 0 dp, and so on, giving an endless
            // back-and-forth.
            animDp = animateDpAsState(
                if (moveDown.value) {
                    10.dp
                } else {
                    0.dp
                },
                animationSpec = tween(500, easing = LinearEasing),
                finishedListener = {
                    moveDown.value = !moveDown.value
                },
            )
        }

        // The animated value is negated, so the group moves left by up to 10 dp and returns, never
        // going right of its laid-out position.
        ConstraintLayout(
            modifier = md
                .wrapContentWidth()
                .wrapContentHeight()
                .offset(x = -(animDp?.value ?: 0.dp))

        ) {
            val (gf, infoBox, arrow) = createRefs()
            // A 20 dp square rotated 45 degrees becomes a diamond, centred vertically on infoBox
            // and 3 dp from the parent's end. Because it is declared before infoBox, it is drawn
            // underneath, so only the part outside the box shows.
            Box(
                modifier = Modifier
                    .constrainAs(arrow) {
                        top.linkTo(infoBox.top)
                        bottom.linkTo(infoBox.bottom)
                        end.linkTo(parent.end, margin = 3.dp)
                        width = Dimension.value(20.dp)
                        height = Dimension.value(20.dp)
                    }
                    .graphicsLayer {
                        rotationZ = 45f
                    }.background(
                        Color(0xFFFFE239),
                        RoundedCornerShape(2.dp)
                    )
            )
            Box(
                modifier = Modifier
                    .constrainAs(infoBox, ConstrainStartEndBottom)
                    .widthIn(min = 108.dp)
                    .height(42.dp)
                    .wrapContentWidth()
                    .background(
                        Color(0xFFFFE239), RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // Aligned to the box's end with 46 dp of start padding, capped at 150 dp wide and
                // two lines; the box itself is 42 dp tall and at least 108 dp wide.
                Text(
                    AppContext.applicationContext.resources.getString(R.string.square_guide_follow_tip),
                    modifier = Modifier
                        .padding(start = 46.dp, end = 16.dp)
                        .widthIn(max = 150.dp)
                        .align(Alignment.CenterEnd),
                    color = Color(0xFF171717),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    softWrap = true,
                    maxLines = 2
                )
            }
            // Declared last, so it is drawn over the bubble and pointer wherever they overlap, and
            // it is cropped to fit its constrained bounds.
            Image(
                painter = painterResource(R.drawable.guide_ele_icon),
                contentDescription = null,
                modifier = Modifier.constrainAs(gf, ConstrainTopLeftSized),
                contentScale = ContentScale.Crop
            )
        }

    }
}
