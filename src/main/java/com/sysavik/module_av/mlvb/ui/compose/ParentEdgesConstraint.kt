/*
 * Anchors the element to the parent's top and both horizontal sides, centering it horizontally; no
 * bottom link is set.
 */
package com.sysavik.module_av.mlvb.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentEdgesConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
