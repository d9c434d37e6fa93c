/*
 * Constrains a fixed 20 dp square icon into the parent's bottom-end corner, applied as a function
 * on a ConstrainScope.
 */
package com.sysavik.module_main.home.guide.composeview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 *說明:     right: 13px;
bottom: 3px;
width: 20px;
height: 20px;
 */
internal object GuideIconConstraints2 : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Only the end and bottom are linked, so these two margins alone set the icon's position.
        scope.end.linkTo(scope.parent.end, margin = 13.dp)
        scope.bottom.linkTo(scope.parent.bottom, margin = 3.dp)
        scope.width = Dimension.value(20.dp)
        scope.height = Dimension.value(20.dp)
    }
}
