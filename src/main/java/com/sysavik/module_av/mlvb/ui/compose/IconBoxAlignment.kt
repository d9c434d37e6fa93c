/*
 * Centers the constrained element over the referenced icon box by linking all four of its edges to
 * the matching edges of that reference.
 */
package com.sysavik.module_av.mlvb.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IconBoxAlignment(private val iconBoxRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(iconBoxRef.top)
            bottom.linkTo(iconBoxRef.bottom)
            start.linkTo(iconBoxRef.start)
            end.linkTo(iconBoxRef.end)
        }
    }
}
