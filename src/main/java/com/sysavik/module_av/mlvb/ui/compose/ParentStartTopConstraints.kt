/*
 * Places an element in the parent's top-start corner, with no constraints on its end or bottom
 * edges.
 */
package com.sysavik.module_av.mlvb.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

object ParentStartTopConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
