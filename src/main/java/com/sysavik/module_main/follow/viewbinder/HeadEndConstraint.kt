/*
 * Places a composable 12dp after the head item. Vertically it is held between the parent's top and
 * elenumtitle's top, and centered in that band.
 */
package com.sysavik.module_main.follow.viewbinder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HeadEndConstraint(private val head:ConstrainedLayoutReference,private val elenumtitle:ConstrainedLayoutReference):Function1<ConstrainScope,Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(head.end,12.dp)
            top.linkTo(parent.top)
            // Ending at elenumtitle's top keeps this item above elenumtitle.
            bottom.linkTo(elenumtitle.top)
        }
    }
}
