/*
 * Pins a fixed 20 by 20 dp element near the parent's bottom-start corner, 5 dp above the bottom
 * edge and 70 dp in from the start edge.
 */
package com.sysavik.module_main.home.guide.composeview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object DotConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            bottom.linkTo(parent.bottom, 5.dp)
            start.linkTo(parent.start, 70.dp)
            width = Dimension.value(20.dp)
            height = Dimension.value(20.dp)
        }
    }
}
