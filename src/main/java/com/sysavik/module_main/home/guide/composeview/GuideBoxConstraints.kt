/*
 * Supplies the constraint block for a fixed 78 by 50 dp box anchored to the parent's start edge,
 * applied as a function on a ConstrainScope.
 */
package com.sysavik.module_main.home.guide.composeview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 *說明:     left: 0px;
bottom: 0px;
width: 78px;
height: 50px;
 */
internal object GuideBoxConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(scope.parent.bottom, margin = 6.dp)
        scope.top.linkTo(scope.parent.top)
        scope.width = Dimension.value(78.dp)
        scope.height = Dimension.value(50.dp)
    }
}
