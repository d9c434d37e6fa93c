/*
 * Constraint block that fixes an element at 78 by 50 dp, anchors it to the parent's start edge and
 * centres it vertically by linking both top and bottom to the parent.
 */
package com.sysavik.module_av.square.guide.composeview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ConstrainTopLeftSized : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.top.linkTo(scope.parent.top)

        scope.width = Dimension.value(78.dp)
        scope.height = Dimension.value(50.dp)
    }
}
