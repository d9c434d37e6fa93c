/*
 * Places a fixed 20 by 20 dp element 9 dp below the parent's top. Because both its start and end
 * are linked to the parent's edges, it is centered horizontally.
 */
package com.sysavik.module_av.liveroomfollowguide

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object IconTopStartConstraint :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top, 9.dp)
        constrainScope.width = Dimension.value(20.dp)
        constrainScope.height = Dimension.value(20.dp)
    }
}
