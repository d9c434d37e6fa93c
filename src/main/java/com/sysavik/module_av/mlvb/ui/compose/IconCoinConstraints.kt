/*
 * Places an element 8dp to the right of the icon box's end, with its top aligned to the icon box's
 * top.
 */
package com.sysavik.module_av.mlvb.ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit

class IconCoinConstraints(val iconBoxRef: ConstrainedLayoutReference, val coinItemRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(iconBoxRef.top)
        // Linking the bottom as well places the element vertically between the icon box's top and
        // the coin item's top.
        scope.bottom.linkTo(coinItemRef.top)
        scope.start.linkTo(iconBoxRef.end, 8.dp)
    }
}
