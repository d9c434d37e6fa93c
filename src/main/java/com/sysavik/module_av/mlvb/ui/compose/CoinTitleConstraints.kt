/*
 * Places an element 2dp below the coin item and aligns its start with the title's start.
 */
package com.sysavik.module_av.mlvb.ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit

class CoinTitleConstraints(val coinItemRef: ConstrainedLayoutReference, val titleRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(coinItemRef.bottom, 2.dp)
        // With both top and bottom linked, the element is placed vertically between the coin
        // item's bottom (plus 2dp) and the parent's bottom.
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(titleRef.start)
    }
}
