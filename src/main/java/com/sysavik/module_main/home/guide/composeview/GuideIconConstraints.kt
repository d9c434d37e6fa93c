/*
 * Places a fixed 78 by 50 dp element against the parent's end edge. It is linked to both top and
 * bottom, so it sits between them with a 6 dp bottom margin.
 */
package com.sysavik.module_main.home.guide.composeview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object GuideIconConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom, 6.dp)
            top.linkTo(parent.top)
            width = Dimension.value(78.dp)
            height = Dimension.value(50.dp)
        }
    }
}
