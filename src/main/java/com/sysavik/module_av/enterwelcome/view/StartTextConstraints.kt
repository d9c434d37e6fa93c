/*
 * Pins an element 8 dp from the parent's start edge and centres it vertically, with height wrapped
 * to its content.
 */
package com.sysavik.module_av.enterwelcome.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object StartTextConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start, 8.dp)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        // Width is not set here and keeps the scope's default.
        constrainScope.height = Dimension.wrapContent
    }
}
