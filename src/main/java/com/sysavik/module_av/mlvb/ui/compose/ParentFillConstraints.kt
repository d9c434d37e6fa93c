/*
 * Pins an element to the parent's top and centres it between the parent's start and end edges. The
 * bottom is left unconstrained.
 */
package com.sysavik.module_av.mlvb.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

object ParentFillConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
