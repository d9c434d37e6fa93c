/*
 * Places an element 2dp below the title and aligns its start with the title's start.
 */
package com.sysavik.module_av.mlvb.ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit

class RankItemConstraints(val titleRef: ConstrainedLayoutReference, val rankItemRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(titleRef.bottom, 2.dp)
        // With both top and bottom linked, the element is placed vertically between the title's
        // bottom (plus 2dp) and the rank item's top.
        scope.bottom.linkTo(rankItemRef.top)
        scope.start.linkTo(titleRef.start)
    }
}
