/*
 * Anchors an element to the parent's start edge, 14 dp below its top, and sizes it by its own
 * content. It has no end link, so it hugs the start edge instead of centering.
 */
package com.sysavik.module_av.liveroomfollowguide

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object WrapContentConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.top.linkTo(constrainScope.parent.top, 14.dp)
        constrainScope.width = Dimension.wrapContent
        constrainScope.height = Dimension.wrapContent
    }
}
