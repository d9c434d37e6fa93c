/*
 * Attaches a composable's start to the specialnum item's end and links its top and bottom to that
 * item's edges, so it follows specialnum and is centered vertically on it.
 */
package com.sysavik.module_main.follow.viewbinder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SpecialNumConstraint(private val specialnum:ConstrainedLayoutReference):Function1<ConstrainScope,Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(specialnum.end)
            top.linkTo(specialnum.top)
            bottom.linkTo(specialnum.bottom)
        }
    }
}
