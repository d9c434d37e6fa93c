/*
 * Uses the same start, top and bottom links as ElenumTitleFillConstraint: beside elenumtitle,
 * vertically centered on it.
 */
package com.sysavik.module_main.follow.viewbinder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ElenumTitleSizeConstraint(private val elenumtitle :ConstrainedLayoutReference):Function1<ConstrainScope,Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(elenumtitle.end)
            top.linkTo(elenumtitle.top)
            bottom.linkTo(elenumtitle.bottom)
            // The fixed 12dp height replaces content-based sizing, so the item stays 12dp tall
            // whatever height elenumtitle has.
            height = Dimension.value(12.dp)
        }
    }
}
