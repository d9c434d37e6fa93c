package com.sysavik.module_av.mlvb.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.sysavik.lib_common.util.compose.AppColors
import com.sysavik.showme.av.R

/**
 * Draws a title banner below targetRef, flanked by stackPoint decorations.
 */
@Composable
fun ConstraintLayoutScope.PlunderPKBoxTitle(
    content: String,
    titleBgRef: ConstrainedLayoutReference,
    titleContentRef: ConstrainedLayoutReference,
    targetRef: ConstrainedLayoutReference,
) {
    Image(
        painter = painterResource(id = R.drawable.bg_plunder_title),
        contentDescription = "标题",
        modifier = Modifier.constrainAs(titleBgRef) {
            // The title background hangs directly under targetRef and is centred across the
            // parent.
            top.linkTo(targetRef.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }.padding(start = 14.dp, end = 14.dp),
    )
    // The text row is pinned to all four edges of the background image so it sits over it; the
    // extra 46dp side padding keeps text off the decorated ends.
    Row(
        modifier = Modifier.constrainAs(titleContentRef) {
            start.linkTo(titleBgRef.start)
            end.linkTo(titleBgRef.end)
            top.linkTo(titleBgRef.top)
            bottom.linkTo(titleBgRef.bottom)
        }.padding(start = 46.dp, end = 46.dp).fillMaxWidth().padding(bottom = 5.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            stackPoint()
            Spacer(Modifier.width(10.dp))
            // 18sp is the starting size every title is measured at.
            var fontSizeState by remember { mutableStateOf(18.sp) }
            var foneSizeFitjustOneTime by remember { mutableStateOf(false) }
            Box(
                modifier = Modifier.widthIn(
                    max = (LocalConfiguration.current.screenWidthDp * 0.45).dp
                ),
                contentAlignment = Alignment.TopStart,
            ) {
                // Shadowed base layer; the gradient layer below is drawn on top of it
                Text(
                    text = content,
                    color = AppColors.burgundy,
                    fontSize = fontSizeState,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        shadow = Shadow(
                            AppColors.burgundy,
                            Offset(1f, 4f),
                            0f
                        )
                    ),
                    onTextLayout = {
                        // Pick the font size once, smaller when the title wraps
                        if (!foneSizeFitjustOneTime) {
                            // The flag is set before the size changes so the relayout triggered by
                            // the new size cannot pick again; without it, a title that fits on one
                            // line at 14sp would switch back to 18sp, wrap again, and flip
                            // endlessly.
                            foneSizeFitjustOneTime = true
                            // Size is chosen from the first layout at 18sp: two or more lines drop
                            // it to 14sp, one line keeps 18sp. It is never re-evaluated if content
                            // changes later, since the flag stays true.
                            fontSizeState = if (it.lineCount > 1) 14.sp else 18.sp
                        }
                    }
                )
                // This gradient copy must keep the same size, weight, line height and max lines as
                // the shadowed text above, or the two layers stop lining up and the shadow shows
                // offset glyphs.
                Text(
                    text = content,
                    fontSize = fontSizeState,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        brush = Brush.verticalGradient(
                            listOf(
                                AppColors.peach,
                                AppColors.rose
                            )
                        )
                    )
                )
            }
            Spacer(Modifier.width(10.dp))
            stackPoint()
        }
    }
}
