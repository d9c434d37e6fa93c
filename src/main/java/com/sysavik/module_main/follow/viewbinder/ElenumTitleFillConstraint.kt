/*
 * Attaches a composable's start to the elenumtitle item's end and links its top and bottom to that
 * item's edges, so it sits beside elenumtitle and is centered vertically on it.
 */
package com.sysavik.module_main.follow.viewbinder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ElenumTitleFillConstraint(private val elenumtitle:ConstrainedLayoutReference):Function1<ConstrainScope,Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(elenumtitle.end)
            top.linkTo(elenumtitle.top)
            bottom.linkTo(elenumtitle.bottom)
        }
    }
}
