/*
 * Draws a yellow guide tip inside a ConstraintLayout scope supplied by the caller. The tip is made
 * of three parts: a rotated box, a rounded label holding the localized open-live tip text, and an
 * icon image. Each part is positioned by its own constraint block. The scope is reset before
 * references are created.
 */
package com.sysavik.module_main.home.guide.composeview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.sysavik.module_main.R

class OpenLiveGuideLayout(
    private val scope: ConstraintLayoutScope,
    changed: Int,
    private val onHelpersChanged: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Clearing the scope first means that createRefs below hands out references from a fresh
        // start on each composition, instead of adding to the ones made earlier.
        scope.reset()
        with(scope) {
            val (iconRef, labelRef, arrowRef) = createRefs()
            // The box has no size modifier of its own, so its size is whatever its constraint
            // block sets. The graphics layer rotates it by 45 degrees.
            Box(
                Modifier
                    .constrainAs(arrowRef, GuideIconConstraints2)
                    .graphicsLayer(rotationZ = 45.0f)
                    .background(Color(0xFFFFE239), RoundedCornerShape(2.dp))
            )
            // The label is at least 102 dp wide and exactly 42 dp tall, so only its width can grow
            // with the text.
            Box(
                Modifier
                    .constrainAs(labelRef, GuideStartLabelConstraints)
                    .widthIn(min = 102.dp)
                    .height(42.dp)
                    .background(Color(0xFFFFE239), RoundedCornerShape(8.dp))
            ) {
                // Padding adds 77 dp around text capped at 161 dp, so the label is at most 238 dp
                // wide. A short 20 dp text gives 97 dp, which the 102 dp minimum raises. Text
                // beyond two lines is clipped.
                Text(
                    text = LocalContext.current.getString(R.string.main_guide_openlive_tip),
                    modifier = Modifier
                        .padding(start = 61.dp, end = 16.dp)
                        .widthIn(max = 161.dp)
                        .align(Alignment.CenterEnd),
                    color = Color(0xFF171717),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    softWrap = true,
                    maxLines = 2
                )
            }
            // Declared last, the icon draws above the box and the label. Crop scales the image to
            // fill its constrained bounds and trims whatever overflows.
            Image(
                painter = painterResource(R.drawable.guide_ele_icon2),
                contentDescription = null,
                modifier = Modifier.constrainAs(iconRef, GuideBoxConstraints),
                contentScale = ContentScale.Crop
            )
        }
    }
}
