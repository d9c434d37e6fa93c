/*
 * Anchors an element between the parent's start and end, ending 24 dp short of the end, with its
 * bottom 6 dp above the parent's bottom.
 */
package com.sysavik.module_main.home.guide.composeview

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object TipConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            end.linkTo(parent.end, 24.dp)
            bottom.linkTo(parent.bottom, 6.dp)
        }
    }
}
